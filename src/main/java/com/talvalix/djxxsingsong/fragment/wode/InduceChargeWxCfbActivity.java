/*
 * Shows one of two static layouts, chosen from the int extra type, with only a back listener.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.base.BaseClickListener;
import com.talvalix.djxxsingsong.R;

public class InduceChargeWxCfbActivity extends BaseActivity {

    @Override
    public final int setLayout() {
        // Example: type 1 gives activity_tk_weixin; 0, any other value, or no extras at all gives
        // activity_tk_zfb.
        int type = getIntent().getExtras() == null ? 0 : getIntent().getIntExtra("type", 0);
        return type == 1 ? R.layout.activity_tk_weixin : R.layout.activity_tk_zfb;
    }

    @Override
    public final void setView() {

    }

    @Override
    public final void setData() {

    }

    @Override
    public final void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new BaseClickListener(this, 5));
    }
}
