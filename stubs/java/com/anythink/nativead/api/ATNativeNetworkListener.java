// Stand-in for the AnyThink ad SDK (com.anythink, not served): told when a native ad request has filled.
package com.anythink.nativead.api;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();
}
