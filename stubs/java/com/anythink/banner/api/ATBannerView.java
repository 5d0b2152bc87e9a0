// Stand-in for the AnyThink ad SDK (com.anythink, not served): a banner view. A load fills from ATAdNetwork and
// shows the ad in this view; a tap on it reports click, then close.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;
import com.anythink.core.api.ATShowConfig;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

/**
 * Always fills, then reports loaded and shown on the main thread; unlike the SDK, this stub never
 * reports a failure or an auto-refresh, and a tap closes the banner.
 */
public class ATBannerView extends FrameLayout {
    private ATBannerExListener listener;
    private String placementId;
    private ATNativeAdCustomRender render;
    private Map<String, Object> localExtra;

    public ATBannerView(Context context) {
        super(context);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        ATAdNetwork.entryAdScenario(placementId, scenarioId);
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setShowConfig(ATShowConfig showConfig) {
    }

    /** "key_height" above 0 sets the ad view's height. */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        this.render = render;
    }

    public void loadAd() {
        ATAdNetwork.load(placementId, "Banner", null, () -> {
            if (listener == null) return;
            listener.onBannerLoaded();
            ATAdInfo info = ATAdNetwork.take(placementId);
            View adView = ATAdNetwork.adView(getContext(), info, render, v -> {
                listener.onBannerClicked(info);
                removeAllViews();
                listener.onBannerClose(info);
            });
            Object height = localExtra == null ? null : localExtra.get("key_height");
            removeAllViews();
            addView(adView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height instanceof Integer && (Integer) height > 0 ? (Integer) height : ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onBannerShow(info);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
