/*
 * Keeps the progress bar and elapsed-time label of either the player screen or the player tab in
 * step with the user's drag; one instance serves either target, chosen by type. While the thumb
 * moves, each progress change rewrites the time label. Touching the bar sets a seeking flag and
 * removes the pending progress runnable, so it cannot move the thumb under the finger. Releasing
 * clears the flag, seeks the player to the chosen millisecond and starts the progress updates
 * again.
 */
package com.talvalix.djxxsingsong.fragment.home;

import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvalix.djxxsingsong.databinding.ActivityPlayBinding;
import app.playertab.PlayerFragment;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    // 0: target is a PlayActivity, otherwise a PlayerFragment
    public final int type;
    public final Object target;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                TextView textView = ((ActivityPlayBinding) PlayActivity.getBinding((PlayActivity) this.target)).tvTimeStrat;
                // Progress is in milliseconds, and integer division drops the fraction: 125432
                // becomes 125 s and shows as "02:05". Minutes are not wrapped, so 100 minutes or
                // more print with three digits.
                long seconds = progress / 1000;
                textView.setText(String.format("%02d:%02d", Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)));
                return;
            default:
                TextView tabTimeText = ((PlayerFragment) this.target).currentTimeText;
                // Same mm:ss formatting as above, written to the tab's label.
                long tabSeconds = progress / 1000;
                tabTimeText.setText(String.format("%02d:%02d", Long.valueOf(tabSeconds / 60), Long.valueOf(tabSeconds % 60)));
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                PlayActivity playActivity = (PlayActivity) this.target;
                playActivity.userSeeking = true;
                Handler handler = playActivity.handler;
                // Both must exist; if no updater was ever created there is nothing to stop.
                if (handler != null && playActivity.progressUpdater != null) {
                    handler.removeCallbacks(playActivity.progressUpdater);
                    return;
                }
                return;
            default:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                playerFragment.progressFrozen = true;
                if (playerFragment.handler != null && playerFragment.progressRunnable != null) {
                    playerFragment.handler.removeCallbacks(playerFragment.progressRunnable);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                PlayActivity playActivity = (PlayActivity) this.target;
                playActivity.userSeeking = false;
                // userSeeking is cleared before the check below, so that branch always runs and the
                // update loop restarts after each seek.
                playActivity.playerManager.seekTo(seekBar.getProgress());
                if (!playActivity.userSeeking) {
                    if (playActivity.handler != null && playActivity.progressUpdater != null) {
                        // The old runnable is removed first, so two update loops never run on the
                        // same handler.
                        playActivity.handler.removeCallbacks(playActivity.progressUpdater);
                    }
                    // A new updater is created on each release and posted at once, so the label
                    // and bar catch up right after the seek.
                    playActivity.progressUpdater = new app.media.ProgressUpdater(playActivity, 12);
                    playActivity.handler.post(playActivity.progressUpdater);
                    return;
                }
                return;
            default:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                playerFragment.progressFrozen = false;
                playerFragment.playbackController.seekTo(seekBar.getProgress());
                // Restarts the tab's update loop that onStartTrackingTouch stopped.
                playerFragment.scheduleProgressUpdate();
                return;
        }
    }

    public ProgressSeekListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
