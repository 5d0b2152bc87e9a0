// Stand-in for the AnyThink ad SDK (com.anythink, not served): SDK start-up; the network on this machine needs no keys.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init app " + appId);
    }
}
