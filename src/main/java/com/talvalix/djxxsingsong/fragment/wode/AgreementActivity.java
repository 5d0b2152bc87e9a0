/*
 * Menu screen of four rows, each sent to a click listener chosen by a case number. setClick reads
 * the row fields that setView fills, so setView must have run first or the fields are still null.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.widget.LinearLayout;

import com.hfd.common.base.BaseActivity;
import com.talvalix.djxxsingsong.R;

public class AgreementActivity extends BaseActivity {

    public LinearLayout privacyRow, userAgreementRow, childrenRow, thirdPartyRow;

    @Override
    public final int setLayout() {
        return R.layout.activity_ysgl;
    }

    @Override
    public final void setView() {
        privacyRow = (LinearLayout) fvbi(R.id.line_ysxy);
        userAgreementRow = (LinearLayout) fvbi(R.id.line_yfxy);
        childrenRow = (LinearLayout) fvbi(R.id.line_gxqd);
        thirdPartyRow = (LinearLayout) fvbi(R.id.line_sjgrxx);
    }

    @Override
    public final void setData() {

    }

    @Override
    public final void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new AgreementClickListener(this, 0));
        privacyRow.setOnClickListener(new AgreementClickListener(this, 2));
        userAgreementRow.setOnClickListener(new AgreementClickListener(this, 1));
        childrenRow.setOnClickListener(new AgreementClickListener(this, 3));
        // The last row uses FeedBackSubmitAction case 1, not AgreementClickListener like the other
        // rows.
        thirdPartyRow.setOnClickListener(new FeedBackSubmitAction(this, 1));
    }
}
