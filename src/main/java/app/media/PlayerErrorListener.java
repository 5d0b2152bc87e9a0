/*
 * Handles MediaPlayer errors for one of two owners, chosen by mode. Mode 0 resets an AudioPlayer's
 * player, mode 1 picks another playlist song for the AudioPlayer and plays it, and any other mode
 * only notifies MusicPlayerManager listeners. Each branch returns true, so the player does not
 * also call its completion listener.
 */
package app.media;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import com.talvalix.djxxsingsong.bean.Mp3Bean;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;
    public final Object owner; // AudioPlayer (modes 0 and 1) or MusicPlayerManager (other modes)

    public PlayerErrorListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        switch (mode) {
            case 0: { // AudioPlayer.createMediaPlayer - default error handler
                AudioPlayer audioPlayer = (AudioPlayer) owner;
                Log.e("AudioManager_Play", "播放器内部错误：what=" + what + ", extra=" + extra);

                Toast.makeText(audioPlayer.context, "播放异常：播放器初始化失败", Toast.LENGTH_SHORT).show();

                // Reset puts the same instance back to idle for reuse. If reset throws, the
                // instance is released and replaced with a new one.
                if (audioPlayer.mediaPlayer != null) {
                    try {
                        audioPlayer.stopPolling(); // 先停止轮询

                        if (audioPlayer.mediaPlayer.isPlaying()) {
                            audioPlayer.mediaPlayer.stop();
                        }
                        audioPlayer.mediaPlayer.reset();
                        audioPlayer.mediaPlayer.setOnPreparedListener(null); // 清空旧的准备监听器
                    } catch (Exception e) {
                        Log.e("AudioManager_Play", "重置播放器失败：" + e.getMessage());
                        audioPlayer.mediaPlayer.release();
                        audioPlayer.mediaPlayer = audioPlayer.createMediaPlayer();
                    }
                } else {
                    // A null player is replaced so that later calls find an instance.
                    audioPlayer.mediaPlayer = audioPlayer.createMediaPlayer();
                }

                // Does nothing if the earlier call already stopped polling.
                audioPlayer.stopPolling();
                return true;
            }
            case 1: { // AudioPlayer.playLocalPath - error while switching songs
                AudioPlayer audioPlayer = (AudioPlayer) owner;
                Log.e("AudioManager_Play", "切换歌曲-播放器错误：what=" + what + ", extra=" + extra);

                audioPlayer.stopPolling();

                // A value of -1 means there is no next song. This is the result when the list is
                // null or empty, when currentIndex is -1, or when the list holds only one song.
                int nextIndex = -1;
                // 1. 先判断播放列表是否有效
                if (audioPlayer.playlist == null || audioPlayer.playlist.isEmpty() || audioPlayer.currentIndex == -1) {
                    Log.e("AudioManager_Play", "获取下一首失败：播放列表为空/位置无效");
                    nextIndex = -1;
                } else {
                    int listSize = audioPlayer.playlist.size();

                    // 2. 仅一首：出错的就是它，没有可切换的歌
                    if (listSize == 1) {
                        // A one-song list has no other song to skip to, whatever the play mode, so
                        // the failed song is not started again.
                        nextIndex = -1;
                        Log.d("AudioManager_Play", "播放列表仅1首歌，播放失败，不再重试");
                    } else {
                        // 3. 多首歌：按模式计算
                        switch (audioPlayer.playMode) {
                            // Example with 3 songs: from index 2 the next index is 3, which is
                            // past the end, so the result is -1 and no song is started.
                            case SEQUENCE:
                                // 顺序：当前+1，到末尾返回-1
                                nextIndex = audioPlayer.currentIndex + 1;
                                if (nextIndex >= listSize) {
                                    nextIndex = -1;
                                }
                                break;
                            // Example with 3 songs: (2 + 1) % 3 = 0, so playback wraps back to the
                            // first song.
                            case LOOP:
                                // 列表循环：到尾自动回0
                                nextIndex = (audioPlayer.currentIndex + 1) % listSize;
                                break;
                            // The loop ends because listSize is at least 2 here, so some index
                            // always differs from currentIndex.
                            case RANDOM:
                                // 随机：绝对不给 -1，且不播同一首
                                do {
                                    nextIndex = audioPlayer.random.nextInt(listSize);
                                } while (nextIndex == audioPlayer.currentIndex);
                                break;
                        }
                        Log.d("AudioManager_Play", "获取下一首位置：当前=" + audioPlayer.currentIndex +
                                "，下一首=" + nextIndex + "，模式=" + audioPlayer.playMode.name());
                    }
                }

                // playLocalPath releases the failing player and builds a new one, and that
                // player's own mode-1 listener handles any further error.
                if (nextIndex != -1 && audioPlayer.playlist!= null && !audioPlayer.playlist.isEmpty()) {
                    // 更新位置
                    audioPlayer.setCurrentPosition(nextIndex);
                    // 自动切歌
                    audioPlayer.playLocalPath(((Mp3Bean) audioPlayer.playlist.get(nextIndex)).getPath());
                }
                return true;
            }
            // Only notifies listeners; the player itself is left as it is.
            default: { // MusicPlayerManager
                MusicPlayerManager manager = (MusicPlayerManager) owner;
                Log.d("MusicPlayerManager", "MediaPlayer onError 回调触发: " + what);
                manager.notifyListeners();
                return true;
            }
        }
    }
}
