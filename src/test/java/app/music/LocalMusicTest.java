/*
 * Drives the local-music tab, local search and the works screen under Robolectric. Each test
 * starts with no AudioPlayer singleton, with MediaStoreProvider registered under the MediaStore
 * authority, and with the media.folder system property pointing at a fresh temporary folder that
 * the scan reads. Helpers write silent WAV files, poll the main looper until background work posts
 * its result, and lay out a RecyclerView so its rows can be clicked.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AudioPlayer;

import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.bean.GlobalData;
import com.talvalix.djxxsingsong.bean.Mp3Bean;
import com.talvalix.djxxsingsong.fragment.specail.CommitmentActivity;
import com.talvalix.djxxsingsong.fragment.specail.SearchActivity;
import com.talvalix.djxxsingsong.fragment.specail.WorksActivity;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

@RunWith(RobolectricTestRunner.class)
public class LocalMusicTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AudioPlayer.instance = null;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        System.setProperty("media.folder", folder.getRoot().getPath());
    }

    /** A silent WAV file of the given length. */
    File song(String name, int seconds) throws Exception {
        // 8000 Hz, 8-bit, mono, signed, little-endian: one byte per frame, so a second of silence
        // is 8000 zero bytes and 3 seconds is 24000.
        AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
        byte[] pcm = new byte[8000 * seconds];
        File file = new File(folder.getRoot(), name);
        // The stream length is counted in frames, which equals pcm.length because each frame is
        // one byte.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length), AudioFileFormat.Type.WAVE, file);
        return file;
    }

    /** Runs the main looper until the background work has posted its result. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, about five seconds: the sleep lets the worker thread
        // run and idle() delivers whatever it posted to the main thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a condition that never became true fails the test instead of
        // falling through.
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView list, int position, int child) {
        // Without a measure and layout pass no view holders exist and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return child == 0 ? row : row.findViewById(child);
    }

    LocalMusicFragment showTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocalMusicFragment fragment = new LocalMusicFragment();
        // commitNow attaches the fragment at once, so its views and adapter exist when it is
        // returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void withThePermissionAScanListsTheSongsAndARowPlays() throws Exception {
        File first = song("First Light.wav", 3);
        song("Second Wind.wav", 2);
        // Three WAVs of 3, 2 and 1 seconds plus a text file; the scan is expected to list two
        // items, so the one-second clip and the text file are left out.
        song("Blip.wav", 1);
        new File(folder.getRoot(), "notes.txt").createNewFile();
        shadowOf(app).grantPermissions(LocalMusicFragment.storagePermissions);
        // Registers a 3000 ms duration for the first file's path so the shadow media player can
        // prepare it when its row is clicked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));

        LocalMusicFragment fragment = showTab();
        // Waits until both scanned songs are in the adapter and it no longer shows its empty view.
        await(() -> fragment.adapter.getItemCount() == 2 && !fragment.adapter.hasEmptyView());
        // contentLayout is the permission panel, hidden once storage access is granted.
        assertEquals(View.GONE, fragment.contentLayout.getVisibility());
        assertEquals("First Light.wav", ((Mp3Bean) fragment.adapter.data.get(0)).getName());
        // An empty keyword returns every stored song, showing the scan also saved both songs to
        // the database.
        assertEquals(2, LCAppcation.instance.database.musicDao().searchMp3("").size());

        row(fragment.recyclerView, 0, 0).performClick();
        // Runs the work the click posted, after which the first song is playing and marked as the
        // playing row.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayer.getInstance(app).isPlaying());
        assertEquals(0, fragment.adapter.playingIndex);

        // Ticking iv_xz on the second row selects it, which reveals the merge button.
        row(fragment.recyclerView, 1, R.id.iv_xz).performClick();
        assertEquals(View.VISIBLE, fragment.mergeSelectedButton.getVisibility());
        fragment.mergeSelectedButton.performClick();
        Intent works = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(WorksActivity.class.getName(), works.getComponent().getClassName());
        // Only the selected second row is passed to the works screen under selected_songs.
        assertEquals(Arrays.asList(fragment.adapter.data.get(1)), works.getSerializableExtra("selected_songs"));
    }

    @Test
    public void withoutThePermissionThePanelShowsAndAsks() {
        shadowOf(app).denyPermissions(LocalMusicFragment.storagePermissions);
        LocalMusicFragment fragment = showTab();
        // Without storage permission the panel shows and the song list is hidden.
        assertEquals(View.VISIBLE, fragment.contentLayout.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());

        // Rescanning first shows a dialog with the scan_permissions text, then asks for the first
        // of storagePermissions.
        fragment.rescanButton.performClick();
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tvTip);
        assertEquals(app.getString(R.string.scan_permissions), tip.getText().toString());
        assertEquals(LocalMusicFragment.storagePermissions[0], shadowOf(fragment.getActivity()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void localSearchFindsByNameAndAnEmptyKeywordClearsTheList() throws Exception {
        // Songs go straight into the database so the search does not depend on a scan.
        LCAppcation.instance.database.musicDao().insertMp3List(Arrays.asList(
                new Mp3Bean("First Light.wav", "<unknown>", "/m/First Light.wav", 3000, 1),
                new Mp3Bean("Second Wind.wav", "<unknown>", "/m/Second Wind.wav", 2000, 1)));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_search)).setText("wind");
        activity.findViewById(R.id.qm).performClick();
        await(() -> activity.adapter.getItemCount() == 1);
        assertEquals("Second Wind.wav", ((Mp3Bean) activity.adapter.data.get(0)).getName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next).getVisibility());

        ((TextView) activity.findViewById(R.id.et_search)).setText("");
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next).getVisibility());
    }

    @Test
    public void worksDeletesASongAndReleasesTheRestIntoMyWorks() {
        // Starts from an empty released list so songs released by other tests do not leak in.
        GlobalData.getInstance().saveReleasedSongs(app, new ArrayList<>());
        Mp3Bean kept = new Mp3Bean("First Light.wav", "<unknown>", "/m/First Light.wav", 3000, 1);
        ArrayList<Mp3Bean> songs = new ArrayList<>(Arrays.asList(kept, new Mp3Bean("Second Wind.wav", "<unknown>", "/m/Second Wind.wav", 2000, 1)));
        WorksActivity activity = Robolectric.buildActivity(WorksActivity.class,
                new Intent(app, WorksActivity.class).putExtra("selected_songs", songs)).setup().get();
        // iv_gd on the second row opens a confirm dialog; confirming removes that song from
        // selectedSongs.
        row(activity.findViewById(R.id.rv), 1, R.id.iv_gd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Arrays.asList(kept), activity.selectedSongs);
        // Before iv_ok has been clicked, releasing stores nothing.
        activity.findViewById(R.id.tv_released).performClick();
        assertTrue(GlobalData.getInstance().getReleasedSongs().isEmpty());

        activity.findViewById(R.id.tv_commitment).performClick();
        Intent commitment = shadowOf(activity).getNextStartedActivity();
        // CommitmentActivity is started with the intent tv_commitment sent, and shows agreement_2
        // as its content.
        TextView text = Robolectric.buildActivity(CommitmentActivity.class, commitment).setup().get().findViewById(R.id.tv_content);
        assertEquals(app.getString(R.string.agreement_2), text.getText().toString());
        // After iv_ok is clicked, the next release stores the remaining song and finishes the
        // screen.
        activity.findViewById(R.id.iv_ok).performClick();
        activity.findViewById(R.id.tv_released).performClick();
        // Reloading from storage shows the release was saved, not only kept in memory.
        GlobalData.getInstance().loadFromLocal(app);
        List<Mp3Bean> released = GlobalData.getInstance().getReleasedSongs();
        assertEquals(Arrays.asList(kept), released);
        assertTrue(activity.isFinishing());
    }
}
