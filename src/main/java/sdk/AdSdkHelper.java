package sdk;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Starts the ad SDK once, before the first ad load.
 */
public final class AdSdkHelper {
    private static boolean initialized;

    public static void init(Context context) {
        if (initialized) return;
        initialized = true;
        ATSDK.init(context.getApplicationContext(), "YOUR_ANYTHINK_APP_ID", "YOUR_ANYTHINK_APP_KEY");
    }
}
