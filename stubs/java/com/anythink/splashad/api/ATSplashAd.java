// Stand-in for the AnyThink ad SDK (com.anythink, not served): a splash ad. It fills from ATAdNetwork, shows a
// placeholder in the given container for five seconds, and a tap on it reports click, then dismiss. At the end of
// the show time it ends as a splash that shrinks into a corner: the view stays in the container and the dismiss
// hands an ATSplashEyeAd.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.List;
import java.util.Map;

public class ATSplashAd {
    private static final int SHOW_MILLIS = 5000;
    private final String placementId;
    private ATSplashExListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdRevenueListener revenueListener;
    private ATNativeAdCustomRender render;
    private Map<?, ?> localExtra;
    private boolean dismissed;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        ATAdNetwork.entryAdScenario(placementId, scenarioId);
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    /** The stand-in has no downloads. */
    public void setAdDownloadListener(Object listener) {
    }

    /** The stand-in fills one ad a load. */
    public void setAdMultipleLoadedListener(Object listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        this.render = render;
    }

    /** "key_width" and "key_height" size the ad view. */
    public void setLocalExtra(Map<?, ?> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return !ATAdNetwork.ready(placementId).isEmpty();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(isAdReady());
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return ATAdNetwork.ready(placementId);
    }

    public void loadAd() {
        ATAdNetwork.load(placementId, "Splash", sourceListener, () -> {
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null, null);
    }

    public void show(Activity activity, ViewGroup container, Object skipInfo, ATShowConfig showConfig) {
        ATAdInfo info = ATAdNetwork.take(placementId);
        if (info == null) return;
        dismissed = false;
        View adView = ATAdNetwork.adView(activity, info, render, v -> {
            if (listener != null) listener.onAdClick(info);
            dismiss(container, v, info, ATSplashAdExtraInfo.DISMISS_TYPE_CLICK);
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(size("key_width"), size("key_height")));
        if (listener != null) listener.onAdShow(info);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
        ATAdNetwork.MAIN.postDelayed(() -> dismiss(container, adView, info, ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER), SHOW_MILLIS);
    }

    private int size(String key) {
        Object value = localExtra == null ? null : localExtra.get(key);
        return value instanceof Integer ? (Integer) value : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    // Once only: a tap and the end of the show time both come here. A tap takes the view away; the end of the
    // show time leaves it for the app to move into its corner.
    private void dismiss(ViewGroup container, View adView, ATAdInfo info, int dismissType) {
        if (dismissed || adView.getParent() != container) return;
        dismissed = true;
        boolean eye = dismissType == ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER;
        if (!eye) container.removeView(adView);
        if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(dismissType, eye ? new ATSplashEyeAd() : null));
    }
}
