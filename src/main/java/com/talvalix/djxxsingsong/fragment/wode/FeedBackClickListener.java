/*
 * Handles FeedBackActivity clicks: type 0 closes the activity, and any other type opens a
 * bottom-sheet wheel picker of ad-problem reasons. The reasons live in the shared
 * FeedbackOptions.instance list, which is created on first use and refilled on every click. A
 * DialogHolder ties the dialog to the cancel and confirm tasks, which both receive that same
 * holder. The wheel gets its data before the dialog is shown, and the holder's payload is set only
 * after show().
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.djxxsingsong.R;

import java.util.ArrayList;

import app.dialog.DismissTask;
import app.dialog.WheelConfirmTask;
import picker.FeedbackOptions;
import holder.DialogHolder;

public final class FeedBackClickListener implements View.OnClickListener {

    public final FeedBackActivity activity;
    public final int type;

    public FeedBackClickListener(FeedBackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            default: {
                // Lazily creates the shared options object the first time any picker opens; later
                // clicks reuse it.
                if (FeedbackOptions.instance == null) {
                    FeedbackOptions options = new FeedbackOptions();
                    options.reasons = new ArrayList<>();
                    FeedbackOptions.instance = options;
                }
                ArrayList reasonList = FeedbackOptions.instance.reasons;
                // Clearing first keeps the list at five entries; without it a second click would
                // leave ten, with each reason listed twice.
                reasonList.clear();
                reasonList.add("虚假广告");
                reasonList.add("广告内容违规");
                reasonList.add("广告重复骚扰");
                reasonList.add("广告质量差");
                reasonList.add("不感兴趣");

                DialogHolder helper = new DialogHolder(5, false);
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                helper.dialog = dialog;

                LayoutInflater inflater = LayoutInflater.from(activity);
                View layout = inflater.inflate(R.layout.dialog_wheelview, null);
                // The content view must be set before the findViewById calls below, because the
                // dialog looks up ids inside its content; earlier lookups would return null.
                dialog.setContentView(layout);

                TextView mTvCancel = dialog.findViewById(R.id.tv_cancel);
                TextView mTVConfirm = dialog.findViewById(R.id.tv_confirm);
                TextView mTVWheelTitle = dialog.findViewById(R.id.tv_title);
                WheelView mScrollPicker = dialog.findViewById(R.id.wheel_view);
                mTVWheelTitle.setText("广告问题");
                mScrollPicker.setData(reasonList);
                // Cancel is wired to a DismissTask over the same helper that holds the dialog.
                mTvCancel.setOnClickListener(new DismissTask(helper, 2));
                // Confirm gets the wheel itself so it can read the current selection when tapped.
                mTVConfirm.setOnClickListener(new WheelConfirmTask(helper, mScrollPicker));

                dialog.show();

                helper.payload = new DialogHolder(this, helper);
                break;
            }
        }
    }
}
