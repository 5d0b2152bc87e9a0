package app.dialog;

/**
 * Called when the player sheet's add-to-playlist button is tapped.
 */
public interface AddToPlaylistCallback {
    void addToPlaylist();
}
