package app.dialog;

/**
 * Called when the player sheet's play/pause button is tapped.
 */
public interface PlayerActionCallback {
    void onAction();
}
