/*
 * Handles taps on the child views inside a ranking list row. The play button starts playback of
 * that row's song. Any other child view opens a song sheet: its play, next and add-to-playlist
 * callbacks are RankingSongMenuActions, and its save callback checks storage permission before
 * saving. Both paths first store the row's song in RankingsActivity.currentSong, which the sheet's
 * callbacks read later.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;
import app.dialog.PlayerSheetDialog;
import grid.RecyclerAdapter;
import app.listener.ItemChildClickListener;
import common.RequestHelper;

public final class RankingItemChildClickListener implements ItemChildClickListener {
    public final RankingsActivity activity;

    public RankingItemChildClickListener(RankingsActivity rankingsActivity) {
        this.activity = rankingsActivity;
    }

    @Override
    public final void onItemChildClick(RecyclerAdapter recyclerAdapter, View view, int position) {
        int id = view.getId();
        RankingsActivity rankingsActivity = this.activity;
        // Only the play button is tested by id; every other child click falls through to the
        // sheet.
        if (id == R.id.iv_bf) {
            rankingsActivity.currentSong = (MusicBean.DataBean) rankingsActivity.musicList.get(position);
            rankingsActivity.startPlayback(rankingsActivity.currentSong, position);
            return;
        }
        // Set before the sheet is built, because the callbacks read currentSong when they are
        // tapped and never see this position.
        rankingsActivity.currentSong = (MusicBean.DataBean) rankingsActivity.musicList.get(position);
        PlayerSheetDialog playerSheetDialog = new PlayerSheetDialog(rankingsActivity);
        playerSheetDialog.bindSong(rankingsActivity.currentSong.getTitle(), rankingsActivity.currentSong.getSinger(), rankingsActivity.currentSong.getCover());
        playerSheetDialog.currentSong = rankingsActivity.currentSong;
        playerSheetDialog.refreshPlayState();
        // The dismiss, refresh and close callbacks each get their own RankingSongMenuActions. The
        // playlist sheet saves the song.
        playerSheetDialog.playToggleCallback = new RankingSongMenuActions(this);
        playerSheetDialog.saveCallback = () -> {
            // 下载: after the storage permission (request 123) if it is still missing
            if (!RequestHelper.hasStoragePermission(rankingsActivity)) {
                RequestHelper.requestStoragePermission(rankingsActivity);
            } else {
                rankingsActivity.saveCurrentSong();
            }
        };
        playerSheetDialog.playNextCallback = new RankingSongMenuActions(this);
        playerSheetDialog.addToPlaylistCallback = new RankingSongMenuActions(this);
        playerSheetDialog.show();
    }
}
