/*
 * Deferred task whose perform picks one of three actions on an untyped owner: action 0 dismisses
 * the dialog held through a DialogHolder's PlaylistCallback, 1 calls quit on a
 * ConfirmDialogHolder's listener, any other unwraps nested DialogHolders to dismiss a
 * BottomSheetDialog.
 */
package app.dialog;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.djxxsingsong.fragment.wode.PlaylistCallback;

import app.media.BaseTask;

import holder.DialogHolder;

public final class DismissTask extends BaseTask {
    public final Object owner;
    public final int action;

    /**
     * The owner's type must match the action, since each case casts it differently: action 1 needs
     * a ConfirmDialogHolder, the others a DialogHolder.
     */
    public DismissTask(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void perform() {
        switch (action) {
            case 0:
                PlaylistCallback callback = (PlaylistCallback) ((DialogHolder) owner).payload;
                if (callback != null) {
                    Dialog dialog = (Dialog) ((DialogHolder) callback.data).dialog;
                    if (dialog != null) dialog.dismiss();
                }
                return;
            case 1:
                ConfirmListener listener = ((ConfirmDialogHolder) owner).listener;
                if (listener != null) listener.onQuitClickListener();
                return;
            default:
                // Here payload is itself a DialogHolder whose dialog field holds another
                // DialogHolder that finally holds the sheet; a null payload skips the dismiss.
                DialogHolder dialogHolder = (DialogHolder) ((DialogHolder) owner).payload;
                if (dialogHolder != null) {
                    BottomSheetDialog dialog = (BottomSheetDialog) ((DialogHolder) dialogHolder.dialog).dialog;
                    if (dialog != null) dialog.dismiss();
                }
        }
    }
}
