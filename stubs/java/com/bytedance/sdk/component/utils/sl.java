// Stand-in for the Pangle ad SDK's log helper (com.bytedance, not served): logs what it is handed.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class sl {
    public static void ms(Throwable t) {
        Log.w("AdSdk", t);
    }
}
