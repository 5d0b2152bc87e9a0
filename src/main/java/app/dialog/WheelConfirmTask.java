/*
 * Confirms a wheel picker: the selected item is copied into the feedback screen's problem view and
 * the picker sheet is closed.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.djxxsingsong.fragment.wode.FeedBackClickListener;

import app.media.BaseTask;

import holder.DialogHolder;

public final class WheelConfirmTask extends BaseTask {
    public final DialogHolder owner;
    public final WheelView wheelView;

    public WheelConfirmTask(DialogHolder owner, WheelView wheelView) {
        this.owner = owner;
        this.wheelView = wheelView;
    }

    @Override
    public final void perform() {
        WheelView wheelView = this.wheelView;
        // The owner's payload is a DialogHolder whose payload is the FeedBackClickListener and
        // whose dialog is another DialogHolder holding the sheet; with no payload nothing happens.
        DialogHolder dialogHolder = (DialogHolder) this.owner.payload;
        if (dialogHolder != null) {
            // The cast to String means the wheel must hold strings.
            String currentItem = (String) wheelView.getCurrentItem();
            ((FeedBackClickListener) dialogHolder.payload).activity.adProblemView.setText(currentItem);
            BottomSheetDialog dialog = (BottomSheetDialog) ((DialogHolder) dialogHolder.dialog).dialog;
            if (dialog != null) dialog.dismiss();
        }
    }
}
