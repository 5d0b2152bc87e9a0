/*
 * Implements the splash ad's extended listener purely as a logger. Every callback writes one entry
 * tagged either SplashAdShow1Activity or StartActivity, depending on the variant given at
 * construction. Events that carry ad info go through AdInfoLog.log with an event prefix. Timeout,
 * loaded, deeplink and no-ad events build their own message for Log.i. No callback changes state,
 * shows anything or navigates.
 */
package com.talvalix.djxxsingsong;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

public final class SplashExListener implements ATSplashExListener {
    // 0 logs for SplashAdShow1Activity, anything else for StartActivity
    public final int variant;
    /**
     * Only 0 is singled out here, unlike SplashAdSourceListener, which also treats 1 separately.
     * So a variant of 1 passed to this class logs under StartActivity.
     */
    public SplashExListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdClick(ATAdInfo info) {
        switch (variant) {
            case 0:
                AdInfoLog.log(info, new StringBuilder("onAdClick---------:"), "SplashAdShow1Activity");
                break;
            default:
                AdInfoLog.log(info, new StringBuilder("onAdClick---------:"), "StartActivity");
                break;
        }
    }

    @Override
    public final void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extraInfo) {
        // extraInfo is ignored; only the ad info reaches the log.
        switch (variant) {
            case 0:
                AdInfoLog.log(info, new StringBuilder("onAdDismiss---------:"), "SplashAdShow1Activity");
                break;
            default:
                AdInfoLog.log(info, new StringBuilder("onAdDismiss---------:"), "StartActivity");
                break;
        }
    }

    @Override
    public final void onAdLoadTimeout() {
        // The only callback with no argument, so it logs just a fixed message under the chosen
        // tag.
        switch (variant) {
            case 0:
                Log.i("SplashAdShow1Activity", "onAdLoadTimeout---------");
                break;
            default:
                Log.i("StartActivity", "onAdLoadTimeout---------");
                break;
        }
    }

    @Override
    public final void onAdLoaded(boolean isTimeout) {
        // The flag is appended as text; for example, a timed-out load logs
        // "onAdLoaded---------isTimeout:true".
        switch (variant) {
            case 0:
                Log.i("SplashAdShow1Activity", "onAdLoaded---------isTimeout:" + isTimeout);
                break;
            default:
                Log.i("StartActivity", "onAdLoaded---------isTimeout:" + isTimeout);
                break;
        }
    }

    @Override
    public final void onAdShow(ATAdInfo info) {
        switch (variant) {
            case 0:
                AdInfoLog.log(info, new StringBuilder("onAdShow---------:"), "SplashAdShow1Activity");
                break;
            default:
                AdInfoLog.log(info, new StringBuilder("onAdShow---------:"), "StartActivity");
                break;
        }
    }

    /**
     * info.toString() is called directly, so a null info throws.
     */
    @Override
    public final void onDeeplinkCallback(ATAdInfo info, boolean isSuccess) {
        // The separator here is the full-width colon escape, not the ASCII colon the other
        // messages use.
        switch (variant) {
            case 0:
                Log.i("SplashAdShow1Activity", "onDeeplinkCallback---------\uff1a" + info.toString() + " isSuccess = " + isSuccess);
                break;
            default:
                Log.i("StartActivity", "onDeeplinkCallback---------\uff1a" + info.toString() + " isSuccess = " + isSuccess);
                break;
        }
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo) {
        // context and confirmInfo go unused, so this callback only logs and shows no confirmation
        // of its own.
        switch (variant) {
            case 0:
                AdInfoLog.log(info, new StringBuilder("onDownloadConfirm--------- entity = "), "SplashAdShow1Activity");
                break;
            default:
                AdInfoLog.log(info, new StringBuilder("onDownloadConfirm--------- entity = "), "StartActivity");
                break;
        }
    }

    @Override
    public final void onNoAdError(AdError error) {
        // getFullErrorInfo is called directly, so a null error throws instead of logging.
        switch (variant) {
            case 0:
                Log.i("SplashAdShow1Activity", "onNoAdError---------:" + error.getFullErrorInfo());
                break;
            default:
                Log.i("StartActivity", "onNoAdError---------:" + error.getFullErrorInfo());
                break;
        }
    }
}
