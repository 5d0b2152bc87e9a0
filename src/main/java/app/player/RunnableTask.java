/*
 * Runs one small job chosen by kind, each acting on target. The jobs clear a pending flag,
 * recompute a draggable view's bounds, poll a player for end of track, count listening seconds,
 * run another task at background priority, drain a reference queue, or record network state. Kinds
 * 4 and 5 repost themselves on their owner's handler: kind 4 until polling is switched off or the
 * player is gone, kind 5 on every tick. Kind 7 never returns.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.talvalix.djxxsingsong.LCAppcation;

import java.lang.ref.ReferenceQueue;

import floating.DraggableFrameLayout;
import app.media.AudioPlayer;
import app.media.MusicPlayerManager;
import app.media.PlayStats;

import engine.ActiveResources;
import engine.ResourceWeakReference;

import global.AppContextHolder;

import network.NetworkMonitor;

import paths.PathUtil;

import tracking.Tracker;

public final class RunnableTask implements Runnable {

    public final int kind;
    public Object target;
    @Override
    public final void run()
    {
        // Only the default network branch reads this flag.
        boolean connected = true;
        switch (this.kind) {
            case 0:
                ((PendingFlag) this.target).pending = false;
                return;
            case 1:
                // Glide's RequestManager adds itself to its own lifecycle; that field is Glide's own
                // and not visible here.
                return;
            case 2:
                DraggableFrameLayout draggableFrameLayout = (DraggableFrameLayout) this.target;
                View view = (View) draggableFrameLayout.getParent();
                if (view != null) {
                    int width = view.getWidth();
                    // Keeps the view inside its parent less a margin: a 1080x1920 parent, a
                    // 200x200 view and minBound 16 give maxX 864 and maxY 1704. With no parent,
                    // the old bounds stay.
                    draggableFrameLayout.maxY = (view.getHeight() - draggableFrameLayout.getHeight()) - draggableFrameLayout.minBound;
                    draggableFrameLayout.maxX = (width - draggableFrameLayout.getWidth()) - draggableFrameLayout.minBound;
                }
                return;
            case 4:
                AudioPlayer audioPlayer = (AudioPlayer) this.target;
                if (audioPlayer.pollingActive) {
                    MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        try {
                            if (!mediaPlayer.isPlaying()) {
                                long duration = (long) audioPlayer.mediaPlayer.getDuration();
                                long currentPosition = (long) audioPlayer.mediaPlayer.getCurrentPosition();
                                // A stopped player within 500 ms of the end counts as finished.
                                // With duration 180000 and position 179600 (at least 179500), it
                                // seeks back to 0. A duration of 0 or less skips the check.
                                if (duration > 0 && currentPosition >= duration - 500) {
                                    Log.d("AudioManager_Play", "轮询检测到播放完成，触发切歌");
                                    Log.d("AudioManager_Play", "切歌时监听是否有效：false");
                                    audioPlayer.mediaPlayer.seekTo(0);
                                }
                            }
                        } catch (IllegalStateException e) {
                            Log.w("AudioManager_Play", "播放器未准备完成，跳过播放完成检测：" + e.getMessage());
                        }
                        // Sits outside the try, so polling goes on every 500 ms even after an
                        // IllegalStateException.
                        audioPlayer.handler.postDelayed(this, 500);
                    }
                }
                return;
            case 5:
                MusicPlayerManager musicPlayerManager = (MusicPlayerManager) this.target;
                if (musicPlayerManager.isPlaying()) {
                    LCAppcation app = LCAppcation.instance;
                    if (PlayStats.instance == null) {
                        PlayStats.instance = new PlayStats(app);
                    }
                    SharedPreferences preferences = PlayStats.instance.preferences;
                    // Adds one second per tick, but only while playing; PlayStats is created on
                    // first use from the application instance.
                    long totalSeconds = preferences.getLong("total_seconds", 0L) + 1L;
                    preferences.edit().putLong("total_seconds", totalSeconds).apply();
                }
                // Reposts whether or not playback runs, so counting resumes as soon as play does.
                musicPlayerManager.handler.postDelayed(this, 1000);
                return;
            case 6:
                // Lowers the priority of the calling thread, then runs the wrapped task on that
                // same thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
                return;
            case 7:
                ActiveResources activeResources = (ActiveResources) this.target;
                while (true) {
                    try {
                        // remove blocks until a reference is enqueued; each one must be a
                        // ResourceWeakReference for the cast to hold.
                        activeResources.cleanUp((ResourceWeakReference) ((ReferenceQueue) activeResources.referenceQueue).remove());
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        continue;
                    }
                }
            default:
                // Kind 8, from the no-argument constructor, lands here with a null target; the
                // service lookup then throws inside the inner try, and connected becomes false.
                Context context = (Context) this.target;
                try {
                    NetworkMonitor networkMonitor = new NetworkMonitor();
                    networkMonitor.context = context;
                    try {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                            connected = false;
                        }
                    } catch (Exception ignored) {
                        connected = false;
                    }
                    networkMonitor.setConnected(connected);
                } catch (Throwable ignored) {
                    try {
                        Context appContext = AppContextHolder.context;
                    } catch (Throwable e) {
                        Tracker.with(PathUtil.getDefault()).commit();
                        throw e;
                    }
                }
                // Runs after a normal check and after a swallowed failure; the rethrow path
                // commits before throwing.
                Tracker.with(PathUtil.getDefault()).commit();
                return;
        }
    }

    public RunnableTask() {
        this.kind = 8;
    }

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
