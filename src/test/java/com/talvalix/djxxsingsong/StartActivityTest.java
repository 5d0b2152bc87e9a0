/*
 * Tests StartActivity's first-run dialog and what follows it, under Robolectric. agree presses
 * tv_confirm and polls the main looper for up to 10 seconds until the activity starts its next
 * screen; by then the activity must be finishing. Each test points the backend.url system property
 * at a StandInBackend or at a local port with no backend. stopBackend stops any backend and clears
 * the property, so no test inherits another's address.
 */
package com.talvalix.djxxsingsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StandInBackend backend;

    @After
    public void stopBackend() {
        // backend stays null in tests that start none, hence the check.
        if (backend != null) backend.stop();
        System.clearProperty("backend.url");
    }

    private Intent agree() throws InterruptedException {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void agreeingFetchesTheConfigAndGoesOnBySplashMode() throws Exception {
        backend = new StandInBackend(new File("stubs/backend-data"), new File("target/backend-records")).start(0);
        // The app reads its server address from this property, so it must be set before the
        // activity is built.
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());

        Intent next = agree();

        JSONObject config = new JSONObject(LCAppcation.instance.configJson);
        assertEquals(1, config.getInt("adOpen"));
        // Mode 2, taken from the fetched config, is expected to route to SplashAdShow1Activity
        // with a placementId extra. The failing fetch in the next test gives mode 0 and goes
        // straight to MainActivity.
        assertEquals(2, StartActivity.mode);
        assertEquals(SplashAdShow1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("YOUR_SPLASH_PLACEMENT_ID", next.getStringExtra("placementId"));
        assertEquals(36, LCAppcation.oaid.length());
    }

    @Test
    public void withoutTheBackendTheAppGoesOnToTheMainScreenWithNoAds() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:9");

        Intent next = agree();

        // A failed fetch leaves configJson null, and the app goes on without ads.
        assertNull(LCAppcation.instance.configJson);
        assertEquals(0, StartActivity.mode);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingCloses() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel finishes the activity without starting any next screen, unlike agree.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
