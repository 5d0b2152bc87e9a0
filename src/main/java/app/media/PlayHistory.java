/*
 * Keeps the recently played songs as one JSON array under "recent_songs" in the private
 * "play_history" preferences. add moves a song to the front, so a replayed song appears once, at
 * the top. The whole list is reread and rewritten on each add, and nothing trims its length.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.PlaylistRepository;

import com.talvalix.djxxsingsong.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

/** The recently played songs ("最近播放"), newest first, each once; kept on the device as JSON. */
public final class PlayHistory {
    public static PlayHistory instance;
    public final SharedPreferences preferences;

    public PlayHistory(Context context) {
        // The application context is used so the shared instance keeps no activity alive.
        this.preferences = context.getApplicationContext().getSharedPreferences("play_history", Context.MODE_PRIVATE);
    }

    public static synchronized PlayHistory getInstance(Context context) {
        if (instance == null) {
            instance = new PlayHistory(context);
        }
        return instance;
    }

    public ArrayList<MusicBean.DataBean> getRecentSongs() {
        String json = preferences.getString("recent_songs", "");
        return json.isEmpty() ? new ArrayList<>() : PlaylistRepository.parseList(MusicBean.DataBean.class, json);
    }

    public void add(MusicBean.DataBean song) {
        if (song == null) return;
        ArrayList<MusicBean.DataBean> songs = getRecentSongs();
        // Matching uses the song's equals; if the song is absent, nothing is removed.
        songs.remove(song);
        songs.add(0, song);
        save(songs);
    }

    public void save(List songs) {
        preferences.edit().putString("recent_songs", JsonUtil.toJson(songs)).apply();
    }
}
