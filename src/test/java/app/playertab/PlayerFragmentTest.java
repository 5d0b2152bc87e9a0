/*
 * Drives PlayerFragment against a MusicPlayerManager that each test installs as the singleton,
 * with songs whose playback is timed by ShadowMediaPlayer so advancing the main looper's clock
 * plays them to their end. open() attaches the fragment to a bare activity and runs 10 ms of
 * posted work, after which the first song of the main list is playing. The tests cover next and
 * previous, advancing at the end of a song, a song queued from the sheet, a null or empty main
 * list, handing the controller to a new tab, and recording a download once permission is granted.
 */
package app.playertab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.MusicBean.DataBean;
import com.talvalix.djxxsingsong.bean.MusicCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.DownloadRecords;
import app.media.MusicPlayerManager;
import app.dialog.PlayerSheetDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {
    MusicPlayerManager manager;

    static DataBean song(String name) throws Exception {
        File file = File.createTempFile("song", ".mp3");
        // The file holds only three bytes; playback length comes from the 5000 ms MediaInfo
        // registered for its file URI, with no preparation delay.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        String url = file.toURI().toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // songTime 00:05 is what the duration label is expected to show, and the lrc gives one
        // lyric line at one second.
        return new Gson().fromJson("{\"title\":\"" + name + "\",\"singer\":\"S\",\"songTime\":\"00:05\",\"music\":\""
                + url + "\",\"lrc\":\"[00:01.00]" + name + " line\"}", DataBean.class);
    }

    @Before
    public void freshPlayer() {
        manager = new MusicPlayerManager();
        // A new manager per test drops the listeners and current song left by earlier tests.
        MusicPlayerManager.instance = manager;
    }

    PlayerFragment open() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        PlayerFragment fragment = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(10);
        return fragment;
    }

    static void idle(long ms) {
        // idleFor moves the looper clock forward and runs what falls due, so 5500 ms outlasts a
        // 5000 ms song and fires its completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void showsTheCurrentSongNextAndPreviousMoveAndAnEndedSongAdvancesOnceOrToTheQueuedSong() throws Exception {
        List<DataBean> list = Arrays.asList(song("a"), song("b"), song("c"));
        MusicCache.setMainMusicList(list);
        PlayerFragment fragment = open();
        assertEquals("a", fragment.titleText.getText().toString());
        assertEquals("00:05", fragment.durationText.getText().toString());
        assertEquals("a", manager.getCurrentBean().getTitle());
        assertTrue(manager.isPlaying());

        fragment.nextButton.performClick();
        idle(10);
        assertEquals("b", fragment.titleText.getText().toString());
        assertEquals("b", manager.getCurrentBean().getTitle());

        // b plays to its end: the tab moves on to c, not past it
        idle(5500);
        assertEquals("c", manager.getCurrentBean().getTitle());
        assertEquals("c", fragment.titleText.getText().toString());

        fragment.prevButton.performClick();
        idle(10);
        assertEquals("b", manager.getCurrentBean().getTitle());

        // 下一首播放 on b in its sheet: when b ends it plays again, then the list moves on to c
        fragment.moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        idle(5500);
        assertEquals("b", manager.getCurrentBean().getTitle());
        assertEquals("b", fragment.titleText.getText().toString());
        idle(5500);
        assertEquals("c", manager.getCurrentBean().getTitle());
    }

    @Test
    public void withoutTheMainListNothingPlaysAndTheButtonsDoNotCrash() {
        // The same manager serves both passes, a null list and an empty one, and in neither does
        // any of the six buttons start a song.
        for (List<DataBean> main : Arrays.asList(null, new ArrayList<DataBean>())) {
            MusicCache.setMainMusicList(main);
            PlayerFragment fragment = open();
            for (int id : new int[]{R.id.player_next, R.id.player_forward, R.id.player_play, R.id.player_collect, R.id.player_more, R.id.player_download}) {
                fragment.getView().findViewById(id).performClick();
            }
            assertEquals(null, manager.getCurrentBean());
        }
    }

    @Test
    public void aTabThatIsTakenAwayLeavesTheControllerToTheNewOne() throws Exception {
        MusicCache.setMainMusicList(Arrays.asList(song("a"), song("b")));
        PlayerFragment old = open();
        // Removing the old tab must unregister its callback, since the manager is then expected to
        // hold only the new tab's.
        old.getParentFragmentManager().beginTransaction().remove(old).commitNow();
        PlayerFragment fragment = open();
        assertEquals(Arrays.asList(fragment.playerCallback), manager.listeners);
    }

    @Test
    public void moreOpensTheSongSheetAndSaveAfterThePermissionRecordsTheDownload() throws Exception {
        MusicCache.setMainMusicList(Arrays.asList(song("a"), song("b")));
        PlayerFragment fragment = open();
        fragment.moreButton.performClick();
        PlayerSheetDialog sheet = (PlayerSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("a", sheet.titleView.getText().toString());

        // Delivers a granted storage-permission result for request code 123 directly, which starts
        // saving the current song a.
        fragment.onRequestPermissionsResult(123, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Up to 100 rounds of a 20 ms sleep and 10 ms of looper time, waiting for the background
        // save to write its record.
        for (int i = 0; i < 100 && DownloadRecords.loadDownloadList(fragment.mContext).isEmpty(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        List records = DownloadRecords.loadDownloadList(fragment.mContext);
        assertEquals(1, records.size());
        assertEquals("a", ((DataBean) records.get(0)).getTitle());
    }
}
