/*
 * Handles the player screen's button taps. One listener class serves every button, and the
 * switchTag given at construction picks the action. Each branch reads and writes the
 * PlayerFragment's public fields (playlist, currentIndex, playbackController, icon views) directly
 * and then returns, so the two classes share the fragment's state. PlayerFragment.initClick
 * assigns the tags 0 to 6.
 */
package app.playertab;

import android.Manifest;
import android.view.View;

import com.talvalix.djxxsingsong.R;

import java.util.List;

import app.media.MusicPlayerManager;
import app.permission.PermissionHelper;

import common.RequestHelper;

import util.ToastUtil;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Fixed for each button; any value other than 0 to 5 falls through to the more-options sheet.
     */
    public final int switchTag;
    public final PlayerFragment player;

    public PlayerClickListener(PlayerFragment player, int switchTag) {
        this.switchTag = switchTag;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (switchTag) {
            case 0: {
                PlayerFragment playerFragment = player;
                MusicPlayerManager playbackController = playerFragment.playbackController;
                int repeatMode = playbackController.repeatMode;
                int mode;
                // Any mode other than 1 becomes 1, so a starting value of 0 also lands on list
                // loop; 1 becomes 2, the single-song loop.
                if (repeatMode == 1) {
                    mode = 2;
                } else {
                    mode = 1;
                }
                playbackController.repeatMode = mode;

                if (mode == 1) {
                    playerFragment.loopButton.setImageResource(R.mipmap.img_play_xh);
                } else {
                    playerFragment.loopButton.setImageResource(R.mipmap.img_play_xh_u);
                }

                // Reads the mode back after the write, so the toast names the mode just chosen: 1
                // is list loop, anything else is single-song loop.
                ToastUtil.show(playerFragment.playbackController.repeatMode == 1 ? "列表循环播放" : "单曲循环播放");
                return;
            }
            case 1: {
                this.player.playNext();
                return;
            }
            case 2: {
                PlayerFragment fragment = this.player;
                List list = fragment.playlist;
                if (list != null && !list.isEmpty()) {
                    MusicPlayerManager manager = fragment.playbackController;
                    // In single-song loop, previous replays the current song instead of moving.
                    if (manager.repeatMode == 2) {
                        fragment.loadCurrentSong();
                        return;
                    }
                    int currentIndex = fragment.currentIndex;
                    // Adding size before the modulo keeps the index non-negative: with 5 songs,
                    // index 0 goes to (0 - 1 + 5) % 5 = 4, the last song.
                    int prevIndex = (currentIndex - 1 + fragment.playlist.size()) % fragment.playlist.size();
                    fragment.currentIndex = prevIndex;
                    fragment.loadCurrentSong();
                    return;
                }
                ToastUtil.show("暂无歌曲可播放");
                return;
            }
            case 3: {
                PlayerFragment fragment = this.player;
                List list = fragment.playlist;
                if (list != null && !list.isEmpty()) {
                    MusicPlayerManager manager = fragment.playbackController;
                    // loadCurrentSong hands the controller this same tag, so a match means the
                    // controller already holds this tab's list.
                    String source = "lilv_fragment_list";
                    String trackingId = manager.playlistSource;
                    boolean isSameSource = source.equals(trackingId);
                    boolean isPlaying = manager.isPlaying();
                    if (isSameSource) {
                        if (isPlaying) {
                            manager.pause();
                            return;
                        }
                        manager.resume();
                        return;
                    }
                    // Otherwise the controller holds another list, so it is paused and this tab's
                    // current song is loaded in its place.
                    manager.pause();
                    fragment.loadCurrentSong();
                    return;
                }
                // With an empty list, play/pause does nothing and shows no toast.
                return;
            }
            case 4: {
                PlayerFragment fragment = this.player;
                // 检查并请求存储权限 (the answer, request 123, comes back to the fragment)
                if (!RequestHelper.hasStoragePermission(fragment.getActivity())) {
                    PermissionHelper.requestPermissions(fragment, null, 123, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // 已经有权限，直接开始下载
                    fragment.saveCurrentSong();
                }

                return;
            }
            case 5: {
                PlayerFragment.toggleFavorite(this.player);
                return;
            }
            default: {
                PlayerFragment.showMoreSheet(this.player);
            }
        }
    }
}
