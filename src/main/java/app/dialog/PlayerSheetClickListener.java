package app.dialog;

import android.view.View;

/**
 * Action 0 opens the playlist sheet, 1 refreshes and 2 closes. Any other action runs the play toggle
 * callback, then refreshes the play icon. Missing callbacks are skipped.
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
                PlaylistSheet sheet = this.owner.playlistSheet;
                if (sheet != null) sheet.open();
                break;
            case 1:
                RefreshCallback callback = this.owner.refreshCallback;
                if (callback != null) callback.refresh();
                break;
            case 2:
                CloseCallback closeCallback = this.owner.closeCallback;
                if (closeCallback != null) closeCallback.close();
                break;
            default:
                PlayerSheetDialog dialog = this.owner;
                PlayerActionCallback playToggleCallback = dialog.playToggleCallback;
                if (playToggleCallback != null) playToggleCallback.onAction();
                dialog.refreshPlayState();
        }
    }
}
