/*
 * Loads a rewarded video and shows it on this screen's activity as soon as it is ready. It shows
 * at once when the SDK already holds a ready ad, otherwise from the loaded callback. Each play
 * start is reported through reportAdInfo; clicks, rewards and closes are only logged. onDestroy
 * detaches the listener, so later SDK callbacks do not reach this object.
 */
package com.talvalix.djxxsingsong.adtakubase.helper;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.LCAppcation;

import sdk.AdSdkHelper;

/**
 * Shows a rewarded video once it is loaded and reports each show.
 */
public class RewardedVideoAdUtil extends BaseAdUtil {

    private Activity mActivity;
    private Fragment mFragment;
    private ATRewardVideoAd mRewardVideoAd;

    private static final String TAG = "RewardedVideoAdUtil";

    public RewardedVideoAdUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * The activity is read once here, so the fragment must already be attached at construction.
     */
    public RewardedVideoAdUtil(Fragment fragment) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
    }

    private final ATRewardVideoListener listener = new ATRewardVideoListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            // Showing as soon as loading ends means initRewardedVideo needs no second call to
            // reach the video.
            mRewardVideoAd.show(mActivity);
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:" + entity.toString());
            reportAdInfo(entity);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:" + entity.toString());
        }

        @Override
        public void onReward(ATAdInfo entity) {
            Log.i(TAG, "onReward:" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdClosed:" + entity.toString());
        }
    };

    public void initRewardedVideo(AdInfo adInfo) {
        // When the ad is not enabled, no SDK setup or request happens.
        if (!LCAppcation.instance.isAdEnabled(adInfo)) {
            return;
        }
        AdSdkHelper.init(mActivity);
        // A new ad object is built on each call and replaces the one mRewardVideoAd held.
        mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_REWARD_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(listener);
        // The listener is attached before this check, so the loaded callback can still show the ad
        // when loading is needed.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(mActivity);
        } else {
            mRewardVideoAd.load();
        }
    }

    public void onDestroy() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdListener(null);
        }
    }
}
