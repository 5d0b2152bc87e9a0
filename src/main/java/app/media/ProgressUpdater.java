package app.media;

import android.media.MediaPlayer;

import app.playertab.PlayerFragment;

import com.talvalix.djxxsingsong.fragment.home.PlayActivity;

/**
 * The once-a-second progress update of a player screen: kind 12 a PlayActivity, kind 13 the
 * PlayerFragment (seek bar, elapsed time, lyric line). It reposts itself until the screen removes it.
 */
public final class ProgressUpdater implements Runnable {
    public final Object screen;
    public final int kind;

    public ProgressUpdater(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            PlayActivity.updateProgress((PlayActivity) screen);
            return;
        }
        PlayerFragment fragment = (PlayerFragment) screen;
        MediaPlayer player = fragment.playbackController.player;
        if (fragment.playbackController.isPlaying()) {
            try {
                int position = player.getCurrentPosition();
                fragment.progressBar.setMax(player.getDuration());
                fragment.progressBar.setProgress(position);
                fragment.currentTimeText.setText(String.format("%02d:%02d", position / 60000, position / 1000 % 60));
                if (fragment.lyricLines != null && !fragment.lyricLines.isEmpty()) {
                    fragment.lyricView.updateTime(position);
                }
            } catch (IllegalStateException ignored) {
                // Not prepared yet: the next tick tries again.
            }
        }
        fragment.handler.postDelayed(this, 1000);
    }
}
