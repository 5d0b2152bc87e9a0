/*
 * Result callback for a confirm dialog, one method per button.
 */
package app.dialog;

/**
 * 确认回调接口
 */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
