/*
 * Routes taps on the player screen's controls to PlayActivity, with one instance per control, told
 * apart by the action code. Most actions read or change the activity's shared playback state
 * (playerManager, playList and position), so these must be set up before any control is tapped.
 * The previous control computes the new index here; the other actions delegate to activity or
 * manager methods.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import com.talvalix.djxxsingsong.bean.MusicBean;
import util.ToastUtil;
import app.dialog.PlayerSheetDialog;
import app.media.MusicPlayerManager;
import common.RequestHelper;

/**
 * Handles every control on the player screen; action picks the control: 0 closes the screen, 1
 * next, 2 previous, 3 play/pause, 4 favourite on/off, 5 download, 6 opens the song sheet, any other
 * value switches repeat mode.
 */
public final class PlayControlClickListener implements View.OnClickListener {
    public final int action;
    public final PlayActivity activity;

    public PlayControlClickListener(PlayActivity playActivity, int action) {
        this.action = action;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        // Default for the repeat toggle below; it is replaced with 1 unless the current mode
        // already is 1.
        int nextMode = 2;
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
                MusicPlayerManager musicPlayerManager = playActivity.playerManager;
                // Mode 2 restarts the song at the unchanged position instead of moving back.
                if (musicPlayerManager.repeatMode == 2) {
                    musicPlayerManager.playList(playActivity, playActivity.playList, playActivity.position, "play_activity");
                } else if (playActivity.playList != null && !playActivity.playList.isEmpty()) {
                    // Adding the size before the modulo keeps the index non-negative. At position
                    // 0 with 5 songs, (0 - 1 + 5) % 5 = 4, the last song.
                    playActivity.position = ((playActivity.position - 1) + playActivity.playList.size()) % playActivity.playList.size();
                    playActivity.playerManager.playList(playActivity, playActivity.playList, playActivity.position, "play_activity");
                    // The screen and play history follow once the player reports the song (updatePlayState).
                }
                return;
            case 3:
                // With no current song the tap does nothing, so pause and resume are never sent to
                // an idle player.
                if (playActivity.currentSong != null) {
                    if (playActivity.playerManager.isPlaying()) {
                        playActivity.playerManager.pause();
                        return;
                    } else {
                        playActivity.playerManager.resume();
                        return;
                    }
                }
                return;
            case 4:
                PlayActivity.toggleCollection(playActivity);
                return;
            case 5:
                // Without permission only the request is made; this tap does not start the
                // download.
                if (!RequestHelper.hasStoragePermission(playActivity)) {
                    RequestHelper.requestStoragePermission(playActivity);
                    return;
                } else {
                    playActivity.downloadSong();
                    return;
                }
            case 6:
                PlayerSheetDialog playerSheetDialog = new PlayerSheetDialog(playActivity);
                // The sheet reads playList at position, not currentSong, so songList must be
                // non-null and the index in range.
                playerSheetDialog.bindSong(((MusicBean.DataBean) playActivity.playList.get(playActivity.position)).getTitle(), ((MusicBean.DataBean) playActivity.playList.get(playActivity.position)).getSinger(), ((MusicBean.DataBean) playActivity.playList.get(playActivity.position)).getCover());
                playerSheetDialog.currentSong = (MusicBean.DataBean) playActivity.playList.get(playActivity.position);
                playerSheetDialog.refreshPlayState();
                // Each callback gets its own PlayActivityListener bound to the same activity.
                playerSheetDialog.playToggleCallback = new PlayActivityListener(playActivity);
                playerSheetDialog.saveCallback = new PlayActivityListener(playActivity);
                playerSheetDialog.playNextCallback = new PlayActivityListener(playActivity);
                playerSheetDialog.addToPlaylistCallback = new PlayActivityListener(playActivity);
                playerSheetDialog.show();
                return;
            default:
                // Toggle between list loop (1) and single loop (2)
                MusicPlayerManager playerManager = playActivity.playerManager;
                // Any mode other than 1, including 2 or an unset value, switches to list loop;
                // only mode 1 switches to single loop. So 1 becomes 2, and 2 becomes 1.
                if (playerManager.repeatMode != 1) {
                    nextMode = 1;
                }
                playerManager.repeatMode = nextMode;
                // The icon and the toast both read the stored mode, so they are updated only after
                // it is written.
                playActivity.updateLoopIcon();
                ToastUtil.show(playActivity.playerManager.repeatMode == 1 ? "列表循环播放" : "单曲循环播放");
                return;
        }
    }
}
