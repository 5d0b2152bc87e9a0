/*
 * Shows a static screen from the activity_gxqd layout whose only wired control is the back view,
 * handled by BaseClickListener with type 6; setView and setData do nothing.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.base.BaseClickListener;
import com.talvalix.djxxsingsong.R;

public class SharingInformationActivity extends BaseActivity {

    @Override
    public final int setLayout() {
        return R.layout.activity_gxqd;
    }

    @Override
    public final void setView() {

    }

    @Override
    public final void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new BaseClickListener(this, 6));
    }

    @Override
    public final void setData() {

    }
}
