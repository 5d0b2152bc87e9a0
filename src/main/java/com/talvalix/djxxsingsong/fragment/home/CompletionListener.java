package com.talvalix.djxxsingsong.fragment.home;

import app.playertab.PlayerFragment;

/**
 * A screen's completion listener in MusicPlayerManager.completionListeners: index 0 a PlayActivity,
 * any other a PlayerFragment. Equal by screen and index, so a screen registers once and can remove
 * itself.
 */
public final class CompletionListener implements Runnable {
    public final int index;
    public final Object value;

    public CompletionListener(Object value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                ((PlayActivity) value).onPlaybackCompleted();
                return;
            default:
                PlayerFragment fragment = (PlayerFragment) value;
                // The tab moves on only through its own list; another list is the manager's to advance.
                if ("lilv_fragment_list".equals(fragment.playbackController.playlistSource)) {
                    fragment.playNext();
                }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompletionListener && ((CompletionListener) o).value == value && ((CompletionListener) o).index == index;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(value) * 31 + index;
    }
}
