package app.dialog;

import android.view.View;

/**
 * Action 0 saves the song, 1 queues it to play next and 2 adds it to a playlist. Any other action
 * runs the play toggle callback, then refreshes the play icon. Missing callbacks are skipped.
 */
public final class PlayerSheetClickListener implements View.OnClickListener {
    public final PlayerSheetDialog owner;
    public final int action;

    public PlayerSheetClickListener(PlayerSheetDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SaveCallback saveCallback = this.owner.saveCallback;
                if (saveCallback != null) saveCallback.save();
                break;
            case 1:
                PlayNextCallback playNextCallback = this.owner.playNextCallback;
                if (playNextCallback != null) playNextCallback.playNext();
                break;
            case 2:
                AddToPlaylistCallback addToPlaylistCallback = this.owner.addToPlaylistCallback;
                if (addToPlaylistCallback != null) addToPlaylistCallback.addToPlaylist();
                break;
            default:
                PlayerSheetDialog dialog = this.owner;
                PlayerActionCallback playToggleCallback = dialog.playToggleCallback;
                if (playToggleCallback != null) playToggleCallback.onAction();
                dialog.refreshPlayState();
        }
    }
}
