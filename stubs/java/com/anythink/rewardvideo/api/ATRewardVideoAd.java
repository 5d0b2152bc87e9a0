// Stand-in for the AnyThink ad SDK (com.anythink, not served): a rewarded video. It fills from ATAdNetwork and
// shows full screen; a tap reports click; closing it grants the reward, then reports close.
package com.anythink.rewardvideo.api;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATAdNetwork.load(placementId, "RewardedVideo", null, () -> {
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return !ATAdNetwork.ready(placementId).isEmpty();
    }

    public void show(Activity activity) {
        ATAdInfo info = ATAdNetwork.take(placementId);
        if (info == null || listener == null || activity.isFinishing()) return;
        ATRewardVideoListener shown = listener;
        ATAdNetwork.showFullScreen(activity, info, () -> shown.onRewardedVideoAdPlayClicked(info), () -> {
            shown.onReward(info);
            shown.onRewardedVideoAdClosed(info);
        });
        shown.onRewardedVideoAdPlayStart(info);
    }
}
