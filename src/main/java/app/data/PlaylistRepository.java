/*
 * Stores every playlist as a single JSON array under the key "playlists" in the private
 * preferences file "playlist_record". Each change loads the whole list, edits it in memory and
 * writes the whole list back. parseList is the Gson reader that other lists reuse.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import json.JsonUtil;

/** The user's playlists, kept on the device as one JSON list in SharedPreferences. */
public final class PlaylistRepository {

    public static ArrayList parseList(Class type, String json) {
        // TypeToken.getParameterized builds the type ArrayList<type>, so Gson makes elements of
        // that class rather than maps. Gson returns null for an empty or blank string, hence the
        // fallback to a new list.
        ArrayList list = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        return list == null ? new ArrayList() : list;
    }

    public static ArrayList<PlaylistBean> loadPlaylists(Context context) {
        // A missing key reads as "" and yields a new empty list without calling Gson.
        String json = prefs(context).getString("playlists", "");
        return json.isEmpty() ? new ArrayList<>() : parseList(PlaylistBean.class, json);
    }

    public static void savePlaylists(Context context, List playlists) {
        // apply() writes to disk in the background, but the in-memory preferences hold the new
        // value at once.
        prefs(context).edit().putString("playlists", JsonUtil.toJson(playlists)).apply();
    }

    /** Adds the song to the playlist with this id, once. */
    public static void addSong(Context context, long id, MusicBean.DataBean song) {
        ArrayList<PlaylistBean> playlists = loadPlaylists(context);
        for (PlaylistBean playlist : playlists) {
            if (playlist.getId() == id) {
                // Matching uses the song's equals. An unknown id, or a song already in the list,
                // saves nothing.
                if (playlist.getSongList() == null || !playlist.getSongList().contains(song)) {
                    playlist.addSong(song);
                    savePlaylists(context, playlists);
                }
                return;
            }
        }
    }

    /** The argument itself; a null one throws NullPointerException with the message. */
    public static <T> T checkNotNull(T arg, String message) {
        return Objects.requireNonNull(arg, message);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("playlist_record", Context.MODE_PRIVATE);
    }
}
