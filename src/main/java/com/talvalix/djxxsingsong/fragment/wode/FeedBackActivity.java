/*
 * Feedback form that switches between a general variant and an ad-problem variant based on the int
 * extra type. setView binds the inputs and, when extras exist, reads type. A value of 1 shows the
 * type row, retitles the screen and sets LCAppcation.complaintCountdown; any other value hides the
 * row. setClick wires back, the type row and submit to listeners that receive this activity and a
 * case number.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hfd.common.base.BaseActivity;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.R;

public class FeedBackActivity extends BaseActivity {

    public EditText contentInput, contactInput;
    public LinearLayout typeLayout;
    public TextView adProblemView,titleView;
    public int feedbackType;

    @Override
    public final int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void setView() {
        contentInput = (EditText) fvbi(R.id.et_feedback);
        contactInput = (EditText) fvbi(R.id.et_phone);
        typeLayout = (LinearLayout) fvbi(R.id.line_type);
        adProblemView = (TextView) fvbi(R.id.tv_type);
        titleView = (TextView) fvbi(R.id.tv_title);
        Intent intent = getIntent();
        // With no extras at all, feedbackType stays 0 and the layout's own visibility and title
        // are left unchanged.
        if (intent.getExtras() != null){
            feedbackType = intent.getIntExtra("type",0);
            if (feedbackType == 1){
                typeLayout.setVisibility(View.VISIBLE);
                titleView.setText("广告问题反馈");
                // complaintCountdown is set to 4 on entry here, and set again on a successful
                // submit in FeedBackSubmitCallback.
                LCAppcation.complaintCountdown = 4;
            }else{
                typeLayout.setVisibility(View.GONE);
                titleView.setText("意见反馈");
            }
        }
    }

    @Override
    public final void setData() {

    }

    @Override
    public final void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new FeedBackClickListener(this, 0));
        adProblemView.setOnClickListener(new FeedBackClickListener(this, 1));
        fvbi(R.id.btn_submit).setOnClickListener(new FeedBackSubmitAction(this, 0));
    }
}
