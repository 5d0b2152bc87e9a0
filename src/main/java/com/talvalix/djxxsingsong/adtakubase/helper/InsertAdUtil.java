/*
 * Shows an interstitial through the SDK's auto-load API, but only when the app's ad switch allows
 * it. initInsert registers the auto loader and one placement, then shows at once if an ad is
 * ready, or tries once more after two seconds through a Handler. The event listener logs the
 * lifecycle and reports each shown ad through BaseAdUtil. onDestroy cancels the pending delayed
 * show and removes each placement recorded in mAutoLoadPlacementIdMap from auto-loading.
 */
package com.talvalix.djxxsingsong.adtakubase.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.LCAppcation;

import java.util.HashMap;
import java.util.Map;

public class InsertAdUtil extends BaseAdUtil {

    private Activity mActivity;
    private Fragment mFragment;
    /**
     * Set only when a show is deferred; onDestroy cancels its pending callbacks.
     */
    private Handler mHandler;

    /**
     * Records the placements added to the auto loader so that onDestroy can remove each one.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();

    private static final String TAG = "InsertAdUtil";

    public InsertAdUtil(Activity activity) {
        mActivity = activity;
    }

    public InsertAdUtil(Fragment fragment) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
    }

    /**
     * Only logs; readiness is checked separately through isAdReady.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    /**
     * Only onInterstitialAdShow has an effect, reporting the impression; the other callbacks just
     * log.
     */
    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            reportAdInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError error) {
            Log.i(TAG, "onInterstitialAdVideoError:" + error.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + entity.toString());
        }
    };

    /**
     * Runs on every initInsert; the map keeps a single entry because the key repeats.
     */
    private void initAutoLoad() {
        ATInterstitialAutoAd.init(mActivity, null, autoLoadListener);
        mAutoLoadPlacementIdMap.put("YOUR_INTERSTITIAL_PLACEMENT_ID", Boolean.TRUE);
        ATInterstitialAutoAd.addPlacementId("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    private boolean isAdReady() {
        return ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    /**
     * The scenario entered here matches the scenario id in the show config, and the final callback
     * is empty.
     */
    private void showAd() {
        ATInterstitial.entryAdScenario("YOUR_INTERSTITIAL_PLACEMENT_ID", "interstitial_ad_show_1");
        ATShowConfig.Builder showConfigBuilder = new ATShowConfig.Builder();
        showConfigBuilder.scenarioId("interstitial_ad_show_1");
        showConfigBuilder.showCustomExt("interstitial_ad_show_custom_ext");
        ATShowConfig showConfig = showConfigBuilder.build();
        ATInterstitialAutoAd.show(mActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID",
                showConfig, autoEventListener, adInfo -> {
                });
    }

    /**
     * When no ad is ready yet, the show is tried exactly once after 2000 ms, whether or not
     * loading has finished by then.
     */
    public void initInsert(AdInfo adInfo) {
        if (!LCAppcation.instance.isAdEnabled(adInfo)) {
            return;
        }
        initAutoLoad();
        if (isAdReady()) {
            showAd();
        } else {
            // Give the auto loader time to fill before showing
            mHandler = new Handler();
            // new Handler() binds to the calling thread's Looper, so initInsert must run on a
            // Looper thread such as the main thread.
            mHandler.postDelayed(() -> showAd(), 2000);
        }
    }

    public void onDestroy() {
        // Drops a delayed show still pending, then stops auto-loading for every registered
        // placement. The map itself is not cleared.
        if (mHandler != null) {
            // A null token removes every callback and message this handler still holds.
            mHandler.removeCallbacksAndMessages(null);
        }
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }
    }

}
