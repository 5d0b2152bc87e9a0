/*
 * Plays local audio files or content URIs through one process-wide MediaPlayer, and switches
 * tracks by releasing the old player and building a new one. playLocalPath prepares the new player
 * asynchronously. PlayStartListener then starts it, begins the polling task on the main-thread
 * handler and broadcasts a start event. PlayerErrorListener either resets the player or skips to
 * another song in playlist. The pollingActive flag stops resume and the prepared callback from
 * posting the polling task while it is already active. Starting or resuming here first pauses
 * MusicPlayerManager if it is playing.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.player.RunnableTask;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public final class AudioPlayer {
    /**
     * Volatile so that the double-checked locking in getInstance hands every thread a fully built
     * instance.
     */
    public static volatile AudioPlayer instance;
    public final Context context;
    public final Handler handler;
    /**
     * This field is replaced on every track switch and set to null by releasePlayer, so callers
     * must read it again rather than keep the reference.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The error handler casts each element to Mp3Bean and plays its path, so the list must hold
     * Mp3Bean items.
     */
    public List playlist; // 播放列表
    /**
     * A value of -1 means there is no position, and the error handler then does not skip to
     * another song.
     */
    public int currentIndex = -1; // 当前播放位置

    /**
     * Final and fixed at LOOP, so the error handler's skip wraps from the last song back to index
     * 0.
     */
    public final AudioPlayer.Mode playMode = Mode.LOOP; // 播放模式

    public final Random random = new Random();
    public final RunnableTask pollRunnable;        // 轮询任务
    /**
     * Set before the polling task is posted and cleared by stopPolling, which also removes the
     * pending callbacks.
     */
    public boolean pollingActive = false;

    public AudioPlayer(Context context) {
        // Keeping the application context means the singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();
        this.mediaPlayer = createMediaPlayer();
        this.handler = new Handler(Looper.getMainLooper());
        // 初始化轮询任务
        pollRunnable = new RunnableTask(this, 4);
    }

    /**
     * Lazy singleton: only the first caller's context is used, and contexts passed by later
     * callers are ignored.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer(context);
                }
            }
        }
        return instance;
    }

    // 创建MediaPlayer（含错误监听）
    public MediaPlayer createMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        // 播放器错误监听（系统级错误）
        player.setOnErrorListener(new PlayerErrorListener(this, 0));
        return player;
    }


    /**
     * Returns false instead of throwing when the player is in a state that rejects isPlaying.
     */
    public final boolean isPlaying() {
        if (mediaPlayer == null) return false;
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            Log.w("AudioManager_Play", "判断播放状态异常：" + e.getMessage());
            return false;
        }
    }

    /**
     * 暂停播放
     */
    public final void pause() {
        // Polling stops only when a pause actually happens; if nothing is playing, the polling
        // state is left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            stopPolling();
            Log.d("AudioManager_Play", "播放器已暂停，停止轮询");
        } else {
            Log.d("AudioManager_Play", "暂停失败：播放器未播放");
        }
    }
    public final void playLocalPath(String localPath) {

        // 互斥：暂停 MusicPlayerManager 的播放
        try {
            // Any exception from the other manager is swallowed so that local playback still goes
            // ahead.
            MusicPlayerManager netManager = MusicPlayerManager.getInstance();
            if (netManager != null && netManager.isPlaying()) {
                netManager.pause();
            }
        } catch (Exception ignored) {}

        // This check runs after the other manager is paused, so an empty path still stops network
        // playback.
        if (localPath == null || localPath.isEmpty()) {
            Log.e("AudioManager_Play", "playLocalAudioForSwitch: 路径为空");
            return;
        }
        Log.d("AudioManager_Play", "切换歌曲-播放本地路径：" + localPath);
        // The old player is released before a new one is created, which also stops polling. A
        // failure at any step is only logged, leaving mediaPlayer null or a new, unprepared
        // instance.
        try {
            // 2.1 释放旧播放器实例
            releasePlayer();
            // 2.2 创建新播放器实例
            mediaPlayer = createMediaPlayer();
            // 2.3 设置本地音频源
            // A content URI (MediaStore) opens through the resolver; a plain path opens directly.
            if (localPath.startsWith("content://")) {
                mediaPlayer.setDataSource(context, Uri.parse(localPath));
            } else {
                mediaPlayer.setDataSource(localPath);
            }
            // 2.4 异步准备 + 绑定监听器
            mediaPlayer.prepareAsync();
            // The prepared listener starts playback and polling. The error listener then moves
            // from mode 0 to mode 1, so an error on a switched track skips to another song instead
            // of only resetting.
            mediaPlayer.setOnPreparedListener(new PlayStartListener(this));
            // 2.5 错误监听
            mediaPlayer.setOnErrorListener(new PlayerErrorListener(this, 1));

        } catch (IOException e) {
            Log.e("AudioManager_Play", "切换歌曲-本地路径IO错误：" + e.getMessage(), e);
        } catch (Exception e) {
            Log.e("AudioManager_Play", "切换歌曲-本地路径未知错误：" + e.getMessage(), e);
        }
    }
    /**
     * Stops polling, stops and resets the player, then releases it. Exceptions are logged and
     * mediaPlayer is still set to null, so the next playLocalPath builds a fresh instance.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                stopPolling();
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                Log.d("AudioManager_Play", "播放器旧实例已成功释放");
            } catch (Exception e) {
                Log.e("AudioManager_Play", "释放播放器旧实例异常：" + e.getMessage());
            }
            mediaPlayer = null;
        }
    }
    /**
     * Only stores the index; it does not start playback.
     */
    public void setCurrentPosition(int position) {
        currentIndex = position;
        Log.d("AudioManager_Play", "全局播放位置已更新：" + position);
    }

    /**
     * 继续播放
     */
    public final void resume() {
        // 互斥：暂停 MusicPlayerManager 的播放
        try {
            MusicPlayerManager netManager = MusicPlayerManager.getInstance();
            if (netManager != null && netManager.isPlaying()) {
                netManager.pause();
            }
        } catch (Exception ignored) {}

        // Resumes only an existing player that is not playing. If the player is unprepared, start
        // throws IllegalStateException, which is logged before polling is touched.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.start();
                // Uses the same guard as PlayStartListener: nothing is posted if polling is
                // already marked active, and the first poll runs after 500 ms.
                if (!pollingActive) {
                    pollingActive = true;
                    handler.postDelayed(pollRunnable, 500);
                    Log.d("AudioManager_Play", "播放状态轮询器已启动");
                }
                Log.d("AudioManager_Play", "播放器继续播放，重启轮询");
            } catch (IllegalStateException e) {
                Log.d("AudioManager_Play", "播放失败：播放器未准备完成：" + e.getMessage());
            }
        } else {
            Log.d("AudioManager_Play", "播放失败：播放器未初始化/已在播放");
        }
    }
    /**
     * 停止轮询并重置标志位
     */
    public void stopPolling() {
        // Does nothing when polling is inactive, so calling it twice is harmless.
        if (pollingActive) {
            pollingActive = false;
            handler.removeCallbacks(pollRunnable);
            Log.d("AudioManager_Play", "播放状态轮询器已停止");
        }
    }

    // 播放模式
    public enum Mode {
        /**
         * Only LOOP applies because playMode is final, though the error handler has a branch for
         * each mode.
         */
        SEQUENCE,
        LOOP,
        RANDOM
    }
}
