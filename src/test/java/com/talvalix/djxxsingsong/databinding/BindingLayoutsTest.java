/*
 * Lists the generated binding classes beside ActivityMainBinding in the compiled output and calls
 * each one's static inflate method reflectively. It fails if any binding returns no root or if too
 * few bindings are found.
 */
package com.talvalix.djxxsingsong.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.talvalix.djxxsingsong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every compiled binding class finds all of its views in the layout it inflates. */
    @Test
    public void everyBindingInflatesFromItsLayout() throws Exception {
        // Inflation uses the app's Theme_MyBase, so theme attributes in the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MyBase);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Turning the class URL into a File only works when the compiled classes sit on the file
        // system, not in a jar.
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        int bound = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.talvalix.djxxsingsong.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, new FrameLayout(context), false);
            assertTrue(name, binding.getRoot() != null);
            bound++;
        }
        // The lower bound keeps a listing that finds few or no bindings from passing vacuously.
        assertTrue("bindings found: " + bound, bound >= 33);
    }
}
