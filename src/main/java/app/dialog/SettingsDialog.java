/*
 * Bottom sheet that carries only the three holders SettingsClickListener reads to open the
 * agreement, feedback and complaint screens.
 */
package app.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.djxxsingsong.fragment.wode.ClickListenerHolder;

import app.player.CallbackHolder;

/**
 * 设置对话框
 */
public final class SettingsDialog extends BottomSheetDialog {
    public ClickListenerHolder agreementItem;
    public CallbackHolder feedbackItem;
    public ClickListenerHolder complaintItem;

    public SettingsDialog(Context context) {
        super(context);
    }
}
