/*
 * Opens InduceChargeWxCfbActivity when perform() runs: type 0 opens it with no extras, and any
 * other type adds a Bundle whose "type" is 1, so the two entry points differ only by that extra.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.os.Bundle;

import app.media.BaseTask;

public final class InduceChargeAction extends BaseTask {

    public final InduceChargeActivity activity;
    public final int type;

    public InduceChargeAction(InduceChargeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void perform() {
        switch (type) {
            case 0:
                activity.toClass(InduceChargeWxCfbActivity.class);
                break;
            default: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                activity.toClass(InduceChargeWxCfbActivity.class, bundle);
                break;
            }
        }
    }
}
