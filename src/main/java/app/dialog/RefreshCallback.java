package app.dialog;

/**
 * Called when the player sheet's add button is tapped.
 */
public interface RefreshCallback {
    void refresh();
}
