package com.talvalix.djxxsingsong.fragment.wode;

import android.os.Bundle;

import media.Action;

/**
 * Both types open InduceChargeWxCfbActivity. Type 0 sends no extras, and any other value sends
 * "type" set to 1.
 */
public final class InduceChargeAction extends Action {

    public final InduceChargeActivity activity;
    public final int type;

    public InduceChargeAction(InduceChargeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void execute() {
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
