/*
 * Runnable that sets MusicPlayerManager's playback fields once a track-list song is ready, then
 * notifies listeners.
 */
package app.media;

import com.talvalix.djxxsingsong.bean.MusicBean;

import java.util.ArrayList;

public final class PlayTask implements Runnable {
    public final int mode;
    public final MusicPlayerManager manager;
    public final MusicBean.DataBean bean;


    public PlayTask(MusicPlayerManager manager, MusicBean.DataBean bean, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.bean = bean;
    }

    @Override
    public final void run() {
        // Mode 0 keeps the current playlist and index, which suits repeating an item. Any other
        // mode replaces the playlist with a one-song list holding bean at index 0, tagged
        // next_play_queue.
        switch (mode) {
            case 0: {
                MusicPlayerManager manager = this.manager;
                // Setting currentIndex to -1 together with useTrackList true tells the completion
                // logic that the main-list position no longer applies.
                manager.currentIndex = -1;
                manager.currentUrl = bean.getMusic();
                manager.playlistIndex = manager.playlistIndex;
                manager.useTrackList = true;
                manager.notifyListeners();
                return;
            }
            default: {
                MusicPlayerManager manager = this.manager;
                manager.currentIndex = -1;
                MusicBean.DataBean bean = this.bean;
                manager.currentUrl = bean.getMusic();
                manager.useTrackList = true;

                ArrayList list = new ArrayList<>();
                list.add(bean);
                manager.playlist = list;
                manager.playlistIndex = 0;
                manager.playlistSource = "next_play_queue";
                manager.notifyListeners();
            }
        }
    }
}
