package app.dialog;

/**
 * Called when the player sheet's close button is tapped.
 */
public interface CloseCallback {
    void close();
}
