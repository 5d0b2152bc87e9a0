/*
 * Handles the two buttons of a confirm dialog kept in an AudioListController: action 0 confirms,
 * any other action cancels, and both then close the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import floating.AudioListController;

/**
 * 确认对话框的按钮监听
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final AudioListController owner;
    public final int action;

    public ConfirmClickListener(AudioListController controller, int action) {
        this.action = action;
        this.owner = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AudioListController controller = owner;
                // The controller's extra must hold the ConfirmCallback and its data the Dialog, as
                // both casts assume.
                ConfirmCallback callback = (ConfirmCallback) controller.extra;
                if (callback != null) callback.onConfirm();
                ((Dialog) controller.data).dismiss();
                return;
            default:
                AudioListController current = owner;
                ConfirmCallback cancelCallback = (ConfirmCallback) current.extra;
                if (cancelCallback != null) cancelCallback.onCancel();
                ((Dialog) current.data).dismiss();
        }
    }
}
