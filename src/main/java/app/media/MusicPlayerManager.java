/*
 * Process-wide singleton that drives one MediaPlayer over two sources. One is the shared main list
 * from MusicCache, addressed by currentIndex. The other is a caller-supplied playlist, addressed
 * by playlistIndex, and useTrackList chooses which one getCurrentBean and playNext consult. Every
 * play path goes through prepare, which resumes, reuses or resets the player and hands a follow-up
 * task to a PrepareCallback registered as the prepared listener. A FIFO queue takes precedence
 * over both lists in playNext, and notifyListeners reports the song matching currentUrl and
 * whether the player is running.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.player.RunnableTask;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.MusicBean.DataBean;
import com.talvalix.djxxsingsong.bean.MusicCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MusicPlayerManager {
    /**
     * volatile so the double-checked locking in getInstance never lets another thread see a partly
     * built instance.
     */
    public static volatile MusicPlayerManager instance;
    public List playlist;
    public String playlistSource;
    public MediaPlayer player;
    public RunnableTask progressTicker;
    public long playStartTime;
    public boolean isTiming;
    /**
     * Starts at 1; playNext treats only the value 2 specially.
     */
    public int repeatMode;
    /**
     * True while a caller-supplied playlist is in use instead of the MusicCache main list.
     */
    public boolean useTrackList;
    public int playlistIndex;
    /**
     * Null means nothing is loaded, and getCurrentBean then returns null.
     */
    public String currentUrl;
    public final ArrayList completionListeners;
    public final ArrayList listeners;
    /**
     * Bound to the main looper; the progress ticker is posted and removed through it.
     */
    public final Handler handler;
    /**
     * Songs queued by enqueue, played in FIFO order by playQueued; no two queued songs share a
     * music URL.
     */
    public final LinkedList queue;
    public int currentIndex;

    public MusicPlayerManager() {
        this.completionListeners = new ArrayList();
        this.listeners = new ArrayList<>();
        this.currentIndex = -1;
        this.repeatMode = 1;
        this.useTrackList = false;
        this.playlistIndex = -1;
        this.currentUrl = null;
        this.handler = new Handler(Looper.getMainLooper());
        this.queue = new LinkedList<>();
    }

    /**
     * The lock is taken only while no instance exists; the second null check stops two threads
     * that both passed the first from each creating one.
     */
    public static MusicPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MusicPlayerManager.class) {
                if (instance == null) {
                    instance = new MusicPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Pauses the separate AudioPlayer singleton, using the application instance when no context is
     * given; any exception is swallowed so playback calls go on regardless.
     */
    public static void pauseAudioPlayer(Context context) {
        try {
            AudioPlayer ap = AudioPlayer.getInstance(context != null
                ? context : LCAppcation.instance);
            if (ap != null) ap.pause();
        } catch (Exception ignored) {}
    }

    /**
     * A listener already registered is ignored. A new one is called at once with the current song
     * and playing state, so it does not wait for the next change.
     */
    public final void addListener(PlayRequestListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);

            boolean playing = this.isPlaying();

            DataBean currentSong = this.getCurrentBean();
            listener.onSongSelected(currentSong, playing);
        }
    }

    /**
     * Beans without a music URL are ignored, and so is a bean whose URL is already queued:
     * enqueuing the same song twice queues it once.
     */
    public final void enqueue(DataBean bean) {
        if (bean != null && bean.getMusic() != null && !bean.getMusic().isEmpty()) {
            Iterator iterator = this.queue.iterator();

            while(iterator.hasNext()) {
                DataBean item = (DataBean)iterator.next();
                if (item.getMusic().equals(bean.getMusic())) {
                    return;
                }
            }

            this.queue.offer(bean);
        }
    }

    /**
     * Checks the remembered index first, then searches by URL and updates the index: if the
     * playing URL moved from position 2 to 5 of the playlist, playlistIndex becomes 5. With
     * useTrackList set and no match, the main list is not consulted and null is returned.
     */
    public final DataBean getCurrentBean() {
        if (this.currentUrl == null) {
            return null;
        } else {
            if (this.useTrackList && this.playlist != null && this.playlist.size() > 0) {
                if (this.playlistIndex >= 0 && this.playlistIndex < this.playlist.size()) {
                    DataBean bean = (DataBean)this.playlist.get(this.playlistIndex);
                    if (bean != null && this.currentUrl.equals(bean.getMusic())) {
                        return bean;
                    }
                }

                Iterator iterator = this.playlist.iterator();

                while(iterator.hasNext()) {
                    DataBean bean = (DataBean)iterator.next();
                    if (bean != null && this.currentUrl.equals(bean.getMusic())) {
                        this.playlistIndex = this.playlist.indexOf(bean);
                        return bean;
                    }
                }
            }

            if (!this.useTrackList && this.currentIndex >= 0) {
                List<DataBean> mainList = MusicCache.getMainMusicList();
                if (mainList != null && this.currentIndex < mainList.size()) {
                    DataBean bean = mainList.get(this.currentIndex);
                    if (bean != null && this.currentUrl.equals(bean.getMusic())) {
                        return bean;
                    }
                }

                if (mainList != null) {
                    for(int i = 0; i < mainList.size(); ++i) {
                        DataBean bean = mainList.get(i);
                        if (bean != null && this.currentUrl.equals(bean.getMusic())) {
                            this.currentIndex = i;
                            return bean;
                        }
                    }
                }
            }

            return null;
        }
    }

    public final boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    public final void notifyListeners() {
        boolean playing = this.isPlaying();
        DataBean currentSong = this.getCurrentBean();

        // Iterates over a copy so a listener may add or remove listeners during its callback; a
        // listener that throws is logged and the rest are still called.
        for(PlayRequestListener listener : new ArrayList<PlayRequestListener>(this.listeners)) {
            try {
                listener.onSongSelected(currentSong, playing);
            } catch (Exception e) {
                Log.e("MusicPlayerManager", "全局播放状态监听回调异常", e);
            }
        }
    }

    /**
     * Acts only when the player is running: it closes timing, stops the progress ticker, pauses
     * and notifies listeners; otherwise nothing changes beyond pausing AudioPlayer.
     */
    public final void pause() {
        pauseAudioPlayer(null);
        if (this.player != null && this.player.isPlaying()) {
            this.recordPlayTime(LCAppcation.instance);
            if (this.progressTicker != null) this.handler.removeCallbacks(this.progressTicker);
            this.player.pause();
            this.notifyListeners();
        }
    }

    /**
     * An index outside the main list or an empty URL makes this a no-op, apart from the
     * recordPlayTime call above. The same index and URL while already playing also leaves playback
     * untouched.
     */
    public final void playAt(int index, String url) {
        this.recordPlayTime(LCAppcation.instance);
        List<DataBean> list = MusicCache.getMainMusicList();

        if (index >= 0 && index < list.size() && url != null && !url.isEmpty()) {
            boolean needReplay = true;
            if (index == this.currentIndex && this.player != null && this.player.isPlaying() && url.equals(this.currentUrl)) {
                needReplay = false;
            }

            // If only the index differs but the URL is the same, the player is not stopped.
            // prepare then finds the same URL still playing and runs the task at once without
            // reloading.
            if (index != this.currentIndex || !url.equals(this.currentUrl)) {
                this.currentIndex = -1;
                if (!url.equals(this.currentUrl) && this.player != null) {
                    try {
                        if (this.player.isPlaying()) this.player.stop();
                    } catch (Exception ignored) {
                    }
                }
            }

            if (needReplay) {
                try {
                    PlayReadyTask prepare = new PlayReadyTask(this, index, url, 4);
                    this.prepare(url, prepare);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * A start index outside the list throws and is caught here, so the call quietly does nothing.
     * If the start song is already playing, only the playlist fields are switched and listeners
     * notified, so playback continues without restarting.
     */
    public final void playList(Context context, List list, int startIndex, String source) {
        this.recordPlayTime(LCAppcation.instance);
        pauseAudioPlayer(context);

        try {
            if (startIndex < 0 || startIndex >= list.size()) {
                throw new IndexOutOfBoundsException("Invalid start index: " + startIndex);
            }

            DataBean startBean = (DataBean)list.get(startIndex);
            String startUrl = startBean.getMusic();
            boolean needReplay = true;
            Runnable prepare;

            if (this.player != null && this.player.isPlaying() && startUrl.equals(this.currentUrl)) {
                needReplay = false;
            }

            if (!needReplay) {
                this.playlist = list;
                this.playlistIndex = startIndex;
                this.playlistSource = source;
                this.useTrackList = true;
                this.notifyListeners();
                return;
            }

            // Otherwise the list, start index and source go to the PlayReadyTask that prepare runs
            // once the start song is ready.
            prepare = new PlayReadyTask(this, startUrl, list, startIndex, source, 5);
            this.prepare(startUrl, prepare);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The head bean is removed before it is checked, so a bean with a null URL, or one whose
     * prepare throws, is dropped from the queue and false is returned.
     */
    public final boolean playQueued() {
        pauseAudioPlayer(null);
        if (this.queue.isEmpty()) {
            return false;
        } else {
            DataBean bean = (DataBean)this.queue.poll();
            if (bean != null && bean.getMusic() != null) {
                try {
                    Runnable prepare = new PlayTask(this, bean,1);
                    this.prepare(bean.getMusic(), prepare);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return false;
        }
    }

    /**
     * Sources are tried in a fixed order: the queue, then repeat mode 2, then the main list, then
     * the playlist.
     */
    public final boolean playNext() {
        pauseAudioPlayer(null);
        if (this.playQueued()) {
            return true;
        } else if (this.repeatMode == 2) {
            // Mode 2 replays the current track of the playlist.
            if (this.playlist != null && this.playlistIndex >= 0 && this.playlistIndex < this.playlist.size()) {
                DataBean bean = (DataBean)this.playlist.get(this.playlistIndex);

                try {
                    Runnable prepare = new PlayTask(this, bean,0);
                    this.prepare(bean.getMusic(), prepare);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return false;
        } else if (!this.useTrackList) {
            // Main-list playback moves on through playAt, wrapping as a completed song does.
            List<DataBean> mainList = MusicCache.getMainMusicList();
            if (mainList == null || mainList.isEmpty()) return false;
            // Wraps to the start: with 10 songs, index 9 gives 0, and index -1 (nothing played)
            // also gives 0.
            int next = (this.currentIndex + 1) % mainList.size();
            this.playAt(next, mainList.get(next).getMusic());
            return true;
        } else if (this.playlist == null || this.playlist.isEmpty()) {
            return false;
        } else {
            // Same wrap for the playlist: index 4 in a list of 5 gives 0.
            int nextIndex = (this.playlistIndex + 1) % this.playlist.size();
            DataBean bean = (DataBean)this.playlist.get(nextIndex);

            try {
                PlayReadyTask prepare = new PlayReadyTask(this, nextIndex, bean.getMusic(), 3);
                this.prepare(bean.getMusic(), prepare);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Four cases: no player creates one; a different URL stops and resets the player; the same URL
     * already playing runs onReady immediately; the same URL paused resumes in place unless it has
     * reached the end. Only the creation and reset cases load the URL and prepare asynchronously.
     */
    public final void prepare(String url, Runnable onReady) throws IOException {
        if (this.player == null) {
            this.player = new MediaPlayer();
            this.attachListeners();
        } else if (!url.equals(this.currentUrl)) {
            try {
                if (this.player.isPlaying()) this.player.stop();
            } catch (Exception ignored) {}
            this.player.reset();
            this.attachListeners();
        } else if (this.player.isPlaying()) {
            onReady.run();
            return;
        } else {
            // A paused track within 100 ms of its end is reset and reloaded rather than resumed:
            // with duration 200000 and position 199950 it starts over. An unknown duration (0 or
            // less) simply resumes.
            try {
                int position = this.player.getCurrentPosition();
                int duration = this.player.getDuration();
                if (duration <= 0) {
                    this.player.start();
                    onReady.run();
                    this.notifyListeners();
                    return;
                }
                if (position < duration - 100) {
                    this.player.start();
                    onReady.run();
                    this.notifyListeners();
                    return;
                }
                this.player.reset();
                this.attachListeners();
            } catch (IllegalStateException e) {
                this.player.reset();
                this.attachListeners();
            }
        }

        // setDataSource can throw IOException, which passes to the caller; every caller in this
        // class catches it.
        this.player.setDataSource(url);
        this.player.setAudioAttributes((new AudioAttributes.Builder())
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
        this.attachListeners();
        // Preparation is asynchronous, so onReady runs from PrepareCallback rather than before
        // this method returns.
        this.player.prepareAsync();
        this.player.setOnPreparedListener(new PrepareCallback(this, url, onReady));
    }

    /**
     * Acts only when something is loaded and paused. playStartTime is set only when no timing span
     * is open, and the old ticker is removed before a new RunnableTask (kind 5) is posted, so at
     * most one ticker runs at a time.
     */
    public final void resume() {
        pauseAudioPlayer(null);
        if (this.player != null && !this.player.isPlaying() && this.currentUrl != null) {
            this.player.start();
            if (!this.isTiming) {
                this.isTiming = true;
                this.playStartTime = System.currentTimeMillis();
            }
            if (this.progressTicker != null) this.handler.removeCallbacks(this.progressTicker);
            this.progressTicker = new RunnableTask(this, 5);
            this.handler.post(this.progressTicker);
            this.notifyListeners();
        }
    }

    /**
     * The position is in milliseconds; nothing happens without a player, and a seek in an invalid
     * state is logged and ignored.
     */
    public final void seekTo(int ms) {
        if (this.player != null) {
            try {
                this.player.seekTo(ms);
            } catch (IllegalStateException e) {
                Log.e("MusicPlayerManager", "跳转进度失败", e);
            }
        }
    }

    /**
     * Installs a fresh CompletionHandler and PlayerErrorListener; prepare calls this after each
     * creation or reset of the player.
     */
    public final void attachListeners() {
        this.player.setOnCompletionListener(new CompletionHandler(this));
        this.player.setOnErrorListener(new PlayerErrorListener(this, 2));
    }

    // Closes the timing span. The listening time itself is added second by second by the progress
    // ticker (RunnableTask kind 5) while a song plays, so it is not added again here.
    public final void recordPlayTime(LCAppcation context) {
        this.isTiming = false;
    }
}
