/*
 * Shows two option rows, found in setView and given click listeners in setClick; setData does
 * nothing.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.widget.LinearLayout;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.base.BaseClickListener;
import com.talvalix.djxxsingsong.R;

/**
 * Two-option screen. Both options share InduceChargeAction, told apart by case 0 and 1; back uses
 * BaseClickListener case 4.
 */
public class InduceChargeActivity extends BaseActivity {

    public LinearLayout firstOption, secondOption;

    @Override
    public final int setLayout() {
        return R.layout.activity_tstk_type;
    }

    @Override
    public final void setView() {
        firstOption = (LinearLayout) fvbi(R.id.line_zfb);
        secondOption = (LinearLayout) fvbi(R.id.line_wx);
    }

    @Override
    public final void setData() {

    }

    @Override
    public final void setClick() {
        // The rows come from the activity_tstk_type layout, and setClick needs them already
        // assigned by setView.
        fvbi(R.id.tv_back).setOnClickListener(new BaseClickListener(this, 4));
        firstOption.setOnClickListener(new InduceChargeAction(this, 0));
        secondOption.setOnClickListener(new InduceChargeAction(this, 1));
    }
}
