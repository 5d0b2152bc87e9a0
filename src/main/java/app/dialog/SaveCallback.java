package app.dialog;

/**
 * Called when the player sheet's save button is tapped.
 */
public interface SaveCallback {
    void save();
}
