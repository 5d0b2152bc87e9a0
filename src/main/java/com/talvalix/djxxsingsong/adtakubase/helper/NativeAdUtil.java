/*
 * Requests a native ad when the ad is enabled and a native view exists, and renders it into that
 * view when the load callback fires. showNative destroys any ad it held before taking the new one.
 * The shared event listener reports each impression through reportAdInfo and hides the view when
 * the close button is tapped. onDestroy releases the held ad and nulls it, so a second call does
 * nothing.
 */
package com.talvalix.djxxsingsong.adtakubase.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.LCAppcation;

import sdk.AdSdkHelper;

/**
 * Loads a native ad into the screen's ATNativeView and reports each show. A screen without that
 * view shows none.
 */
public class NativeAdUtil extends BaseAdUtil {

    private Activity mActivity;
    private Fragment mFragment;
    private final ATNativeView mNativeView;
    private final View mSelfRenderView;
    private ATNative mATNative;
    private NativeAd mNativeAd;

    private static final String TAG = "NativeAdUtil";

    public NativeAdUtil(Activity activity, ATNativeView nativeView, View selfRenderView) {
        mActivity = activity;
        mNativeView = nativeView;
        mSelfRenderView = selfRenderView;
    }

    /**
     * The activity is read once here, so the fragment must already be attached at construction.
     */
    public NativeAdUtil(Fragment fragment, ATNativeView nativeView, View selfRenderView) {
        this(fragment.getActivity(), nativeView, selfRenderView);
        mFragment = fragment;
    }

    /**
     * One listener instance is attached to every ad this object shows.
     */
    private final ATNativeEventListener eventListener = new ATNativeEventListener() {
        @Override
        public void onAdImpressed(ATNativeView view, ATAdInfo entity) {
            Log.i(TAG, "onAdImpressed:" + entity.toString());
            reportAdInfo(entity);
        }

        @Override
        public void onAdClicked(ATNativeView view, ATAdInfo entity) {
            Log.i(TAG, "onAdClicked:" + entity.toString());
        }

        @Override
        public void onAdCloseButtonClick(ATNativeView view, ATAdInfo entity) {
            Log.i(TAG, "onAdCloseButtonClick:" + entity.toString());
            // This hides the whole ad view; a later showNative makes it visible again.
            view.setVisibility(View.GONE);
        }
    };

    public void initNative(AdInfo adInfo) {
        // With no view to render into, no request is made and the SDK is not touched.
        if (mNativeView == null || !LCAppcation.instance.isAdEnabled(adInfo)) {
            return;
        }
        // The SDK is set up before the ATNative is built with this activity.
        AdSdkHelper.init(mActivity);
        // showNative is given as the load callback, so rendering happens only after makeAdRequest
        // delivers an ad.
        mATNative = new ATNative(mActivity, "YOUR_NATIVE_PLACEMENT_ID", this::showNative);
        mATNative.makeAdRequest();
    }

    // A new ad replaces the one shown before.
    private void showNative() {
        NativeAd nativeAd = mATNative.getNativeAd();
        // A finishing activity takes no new ad, and any ad shown earlier stays until onDestroy.
        if (nativeAd == null || mActivity.isFinishing()) {
            return;
        }
        // The earlier ad is destroyed before mNativeAd is overwritten, so it is not left alive
        // unreferenced.
        onDestroy();
        mNativeAd = nativeAd;
        nativeAd.setNativeEventListener(eventListener);
        mNativeView.setVisibility(View.VISIBLE);
        nativeAd.renderAdContainer(mNativeView, mSelfRenderView);
    }

    public void onDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }
}
