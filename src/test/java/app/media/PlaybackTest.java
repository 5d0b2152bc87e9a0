/*
 * Runs MusicPlayerManager and AudioPlayer under Robolectric. There ShadowMediaPlayer plays
 * registered fake media, and idling the main looper advances playback time. Each test installs a
 * fresh manager as the singleton and clears the PlayStats and AudioPlayer singletons. Every
 * listener callback is recorded as the title, with " paused" added when not playing. The tests
 * cover list order with wrap-around, repeat-one, the play-next queue, completion, and pause and
 * resume with listening time. They also cover a local content URI taking over from the online
 * player.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import com.talvalix.djxxsingsong.bean.Mp3Bean;
import com.talvalix.djxxsingsong.bean.MusicBean.DataBean;
import com.talvalix.djxxsingsong.bean.MusicCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    final Context context = RuntimeEnvironment.getApplication();
    final MusicPlayerManager manager = new MusicPlayerManager();
    final List<DataBean> list = Arrays.asList(song("a"), song("b"), song("c"));
    final List<String> heard = new ArrayList<>();

    static DataBean song(String name) {
        DataBean song = StoresTest.song(name);
        // MediaInfo(5000, 0) gives this source a 5000 ms duration and no preparation delay, so the
        // shadow player knows it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getMusic()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return song;
    }

    @Before
    public void listen() {
        // Cleared so these singletons are rebuilt per test and no stats carry over.
        PlayStats.instance = null;
        AudioPlayer.instance = null;
        MusicPlayerManager.instance = manager;
        manager.addListener((song, playing) -> heard.add(song == null ? null : song.getTitle() + (playing ? "" : " paused")));
        heard.clear();
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String playing() {
        return manager.getCurrentBean().getTitle();
    }

    @Test
    public void aListPlaysFromAnIndexThenNextRepeatAndThePlayNextQueue() {
        manager.playList(context, list, 1, "play_activity");
        // Ten milliseconds is enough because preparation has no delay.
        idle(10);
        assertEquals("b", playing());
        assertTrue(manager.isPlaying());
        assertEquals("b", heard.get(heard.size() - 1));

        manager.playNext();
        idle(10);
        assertEquals("c", playing());
        manager.playNext();
        // After the last song, next wraps to the first: b, then c, then a.
        idle(10);
        assertEquals("a", playing());

        // Repeat mode 2 keeps the current song on next, so a stays a.
        manager.repeatMode = 2;
        manager.playNext();
        idle(10);
        assertEquals("a", playing());

        DataBean queued = song("q");
        manager.enqueue(queued);
        // The same song is enqueued twice, yet one playNext is expected to leave the queue empty.
        manager.enqueue(queued);
        manager.playNext();
        idle(10);
        assertEquals("q", playing());
        assertEquals("next_play_queue", manager.playlistSource);
        assertTrue(manager.queue.isEmpty());
    }

    @Test
    public void aCompletedSongAdvancesExactlyOnceAndRepeatOneReplaysIt() {
        int[] completions = {0};
        manager.completionListeners.add((Runnable) () -> completions[0]++);
        manager.playList(context, list, 0, "play_activity");
        idle(10);

        // 5100 ms passes the 5000 ms end once, so the listener fires once and playback moves from
        // a to b.
        idle(5100);
        assertEquals(1, completions[0]);
        assertEquals("b", playing());
        assertTrue(manager.isPlaying());

        manager.repeatMode = 2;
        // With repeat-one, the next completion replays b instead of moving to c.
        idle(5100);
        assertEquals(2, completions[0]);
        assertEquals("b", playing());
        assertTrue(manager.isPlaying());
    }

    @Test
    public void pauseAndResumeAndListeningTimeCountedOnce() {
        MusicCache.setMainMusicList(list);
        manager.playAt(0, list.get(0).getMusic());
        idle(2500);
        assertEquals("a", playing());

        manager.pause();
        assertFalse(manager.isPlaying());
        assertEquals("a paused", heard.get(heard.size() - 1));
        long counted = PlayStats.instance.preferences.getLong("total_seconds", 0);
        // 2500 ms of playing is counted as 3 seconds when pausing.
        assertEquals(3, counted);
        idle(3000);
        // Three more seconds while paused must add nothing, so time is counted once.
        assertEquals(counted, PlayStats.instance.preferences.getLong("total_seconds", 0));

        manager.resume();
        assertTrue(manager.isPlaying());
        assertEquals("a", heard.get(heard.size() - 1));

        manager.playNext();
        idle(10);
        assertEquals("b", playing());
    }

    @Test
    public void aLocalContentUriPlaysAndPausesTheOnlineSong() {
        manager.playList(context, list, 0, "play_activity");
        idle(10);
        Uri uri = Uri.parse("content://media/external/audio/media/5");
        // Registers the content URI through the context-aware data source so AudioPlayer's player
        // can open it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(5000, 0));

        AudioPlayer.getInstance(context).playLocalPath(uri.toString());
        idle(10);
        assertTrue(AudioPlayer.getInstance(context).isPlaying());
        // Starting local playback is expected to pause the online manager.
        assertFalse(manager.isPlaying());

        AudioPlayer audio = AudioPlayer.getInstance(context);
        Uri broken = Uri.parse("content://media/external/audio/media/6");
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(5000, 100);
        // A 100 ms preparation delay, then an error 1 ms into playback.
        info.scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, broken), info);
        audio.playlist = Arrays.asList(new Mp3Bean("Broken.wav", "<unknown>", broken.toString(), 5000, 1));
        audio.setCurrentPosition(0);
        audio.playLocalPath(broken.toString());
        MediaPlayer failed = audio.mediaPlayer;
        idle(500);
        // After the error, the test expects the same player object to remain and playback to stay
        // stopped.
        assertSame(failed, audio.mediaPlayer);
        assertFalse(audio.isPlaying());
    }
}
