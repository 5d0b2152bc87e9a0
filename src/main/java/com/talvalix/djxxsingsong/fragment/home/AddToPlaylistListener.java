/*
 * Receives the playlist picker's result for one song on the player screen. Choosing a playlist
 * hands the song to PlayActivity.addSongToPlaylist. Cancelling opens a name prompt, and its
 * PlaylistNameInputListener later reads the song and activity back from this object.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.app.Dialog;

import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;
import app.dialog.PlaylistListener;
import input.InputDialogBuilder;

public final class AddToPlaylistListener implements PlaylistListener {
    public final MusicBean.DataBean song;
    public final PlayActivity activity;

    @Override // app.dialog.PlaylistListener
    public final void onSelect(PlaylistBean playlistBean) {
        PlayActivity.addSongToPlaylist(this.activity, playlistBean, this.song);
    }

    @Override // app.dialog.PlaylistListener
    public final void onCancel() {
        InputDialogBuilder inputDialogBuilder = new InputDialogBuilder(this.activity);
        // The listener is attached before show, so the prompt never appears without a handler.
        // Nothing is shown when the builder holds no dialog.
        inputDialogBuilder.listener = new PlaylistNameInputListener(this, inputDialogBuilder);
        Dialog dialog = (Dialog) inputDialogBuilder.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public AddToPlaylistListener(PlayActivity playActivity, MusicBean.DataBean dataBean) {
        this.activity = playActivity;
        this.song = dataBean;
    }
}
