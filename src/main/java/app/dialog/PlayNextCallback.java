package app.dialog;

/**
 * Called when the player sheet's add button (play next) is tapped.
 */
public interface PlayNextCallback {
    void playNext();
}
