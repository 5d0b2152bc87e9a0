/*
 * Logs each ad-source status event of a splash ad load under one of three Android log tags. The
 * tag is picked by an integer passed at construction, so one listener class serves several splash
 * screens. Attempt and filled events go through AdInfoLog.log with an event prefix. The two
 * failure events instead write the ad info and the full error text as two separate Log.i entries.
 * The class keeps no state besides the variant and changes nothing; it only logs.
 */
package com.talvalix.djxxsingsong;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public final class SplashAdSourceListener implements ATAdSourceStatusListener {
    // 0 logs for SplashAdShow1Activity, 1 for SplashAdShow2Activity, anything else for SplashAdShowSingleActivity
    public final int variant;
    /**
     * The value is stored unchecked, so any integer other than 0 or 1 falls into the default tag;
     * for example, -1 or 5 both log as SplashAdShowSingleActivity.
     */
    public SplashAdSourceListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdSourceAttempt(ATAdInfo info) {
        // Example: variant 1 logs the prefix "onAdSourceAttempt: " with the ad info under the tag
        // SplashAdShow2Activity.
        switch (variant) {
            case 0:
                AdInfoLog.log(info, new StringBuilder("onAdSourceAttempt: "), "SplashAdShow1Activity");
                break;
            case 1:
                AdInfoLog.log(info, new StringBuilder("onAdSourceAttempt: "), "SplashAdShow2Activity");
                break;
            default:
                AdInfoLog.log(info, new StringBuilder("onAdSourceAttempt: "), "SplashAdShowSingleActivity");
                break;
        }
    }

    @Override
    public final void onAdSourceBiddingAttempt(ATAdInfo info) {
        // Same three-way tag choice as the plain attempt; only the prefix differs.
        switch (variant) {
            case 0:
                AdInfoLog.log(info, new StringBuilder("onAdSourceBiddingAttempt: "), "SplashAdShow1Activity");
                break;
            case 1:
                AdInfoLog.log(info, new StringBuilder("onAdSourceBiddingAttempt: "), "SplashAdShow2Activity");
                break;
            default:
                AdInfoLog.log(info, new StringBuilder("onAdSourceBiddingAttempt: "), "SplashAdShowSingleActivity");
                break;
        }
    }

    @Override
    public final void onAdSourceBiddingFail(ATAdInfo info, AdError error) {
        // info.toString() and error.getFullErrorInfo() are called directly, so a null info throws
        // before anything is logged. A null error throws after the info entry is already written.
        switch (variant) {
            case 0:
                Log.i("SplashAdShow1Activity", "onAdSourceBiddingFail Info: " + info.toString());
                Log.i("SplashAdShow1Activity", "onAdSourceBiddingFail error: " + error.getFullErrorInfo());
                break;
            case 1:
                Log.i("SplashAdShow2Activity", "onAdSourceBiddingFail Info: " + info.toString());
                Log.i("SplashAdShow2Activity", "onAdSourceBiddingFail error: " + error.getFullErrorInfo());
                break;
            default:
                Log.i("SplashAdShowSingleActivity", "onAdSourceBiddingFail Info: " + info.toString());
                Log.i("SplashAdShowSingleActivity", "onAdSourceBiddingFail error: " + error.getFullErrorInfo());
                break;
        }
    }

    @Override
    public final void onAdSourceBiddingFilled(ATAdInfo info) {
        // Bidding-filled and load-filled both use AdInfoLog.log; the prefix string is the only
        // thing that tells them apart in the log.
        switch (variant) {
            case 0:
                AdInfoLog.log(info, new StringBuilder("onAdSourceBiddingFilled: "), "SplashAdShow1Activity");
                break;
            case 1:
                AdInfoLog.log(info, new StringBuilder("onAdSourceBiddingFilled: "), "SplashAdShow2Activity");
                break;
            default:
                AdInfoLog.log(info, new StringBuilder("onAdSourceBiddingFilled: "), "SplashAdShowSingleActivity");
                break;
        }
    }

    @Override
    public final void onAdSourceLoadFail(ATAdInfo info, AdError error) {
        // Same two-entry shape as the bidding failure, with the same null behaviour for info and
        // error.
        switch (variant) {
            case 0:
                Log.i("SplashAdShow1Activity", "onAdSourceLoadFail Info: " + info.toString());
                Log.i("SplashAdShow1Activity", "onAdSourceLoadFail error: " + error.getFullErrorInfo());
                break;
            case 1:
                Log.i("SplashAdShow2Activity", "onAdSourceLoadFail Info: " + info.toString());
                Log.i("SplashAdShow2Activity", "onAdSourceLoadFail error: " + error.getFullErrorInfo());
                break;
            default:
                Log.i("SplashAdShowSingleActivity", "onAdSourceLoadFail Info: " + info.toString());
                Log.i("SplashAdShowSingleActivity", "onAdSourceLoadFail error: " + error.getFullErrorInfo());
                break;
        }
    }

    @Override
    public final void onAdSourceLoadFilled(ATAdInfo info) {
        // Final filled event: this is the success counterpart of onAdSourceLoadFail, logged
        // through the same helper as the other filled and attempt events.
        switch (variant) {
            case 0:
                AdInfoLog.log(info, new StringBuilder("onAdSourceLoadFilled: "), "SplashAdShow1Activity");
                break;
            case 1:
                AdInfoLog.log(info, new StringBuilder("onAdSourceLoadFilled: "), "SplashAdShow2Activity");
                break;
            default:
                AdInfoLog.log(info, new StringBuilder("onAdSourceLoadFilled: "), "SplashAdShowSingleActivity");
                break;
        }
    }
}
