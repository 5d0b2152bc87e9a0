// Stand-in for the AnyThink ad SDK (com.anythink, not served): requests native ads of a placement from ATAdNetwork.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        ATAdNetwork.load(placementId, "Native", null, listener::onNativeAdLoaded);
    }

    /** The next filled ad, or null. */
    public NativeAd getNativeAd() {
        ATAdInfo info = ATAdNetwork.take(placementId);
        return info == null ? null : new NativeAd(context, info);
    }
}
