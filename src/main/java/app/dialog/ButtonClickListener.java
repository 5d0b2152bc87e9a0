/*
 * Routes a button click to the listener in a ConfirmDialogHolder: action 0 calls
 * onQuitClickListener, any other action calls onSureClickListener.
 */
package app.dialog;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialogHolder owner;

    public ButtonClickListener(ConfirmDialogHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The listener is read at click time, so one set after wiring still gets the call;
                // a null listener makes the click do nothing.
                ConfirmListener listener = owner.listener;
                if (listener != null) listener.onQuitClickListener();
                return;
            default:
                ConfirmListener sureListener = owner.listener;
                if (sureListener != null) sureListener.onSureClickListener();
        }
    }
}
