package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import com.talvalix.djxxsingsong.bean.MusicBean;
import common.ToastUtil;
import app.player2.PlayerSheetDialog;
import app.media.MusicPlayerManager;
import app.media.PlayHistory;
import util.RequestHelper;

/**
 * Handles every control on the player screen; action picks the control: 0 closes the screen, 1
 * next, 2 previous, 3 play/pause, 4 add to playlist, 5 download, 6 opens the song sheet, any other
 * value switches repeat mode.
 */
public final class PlayControlClickListener implements View.OnClickListener {
    public final int action;
    public final PlayActivity activity;

    public PlayControlClickListener(PlayActivity playActivity, int i) {
        this.action = i;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = 2;
        PlayActivity playActivity = this.activity;
        switch (this.action) {
            case 0:
                playActivity.finish();
                return;
            case 1:
                playActivity.playNext();
                return;
            case 2:
                // Previous song; in single-loop mode the current song is replayed
                MusicPlayerManager musicPlayerManager = playActivity.player;
                if (musicPlayerManager.repeatMode == 2) {
                    musicPlayerManager.playList(playActivity, playActivity.songList, playActivity.currentIndex, "play_activity");
                } else if (playActivity.songList != null && !playActivity.songList.isEmpty()) {
                    // Adding the size before the modulo keeps the index non-negative. With 5 songs
                    // at index 0: (0 - 1 + 5) % 5 = 4, so it wraps to the last song.
                    playActivity.currentIndex = ((playActivity.currentIndex - 1) + playActivity.songList.size()) % playActivity.songList.size();
                    playActivity.player.playList(playActivity, playActivity.songList, playActivity.currentIndex, "play_activity");
                    // currentSong and play history change only in this branch. The single-loop
                    // replay above leaves both as they were.
                    playActivity.currentSong = (MusicBean.DataBean) playActivity.songList.get(playActivity.currentIndex);
                    PlayHistory history = PlayHistory.getInstance(playActivity);
                    MusicBean.DataBean dataBean = playActivity.currentSong;
                    history.add(dataBean);
                }
                return;
            case 3:
                // With no current song a tap does nothing.
                if (playActivity.currentSong != null) {
                    if (playActivity.player.isPlaying()) {
                        playActivity.player.pause();
                        return;
                    } else {
                        playActivity.player.resume();
                        return;
                    }
                }
                return;
            case 4:
                PlayActivity.showAddToPlaylistDialog(playActivity);
                return;
            case 5:
                // Without storage permission this only asks for it. This branch does not start the
                // download.
                if (!RequestHelper.hasStoragePermission(playActivity)) {
                    RequestHelper.requestStoragePermission(playActivity);
                    return;
                } else {
                    playActivity.downloadCurrentSong();
                    return;
                }
            case 6:
                PlayerSheetDialog playerSheetDialog = new PlayerSheetDialog(playActivity);
                // The sheet reads songList at currentIndex, not currentSong, so songList must be
                // non-null and the index in range.
                playerSheetDialog.bindSong(((MusicBean.DataBean) playActivity.songList.get(playActivity.currentIndex)).getTitle(), ((MusicBean.DataBean) playActivity.songList.get(playActivity.currentIndex)).getSinger(), ((MusicBean.DataBean) playActivity.songList.get(playActivity.currentIndex)).getCover());
                playerSheetDialog.currentSong = (MusicBean.DataBean) playActivity.songList.get(playActivity.currentIndex);
                playerSheetDialog.refreshFavorite();
                playerSheetDialog.dismissCallback = new PlayActivityListener(playActivity);
                playerSheetDialog.playlistSheet = new PlayActivityListener(playActivity);
                playerSheetDialog.refreshCallback = new PlayActivityListener(playActivity);
                playerSheetDialog.closeCallback = new PlayActivityListener(playActivity);
                playerSheetDialog.show();
                return;
            default:
                // Toggle between list loop (1) and single loop (2)
                MusicPlayerManager musicPlayerManager2 = playActivity.player;
                // From 1 the mode becomes 2. From any other value, including 0, it becomes 1.
                if (musicPlayerManager2.repeatMode != 1) {
                    i = 1;
                }
                musicPlayerManager2.repeatMode = i;
                playActivity.updateRepeatModeView();
                // The toast reads back the mode that was just stored.
                ToastUtil.show(playActivity.player.repeatMode == 1 ? "列表循环播放" : "单曲循环播放");
                return;
        }
    }
}
