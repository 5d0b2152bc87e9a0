/*
 * Starts a MusicPlayerManager track once it is prepared and records the start time if timing is
 * off. It then restarts the progress task on the manager's handler, stores the path as currentUrl,
 * runs onReady and notifies listeners.
 */
package app.media;

import android.media.MediaPlayer;

import app.player.RunnableTask;

public final class PrepareCallback implements MediaPlayer.OnPreparedListener {
    public final MusicPlayerManager player;
    public final String path;
    public final Runnable onReady;


    public PrepareCallback(MusicPlayerManager player, String path, Runnable onReady) {
        this.player = player;
        this.path = path;
        this.onReady = onReady;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MusicPlayerManager player = this.player;
        mp.start();

        // playStartTime is set only when timing is off, so later tracks do not reset it while
        // timing stays on.
        if (!player.isTiming) {
            player.isTiming = true;
            player.playStartTime = System.currentTimeMillis();
        }
        // The old ticker is removed before the new one is posted, so this callback leaves only one
        // progress task queued.
        if (player.progressTicker != null) {
            player.handler.removeCallbacks(player.progressTicker);
        }
        player.progressTicker = new RunnableTask(player, 5);
        player.handler.post(player.progressTicker);

        player.currentUrl = path;
        onReady.run();
        player.notifyListeners();
    }
}
