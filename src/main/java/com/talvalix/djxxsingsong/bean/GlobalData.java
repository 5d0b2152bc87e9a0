/*
 * Keeps the released songs in one app-wide instance, stored as JSON under "released_songs" in the
 * "global_data" preferences; loadFromLocal reads them back and saveReleasedSongs replaces and
 * writes them.
 */
package com.talvalix.djxxsingsong.bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.data.PlaylistRepository;
import json.JsonUtil;

/** App-wide data kept on the device: the released songs ("我的作品"). */
public class GlobalData {
    private static final GlobalData INSTANCE = new GlobalData();
    private List<Mp3Bean> releasedSongs = new ArrayList<>();

    public static GlobalData getInstance() {
        return INSTANCE;
    }

    public void loadFromLocal(Context context) {
        String json = context.getSharedPreferences("global_data", Context.MODE_PRIVATE).getString("released_songs", "");
        // An empty or absent entry leaves the current list in place, so a first run keeps the
        // empty list.
        if (!json.isEmpty()) {
            releasedSongs = PlaylistRepository.parseList(Mp3Bean.class, json);
        }
    }

    public List<Mp3Bean> getReleasedSongs() {
        return releasedSongs;
    }

    public void saveReleasedSongs(Context context, List<Mp3Bean> songs) {
        releasedSongs = songs;
        context.getSharedPreferences("global_data", Context.MODE_PRIVATE).edit()
                .putString("released_songs", JsonUtil.toJson(songs)).apply();
    }
}
