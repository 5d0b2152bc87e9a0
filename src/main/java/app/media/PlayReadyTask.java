package app.media;

import java.util.List;

/**
 * Runs when MusicPlayerManager has started a song: records where the song came from. Kind 4: the
 * main list's index (playAt); kind 3: the next index of the track list (playNext); kind 5: a new
 * track list from playList.
 */
public final class PlayReadyTask implements Runnable {
    public final MusicPlayerManager manager;
    public final int kind;
    public final int index;
    public final String url;
    public final List list;
    public final String source;

    public PlayReadyTask(MusicPlayerManager manager, int index, String url, int kind) {
        this(manager, url, null, index, null, kind);
    }

    public PlayReadyTask(MusicPlayerManager manager, String url, List list, int index, String source, int kind) {
        this.manager = manager;
        this.index = index;
        this.url = url;
        this.list = list;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.currentUrl = url;
        if (kind == 4) {
            manager.currentIndex = index;
            manager.useTrackList = false;
            return;
        }
        if (kind == 5) {
            manager.playlist = list;
            manager.playlistSource = source;
        }
        manager.playlistIndex = index;
        manager.currentIndex = -1;
        manager.useTrackList = true;
    }
}
