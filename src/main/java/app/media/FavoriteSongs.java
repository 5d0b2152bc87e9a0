/*
 * Treats the playlist named "我的喜欢" as the favourites list and edits it through PlaylistRepository:
 * load all playlists, change that one, save all of them. The playlist is found by name, not id, so
 * the first one with that name wins. addFavorite creates it at the front of the list when it is
 * missing.
 */
package app.media;

import android.content.Context;

import app.data.PlaylistRepository;

import com.talvalix.djxxsingsong.bean.MusicBean;
import com.talvalix.djxxsingsong.bean.PlaylistBean;

import java.util.ArrayList;
import java.util.List;

/** The favourite songs: the playlist "我的喜欢" of PlaylistRepository (the add-to-playlist sheet hides it). */
public final class FavoriteSongs {
    public static final String NAME = "我的喜欢";

    public static List getFavorites(Context context) {
        PlaylistBean favorites = find(PlaylistRepository.loadPlaylists(context));
        // No favourites playlist, or one whose song list is null, gives a fresh empty list rather
        // than null.
        return favorites == null || favorites.getSongList() == null ? new ArrayList() : favorites.getSongList();
    }

    public static boolean isFavorite(Context context, MusicBean.DataBean song) {
        return song != null && getFavorites(context).contains(song);
    }

    public static void addFavorite(Context context, MusicBean.DataBean song) {
        ArrayList<PlaylistBean> playlists = PlaylistRepository.loadPlaylists(context);
        PlaylistBean favorites = find(playlists);
        if (favorites == null) {
            // The song list starts as null here; the check below treats null like an empty list.
            favorites = new PlaylistBean(NAME, null);
            // Index 0 puts the favourites first among the saved playlists.
            playlists.add(0, favorites);
        }
        if (favorites.getSongList() == null || !favorites.getSongList().contains(song)) {
            favorites.addSong(song);
            PlaylistRepository.savePlaylists(context, playlists);
        }
    }

    public static void removeFavorite(Context context, MusicBean.DataBean song) {
        ArrayList<PlaylistBean> playlists = PlaylistRepository.loadPlaylists(context);
        PlaylistBean favorites = find(playlists);
        // remove returns false when the song was absent, so nothing is written in that case.
        if (favorites != null && favorites.getSongList() != null && favorites.getSongList().remove(song)) {
            PlaylistRepository.savePlaylists(context, playlists);
        }
    }

    static PlaylistBean find(List<PlaylistBean> playlists) {
        for (PlaylistBean playlist : playlists) {
            if (NAME.equals(playlist.getName())) return playlist;
        }
        return null;
    }
}
