/*
 * Runs when an AudioPlayer track finishes preparing. It starts playback, starts polling if it is
 * not already active, and sends com.music.PLAY_START through LocalBroadcastManager so that in-app
 * receivers learn playback began.
 */
package app.media;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class PlayStartListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer manager;


    public PlayStartListener(AudioPlayer manager) {
        this.manager = manager;
    }


    @Override
    public final void onPrepared(MediaPlayer mp) {
        AudioPlayer audioPlayer = this.manager;
        // Runs after prepareAsync completes, so start is a valid call here.
        mp.start();

        // 启动轮询
        if (!audioPlayer.pollingActive) {
            audioPlayer.pollingActive = true;
            audioPlayer.handler.postDelayed(audioPlayer.pollRunnable, 500);
            Log.d("AudioManager_Play", "播放状态轮询器已启动");
        }
        Log.d("AudioManager_Play", "切换歌曲-本地路径播放成功，启动轮询");

        Intent intent = new Intent("com.music.PLAY_START");
        LocalBroadcastManager.getInstance(audioPlayer.context).sendBroadcast(intent);
    }
}
