// Stand-in for the AnyThink ad SDK (com.anythink, not served): lets the app draw the ad view of a splash or banner.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeAdCustomRender {
    /** The view to show for the ad, or null for the network's own placeholder. */
    View getMediationViewFromNativeAd(ATAdInfo info);
}
