/*
 * Shows a fixed agreement text in a scrollable text view, with a back button that closes the
 * screen.
 */
package com.talvalix.djxxsingsong.fragment.specail;

import android.text.method.ScrollingMovementMethod;

import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.databinding.ActivityCommitmentBinding;

public class CommitmentActivity extends BaseBindActivity<ActivityCommitmentBinding> {
    @Override
    public final void init() {
        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvContent.setText(R.string.agreement_2);
        // Lets the text view scroll its own content on touch, so the long string can be read
        // without a surrounding scroll container.
        mBinding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
