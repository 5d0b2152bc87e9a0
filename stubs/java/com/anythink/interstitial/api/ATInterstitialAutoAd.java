// Stand-in for the AnyThink ad SDK (com.anythink, not served): interstitials that load by themselves. Each added
// placement keeps one ad filled from ATAdNetwork; a show opens it full screen, and a tap reports click, then close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps one ad loaded for each added placement and loads the next after each show; unlike the SDK,
 * this stub never reports a load failure or video events, and a tap closes the ad.
 */
public class ATInterstitialAutoAd {
    private static final Set<String> PLACEMENTS = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            if (PLACEMENTS.add(placementId)) load(placementId);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String placementId : placementIds) PLACEMENTS.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return !ATAdNetwork.ready(placementId).isEmpty();
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        ATAdInfo info = ATAdNetwork.take(placementId);
        if (info == null || activity.isFinishing()) return;
        ATAdNetwork.showFullScreen(activity, info, () -> listener.onInterstitialAdClicked(info),
                () -> listener.onInterstitialAdClose(info));
        listener.onInterstitialAdShow(info);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
        if (PLACEMENTS.contains(placementId)) load(placementId);
    }

    private static void load(String placementId) {
        ATAdNetwork.load(placementId, "Interstitial", null, () -> {
            if (loadListener != null) loadListener.onInterstitialAutoLoaded(placementId);
        });
    }
}
