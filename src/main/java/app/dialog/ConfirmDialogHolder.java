/*
 * Mutable pair of a dialog and its confirm listener, read by click handlers.
 */
package app.dialog;

import android.app.Dialog;

public final class ConfirmDialogHolder {
    public Dialog dialog;
    public ConfirmListener listener;
}
