/*
 * Serves the ranking screen's song sheet through one class: its play toggle, play-next and
 * add-to-playlist buttons. Each method reaches RankingsActivity through the owning child-click
 * listener and uses its player and currentSong as they are when the button is tapped.
 */
package com.talvalix.djxxsingsong.fragment.home;

import util.ToastUtil;
import app.dialog.AddToPlaylistDialog;
import app.dialog.AddToPlaylistCallback;
import app.dialog.PlayerActionCallback;
import app.dialog.PlayNextCallback;

public final class RankingSongMenuActions implements PlayerActionCallback, PlayNextCallback, AddToPlaylistCallback {
    public final RankingItemChildClickListener owner;

    @Override // app.dialog.PlayerActionCallback
    public final void onAction() {
        RankingsActivity rankingsActivity = this.owner.activity;
        // Reads the player's state at tap time: a playing song is paused, anything else is
        // resumed.
        if (rankingsActivity.player.isPlaying()) {
            rankingsActivity.player.pause();
        } else {
            rankingsActivity.player.resume();
        }
    }

    @Override // app.dialog.AddToPlaylistCallback
    public final void addToPlaylist() {
        RankingItemChildClickListener rankingItemChildClickListener = this.owner;
        RankingsActivity rankingsActivity = rankingItemChildClickListener.activity;
        AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog(rankingsActivity, rankingsActivity.currentSong);
        addToPlaylistDialog.setOnShowListener(new DialogOnShowListener(addToPlaylistDialog, 2));
        // The listener is attached before show, so it is in place when the picker first appears.
        addToPlaylistDialog.listener = new RankingAddToPlaylistListener(rankingItemChildClickListener);
        addToPlaylistDialog.show();
    }

    @Override // app.dialog.PlayNextCallback
    public final void playNext() {
        RankingsActivity rankingsActivity = this.owner.activity;
        // Rejects both a missing song and one with no music URL; only a song that passes both
        // checks is enqueued on the player.
        if (rankingsActivity.currentSong == null || rankingsActivity.currentSong.getMusic() == null) {
            ToastUtil.show("当前歌曲无效，无法添加到下一首");
            return;
        }
        rankingsActivity.player.enqueue(rankingsActivity.currentSong);
        ToastUtil.show("已将《" + rankingsActivity.currentSong.getTitle() + "》添加到下一首播放");
    }

    public RankingSongMenuActions(RankingItemChildClickListener rankingItemChildClickListener) {
        this.owner = rankingItemChildClickListener;
    }
}
