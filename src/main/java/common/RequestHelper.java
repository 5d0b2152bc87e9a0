package common;

import android.content.Context;

import com.talvalix.djxxsingsong.LCAppcation;

/** The app's stored settings. */
public class RequestHelper {

    /** The stored setting {@code key}, or {@code defaultValue} when it was never set. */
    public static Object get(Object defaultValue, String key) {
        Object value = LCAppcation.instance.getSharedPreferences("settings", Context.MODE_PRIVATE).getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
