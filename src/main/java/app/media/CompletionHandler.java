package app.media;

import android.media.MediaPlayer;
import android.util.Log;

import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.MusicCache;
import java.util.ArrayList;
import java.util.List;

public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    public final MusicPlayerManager manager;

    public CompletionHandler(MusicPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        MusicPlayerManager player = this.manager;
        Log.d("MusicPlayerManager", "MediaPlayer onCompletion 回调触发");
        // Listeners are iterated over a copy, so they can register or unregister during callbacks
        // without a ConcurrentModificationException.
        java.util.List snapshot = new ArrayList<>(player.completionListeners);
        java.util.Iterator iterator = snapshot.iterator();

        while(iterator.hasNext()) {
            try {
                // CompletionListener: index 0 tells a PlayActivity, any other index a
                // PlayerFragment. An exception from one listener is logged and the rest still run.
                ((Runnable) iterator.next()).run();
            } catch (Exception e) {
                Log.e("MusicPlayerManager", "播放完成监听回调异常", e);
            }
        }

        // The player tab's list moves on (a queued song first) through the tab itself
        // (CompletionListener), so the manager does not advance it a second time.
        if ("lilv_fragment_list".equals(player.playlistSource)) {
            return;
        }

        // A queued song takes priority over both repeat and advance.
        if (player.playQueued()) {
            return;
        }

        // repeatMode 2 replays the current item: the playlist entry when useTrackList is set,
        // otherwise the main-list song at currentIndex. Anything thrown here is printed and
        // ignored.
        if (player.repeatMode == 2) {
            try {
                // Prefer repeating the current track list item when using playlist context
                if (player.useTrackList && player.playlist != null && player.playlistIndex >= 0) {
                    MusicBean.DataBean b = (MusicBean.DataBean) player.playlist.get(player.playlistIndex);
                    player.prepare(b.getMusic(), new PlayTask(player, b, 0));
                } else if (!player.useTrackList && player.currentIndex >= 0) {
                    List<MusicBean.DataBean> list = MusicCache.getMainMusicList();
                    if (list != null && player.currentIndex < list.size()) {
                        MusicBean.DataBean bean = (MusicBean.DataBean) list.get(player.currentIndex);
                        player.playAt(player.currentIndex, bean.getMusic());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!player.useTrackList) {
                // The AudioPlayer is paused before the next main-list song starts.
                MusicPlayerManager.pauseAudioPlayer(null);
                if (!player.playQueued()) {
                    List dataList = MusicCache.getMainMusicList();
                    if (dataList != null && !dataList.isEmpty() && player.currentIndex >= 0) {
                        int next;
                        if (player.repeatMode == 2) {
                            // Loop current
                            next = player.currentIndex;
                            MusicBean.DataBean bean = (MusicBean.DataBean) dataList.get(next);
                            player.playAt(next, bean.getMusic());
                            player.notifyListeners();
                        } else {
                            // Wraps to the first song: currentIndex 9 in a 10-song list gives (9 +
                            // 1) % 10 = 0.
                            next = (player.currentIndex + 1) % dataList.size();
                            MusicBean.DataBean bean = (MusicBean.DataBean) dataList.get(next);
                            player.playAt(next, bean.getMusic());
                            player.notifyListeners();
                        }
                    }
                }
            } else if (player.playlist != null) {
                player.playNext();
            }

            // Listeners are notified on every non-repeat completion, even when no new song was
            // started.
            player.notifyListeners();
        }
    }
}
