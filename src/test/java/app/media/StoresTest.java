/*
 * Checks that play history, favourites, playlists and download records written through the
 * Robolectric application context are read back after the in-memory history is dropped, and that
 * list lookups match songs by equality rather than identity. Songs come from JSON through Gson, so
 * only their title and music fields are set. Nulling PlayHistory.instance forces the next
 * getInstance to build a new object from what was stored.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.data.PlaylistRepository;

import com.google.gson.Gson;
import com.talvalix.djxxsingsong.bean.MusicBean.DataBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * The name is pasted into the JSON unescaped, so it must not contain quotes or backslashes.
     */
    static DataBean song(String name) {
        return new Gson().fromJson("{\"title\":\"" + name + "\",\"music\":\"http://127.0.0.1/" + name + ".mp3\"}", DataBean.class);
    }

    @Test
    public void historyFavouritesPlaylistsAndDownloadsSurviveAReload() {
        DataBean a = song("a"), b = song("b");
        PlayHistory.instance = null;
        PlayHistory.getInstance(context).add(a);
        PlayHistory.getInstance(context).add(b);
        // Adding a again leaves one copy of it, moved ahead of b, which is why the reloaded
        // history reads [a, b].
        PlayHistory.getInstance(context).add(a);
        PlaylistBean mine = new PlaylistBean("P", null);
        PlaylistRepository.savePlaylists(context, Arrays.asList(mine));
        FavoriteSongs.addFavorite(context, b);
        PlaylistRepository.addSong(context, mine.getId(), a);
        // The second add of the same song leaves one copy in the playlist, as the check of its
        // song list expects.
        PlaylistRepository.addSong(context, mine.getId(), a);
        DownloadRecords.addDownloadRecord(context, a);
        // Recording the same download twice also leaves a single record.
        DownloadRecords.addDownloadRecord(context, a);

        PlayHistory.instance = null;
        assertEquals(Arrays.asList(a, b), PlayHistory.getInstance(context).getRecentSongs());
        assertTrue(FavoriteSongs.isFavorite(context, b));
        assertFalse(FavoriteSongs.isFavorite(context, a));
        List<PlaylistBean> playlists = PlaylistRepository.loadPlaylists(context);
        // The favourites list comes back first under FavoriteSongs.NAME, ahead of the saved
        // playlist P.
        assertEquals(Arrays.asList(FavoriteSongs.NAME, "P"), Arrays.asList(playlists.get(0).getName(), playlists.get(1).getName()));
        assertEquals(Arrays.asList(a), playlists.get(1).getSongList());
        assertEquals(Arrays.asList(a), DownloadRecords.loadDownloadList(context));

        FavoriteSongs.removeFavorite(context, b);
        assertTrue(FavoriteSongs.getFavorites(context).isEmpty());
    }

    @Test
    public void aSongIsFoundInAListAfterASerializableRoundTrip() throws Exception {
        DataBean a = song("a");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(a);
        // The copy is a different object with the same fields, so isFavorite finding it and
        // indexOf returning 1 show that matching uses equals.
        DataBean copy = (DataBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        FavoriteSongs.addFavorite(context, a);
        assertTrue(FavoriteSongs.isFavorite(context, copy));
        assertEquals(1, Arrays.asList(song("b"), a).indexOf(copy));
    }
}
