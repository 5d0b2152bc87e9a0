/*
 * Two-row screen whose rows share ComplaintAction, told apart by case 0 and 1. The rows are found
 * in setView and wired in setClick.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.widget.LinearLayout;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.base.BaseClickListener;
import com.talvalix.djxxsingsong.R;

public class ComplaintActivity extends BaseActivity {
    public LinearLayout firstRow, secondRow;

    @Override
    public final int setLayout() {
        return R.layout.activity_tstk;
    }

    @Override
    public final void setView() {
        firstRow = (LinearLayout) fvbi(R.id.line_ggwtfk);
        secondRow = (LinearLayout) fvbi(R.id.line_ydhftk);
    }

    @Override
    public final void setData() {

    }

    @Override
    public final void setClick() {
        // Back uses the shared BaseClickListener with case 3.
        fvbi(R.id.tv_back).setOnClickListener(new BaseClickListener(this, 3));
        // firstRow and secondRow are set by setView, so this wiring depends on that call having
        // come first.
        firstRow.setOnClickListener(new ComplaintAction(this, 0));
        secondRow.setOnClickListener(new ComplaintAction(this, 1));
    }
}
