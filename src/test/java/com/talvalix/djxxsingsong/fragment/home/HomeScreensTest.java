/*
 * Runs the Home tab and the screens it opens under Robolectric, against a StandInBackend started
 * fresh for each test on the backend-data stubs. setUp points backend.url at that backend, gives
 * every media source a 60-second duration, and clears the static player and main song list;
 * tearDown stops the backend. Tests compare what the screens hold with the list songs() reads
 * straight from the backend. Background work is waited for with await, which pumps the main
 * looper.
 */
package com.talvalix.djxxsingsong.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.StandInBackend;

import com.google.gson.Gson;
import com.hw.lrcviewlib.LrcRow;
import com.hw.lrcviewlib.LrcView;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.MusicCache;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.media.DownloadRecords;
import app.media.FavoriteSongs;
import app.media.MusicPlayerManager;
import app.media.PlayHistory;
import util.ToastUtil;

/** The Home tab and the screens it opens, on the stand-in backend's songs. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend(new File("stubs/backend-data"), new File("target/backend-records")).start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Both are static, so clearing them keeps one test's player and song list out of the next.
        MusicPlayerManager.instance = null;
        MusicCache.setMainMusicList(null);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    /** Runs the main looper until done holds (background work posts its result there). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 25 ms sleeps, about 5 seconds. It then idles once more and
        // fails with "timed out" if done still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The backend's songs, straight from its song list. */
    private List<MusicBean.DataBean> songs() throws Exception {
        // Reads loadMusicList outside the app, giving a separate copy to compare with what the
        // screens show.
        URL url = new URL("http://127.0.0.1:" + backend.port() + "/android-api/music/loadMusicList");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, MusicBean.class).getData();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PlayActivity playScreen(List<MusicBean.DataBean> list, int position) {
        // The list is cast to Serializable so the matching putExtra overload carries it.
        // is_playing true asks the screen to start playing.
        Intent intent = new Intent().putExtra("music_list", (Serializable) list).putExtra("current_position", position)
                .putExtra("is_playing", true);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    @Test
    public void homeListLoadsAndAGridSongsPlayButtonOpensThePlayScreenOnIt() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // HomeFragment loads its list in the background; musicList becoming non-null marks the
        // load as done.
        await(() -> home.musicList != null);

        assertEquals(songs(), MusicCache.getMainMusicList());
        assertEquals(home.musicList.get(0).getTitle(), home.titleText.getText().toString());
        assertEquals(home.randomSongs.size(), home.gridAdapter.getItemCount());

        // a pick from a longer list comes in another order than the list's
        Collections.reverse(home.randomSongs);
        // Reversing randomSongs puts a different song at grid position 0, so the check below
        // catches a position that does not match the list that was sent.
        home.gridAdapter.notifyDataSetChanged();
        RecyclerView grid = home.randomRecycler;
        // The grid is measured and laid out by hand so its view holders exist before one is looked
        // up.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bf).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        List<?> list = (List<?>) started.getSerializableExtra("music_list");
        // Whatever list the button sends, the song at current_position in it must be the grid's
        // first song.
        assertEquals(home.randomSongs.get(0), list.get(started.getIntExtra("current_position", -1)));

        // the view gone, the shared player no longer calls (and holds) this fragment
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // Any listener left on the shared player whose host is this fragment fails the test.
        for (Object listener : MusicPlayerManager.getInstance().listeners) {
            assertFalse(listener instanceof HomeSongListener && ((HomeSongListener) listener).host == home);
        }
    }

    @Test
    public void rankingsPlayAllStartsTheListFromTheTop() throws Exception {
        ArrayList<MusicBean.DataBean> list = new ArrayList<>(songs());
        Intent intent = new Intent().putExtra("position", 0).putExtra("random_music_list", list);
        RankingsActivity rankings = Robolectric.buildActivity(RankingsActivity.class, intent).setup().get();
        // tv_num shows the song count followed by 首.
        assertEquals(list.size() + "首", text(rankings, R.id.tv_num));

        rankings.findViewById(R.id.iv_activity_bf).performClick();
        Intent started = shadowOf(rankings).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        // The whole list is sent, equal element by element, with current_position 0.
        assertEquals(list, started.getSerializableExtra("music_list"));
        assertEquals(0, started.getIntExtra("current_position", -1));
    }

    @Test
    public void searchFindsBySingerAndSaysSoWhenNothingMatches() throws Exception {
        MusicCache.setMainMusicList(songs());
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();

        ((TextView) search.findViewById(R.id.qm_search)).setText(" tone TRIO ");
        search.findViewById(R.id.tv_ss).performClick();
        assertEquals(2, search.adapter.getItemCount());
        for (MusicBean.DataBean song : search.searchResults) {
            assertEquals("Tone Trio", song.getSinger());
        }

        ((TextView) search.findViewById(R.id.qm_search)).setText("nobody sings this");
        search.findViewById(R.id.tv_ss).performClick();
        assertEquals(0, search.adapter.getItemCount());
        // When nothing matches, the adapter empties and a toast reports that no song was found.
        assertEquals("未找到匹配的歌曲", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playScreenGoesToTheNextSongAndBackRecordsThemAndTogglesTheFavourite() throws Exception {
        List<MusicBean.DataBean> list = songs();
        PlayActivity play = playScreen(list, 0);
        // The shared player's current song confirms that position 0 is playing before the screen
        // is checked.
        await(() -> list.get(0).equals(MusicPlayerManager.getInstance().getCurrentBean()));
        assertEquals(list.get(0).getTitle(), text(play, R.id.tv_sing_name));
        // the line being sung (white) shows against the screen's background
        assertNotEquals(((LrcView) play.findViewById(R.id.lrcView)).getLrcSetting().currentTextColor,
                ((ColorDrawable) play.findViewById(R.id.main).getBackground()).getColor());

        play.findViewById(R.id.iv_next).performClick();
        await(() -> list.get(1).equals(play.currentSong));
        assertEquals(list.get(1).getTitle(), text(play, R.id.tv_sing_name));
        // Play history lists the newest song first, so the song just reached is at index 0.
        assertEquals(list.get(1), PlayHistory.getInstance(play).getRecentSongs().get(0));

        play.findViewById(R.id.iv_prev).performClick();
        await(() -> list.get(0).equals(MusicPlayerManager.getInstance().getCurrentBean()));
        assertEquals(list.get(0).getTitle(), text(play, R.id.tv_sing_name));
        // Going back also reloads the lyrics: the first row must match the first line
        // ToastUtil.parseLyrics gives for the song's lrc.
        assertEquals(ToastUtil.parseLyrics(list.get(0).getLrc()).get(0).content, ((LrcRow) play.lyrics.get(0)).content);
        assertEquals(list.get(0), PlayHistory.getInstance(play).getRecentSongs().get(0));

        play.findViewById(R.id.iv_collection).performClick();
        assertTrue(FavoriteSongs.isFavorite(play, list.get(0)));
        play.findViewById(R.id.iv_collection).performClick();
        assertFalse(FavoriteSongs.isFavorite(play, list.get(0)));
    }

    @Test
    public void aDownloadLandsInDownloadsAndInLocalDownloads() throws Exception {
        List<MusicBean.DataBean> list = songs();
        PlayActivity play = playScreen(list, 2);
        MusicBean.DataBean song = list.get(2);
        // The file is expected in the public Downloads directory, named after the song title with
        // .mp3 added.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), song.getTitle() + ".mp3");

        play.findViewById(R.id.iv_download).performClick();
        // A first DownloadRecords entry marks the background download as done, and a non-empty
        // file shows that bytes were written.
        await(() -> !DownloadRecords.loadDownloadList(play).isEmpty());
        assertEquals(song, DownloadRecords.loadDownloadList(play).get(0));
        assertTrue(file.length() > 0);
    }
}
