/*
 * Loads a banner from the ad SDK into a FrameLayout supplied by the caller, but only when the
 * app's ad switch allows it. initBanner stores the requested size and runs initBannerAd, which
 * creates the view with its listener, adds it to the container, and applies the placement,
 * scenario and show config; loadBannerAd then sets the size extras and a custom native renderer
 * before loading. Most listener callbacks only log: a shown banner makes the container visible and
 * reports the ad, and a closed one hides both views. onDestroy empties the container and destroys
 * the view.
 */
package com.talvalix.djxxsingsong.adtakubase.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.LCAppcation;

import adsupport.NativeAdRender;

import sdk.AdSdkHelper;

import java.util.HashMap;
import java.util.Map;

public class BannerAdUtil extends BaseAdUtil {

    /**
     * Provides the context for the banner view, the SDK init and the renderer; the Fragment
     * constructor takes it from getActivity() at construction, so the fragment must already be
     * attached then.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private FrameLayout mFlBanner;
    private ATBannerView mBannerView;

    /**
     * Set by initBanner and passed to the SDK as the key_width and key_height local extras.
     */
    private int mBannerWidth, mBannerHeight;

    private static final String TAG = "BannerAdUtil";

    public BannerAdUtil(Activity activity, FrameLayout flBanner) {
        mActivity = activity;
        mFlBanner = flBanner;
    }

    public BannerAdUtil(Fragment fragment, FrameLayout flBanner) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mFlBanner = flBanner;
    }

    private ATShowConfig getBannerATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * The banner gets the container's layout height, so a container declared with a wrap_content
     * or match_parent height passes that constant on; getLayoutParams must not be null here.
     */
    private void addBannerViewToContainer() {
        if (mFlBanner != null && mBannerView != null) {
            int dH = mFlBanner.getLayoutParams().height;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dH);
            mFlBanner.addView(mBannerView, lp);
        }
    }

    /**
     * Runs after the view has been added to the container, and the extras and renderer are set
     * before loadAd is called.
     */
    private void loadBannerAd() {
        AdSdkHelper.init(mActivity);
        mBannerView.setVisibility(View.VISIBLE);
        mFlBanner.setVisibility(View.VISIBLE);
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", mBannerWidth);
        localExtra.put("key_height", mBannerHeight);
        mBannerView.setLocalExtra(localExtra);
        NativeAdRender nativeAdRender = new NativeAdRender();
        // Takes the application context, so this field holds no reference to the activity.
        nativeAdRender.context = mActivity.getApplicationContext();
        mBannerView.setNativeAdCustomRender(nativeAdRender);
        mBannerView.loadAd();
    }

    private void initBannerView() {
        mBannerView = new ATBannerView(mActivity);
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onBannerShow:" + atAdInfo.toString());
                // Shows the container again in case an earlier close hid it, then reports this
                // impression through BaseAdUtil.
                mFlBanner.setVisibility(View.VISIBLE);
                reportAdInfo(atAdInfo);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Hides both views so the empty slot takes no space until the next show.
                mBannerView.setVisibility(View.GONE);
                mFlBanner.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + atAdInfo.toString());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onDeeplinkCallback(boolean isRefresh, ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + entity.toString() + " networkConfirmInfo:" + networkConfirmInfo);
            }
        });
    }

    /**
     * The view must exist and sit in the container before config and loading are applied; because
     * each call creates a new view, calling initBanner again adds another banner to the same
     * container.
     */
    private void initBannerAd() {
        initBannerView();
        addBannerViewToContainer();
        mBannerView.setPlacementId("");
        ATBannerView.entryAdScenario("", "banner_ad_show_1");
        mBannerView.setShowConfig(getBannerATShowConfig());
        loadBannerAd();
    }

    public void initBanner(AdInfo adInfo, int width, int height) {
        // When ads are off for this AdInfo nothing is created, so onDestroy finds mBannerView
        // null.
        if (!LCAppcation.instance.isAdEnabled(adInfo)) {
            return;
        }
        mBannerWidth = width;
        mBannerHeight = height;
        initBannerAd();
    }

    /**
     * Both checks skip when no banner was ever created.
     */
    public void onDestroy() {
        if (mFlBanner != null) {
            mFlBanner.removeAllViews();
        }

        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }

}
