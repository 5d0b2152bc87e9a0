/*
 * Callbacks for the sure and quit buttons of a dialog.
 */
package app.dialog;

public interface ConfirmListener {
    void onSureClickListener();
    void onQuitClickListener();
}
