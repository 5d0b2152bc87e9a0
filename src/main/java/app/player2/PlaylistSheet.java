package app.player2;

/**
 * Called when the player sheet's save button is tapped.
 */
public interface PlaylistSheet {
    void open();
}
