/*
 * Reports the result of the feedback screen's submit request. Both outcomes first call the
 * activity's dissmiss(), then toast a message: the exception's message on error, or the server's
 * msg on a response. The CallbackHolder goes on to GenericsCallback unchanged.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import app.player.CallbackHolder;

import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.talvalix.djxxsingsong.LCAppcation;

import util.ToastUtil;

import okhttp3.Call;

class FeedBackSubmitCallback extends GenericsCallback<PublicData> {
    /**
     * Kept so the response can read the screen's feedbackType and finish that same screen once the
     * reply arrives.
     */
    public final FeedBackActivity activity;
    public FeedBackSubmitCallback(FeedBackActivity activity, CallbackHolder callbackHolder) {
        super(callbackHolder);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dissmiss();
        ToastUtil.show(e.getMessage());
    }

    @Override
    public void onResponse(PublicData data, int id) {
        this.activity.dissmiss();
        ToastUtil.show(data.getMsg());
        // Code 0 counts as success, and only then does the screen close. For type 1 it also sets
        // complaintCountdown to 4 and complaintSubmitted.
        if (data.getCode() == 0) {
            if (activity.feedbackType == 1){
                LCAppcation.complaintCountdown = 4;
                LCAppcation.instance.complaintSubmitted = true;
            }
            activity.finish();
        }
    }
}
