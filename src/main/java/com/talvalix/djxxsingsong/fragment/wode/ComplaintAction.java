/*
 * Runs a complaint-screen action by type when perform() is called: type 0 opens FeedBackActivity
 * with a Bundle whose "type" is 1, and any other type opens InduceChargeActivity with no extras.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.os.Bundle;

import app.media.BaseTask;

public final class ComplaintAction extends BaseTask {

    public final ComplaintActivity activity;
    public final int type;

    public ComplaintAction(ComplaintActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        switch (type) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                activity.toClass(FeedBackActivity.class, bundle);
                break;
            }
            default:
                activity.toClass(InduceChargeActivity.class);
                break;
        }
    }
}
