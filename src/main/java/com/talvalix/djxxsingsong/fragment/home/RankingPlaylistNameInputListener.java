/*
 * Handles the name prompt that opens when the ranking screen's playlist picker is cancelled. A
 * non-blank name closes the prompt and starts EditActivity to create a playlist holding
 * RankingsActivity.currentSong; the outcome comes back under request code 1002. A blank name only
 * shows a toast and leaves the prompt open.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.content.Intent;

import com.talvalix.djxxsingsong.fragment.wode.EditActivity;
import util.ToastUtil;
import app.dialog.TextQuitListener;
import input.InputDialogBuilder;

public final class RankingPlaylistNameInputListener implements TextQuitListener {
    public final RankingAddToPlaylistListener playlistListener;
    public final InputDialogBuilder dialog;

    @Override // app.dialog.TextQuitListener
    public final void onInput(String name) {
        if (name != null && !name.trim().isEmpty()) {
            this.dialog.dismiss();
            RankingAddToPlaylistListener rankingAddToPlaylistListener = this.playlistListener;
            Intent intent = new Intent(rankingAddToPlaylistListener.owner.activity, EditActivity.class);
            // currentSong is read at submit time, so a row tapped in the meantime changes which
            // song goes into the new playlist.
            intent.putExtra("target_song", rankingAddToPlaylistListener.owner.activity.currentSong);
            intent.putExtra("title", name.trim());
            intent.putExtra("is_edit", false);
            rankingAddToPlaylistListener.owner.activity.startActivityForResult(intent, 1002);
            return;
        }
        ToastUtil.show("歌单名称不能为空");
    }

    @Override // app.dialog.TextQuitListener
    public final void onQuitClickListener() {
        this.dialog.dismiss();
    }

    public RankingPlaylistNameInputListener(RankingAddToPlaylistListener rankingAddToPlaylistListener, InputDialogBuilder inputDialogBuilder) {
        this.playlistListener = rankingAddToPlaylistListener;
        this.dialog = inputDialogBuilder;
    }
}
