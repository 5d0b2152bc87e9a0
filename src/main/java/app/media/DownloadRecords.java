/*
 * Keeps the downloaded songs as one JSON string under download_song_list in the download_record
 * preferences. The newest song is first and no music value appears twice.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvalix.djxxsingsong.bean.MusicBean;

import json.JsonUtil;

import app.data.PlaylistRepository;

import java.util.ArrayList;
import java.util.List;

public abstract class DownloadRecords {

    /**
     * A missing or empty preference gives a new empty list; otherwise the JSON is parsed into
     * DataBean items.
     */
    public static ArrayList loadDownloadList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("download_record", Context.MODE_PRIVATE);
        String json = sp.getString("download_song_list", "");

        if (json.isEmpty()) {
            return new ArrayList<>();
        } else {
            return PlaylistRepository.parseList(MusicBean.DataBean.class, json);
        }
    }

    // 添加下载记录（自动去重、置顶）
    public static void addDownloadRecord(Context context, MusicBean.DataBean song) {
        // A song whose music is null never matches an existing item, so it is always added.
        if (song == null) return;

        // 1. 读取现有下载列表
        List<MusicBean.DataBean> songList = loadDownloadList(context);

        // 2. 去重：根据 getMusic() 判断是否已存在
        boolean isExist = false;
        // Example: adding a song with music b to [a, c] gives [b, a, c], while adding a again
        // leaves the list unchanged.
        for (MusicBean.DataBean item : songList) {
            if (song.getMusic() != null && song.getMusic().equals(item.getMusic())) {
                isExist = true;
                break;
            }
        }
        if (isExist) return;

        // 3. 添加到列表首位
        songList.add(0, song);

        // 4. 保存
        String json = JsonUtil.toJson(songList);
        // The whole list is serialized again and replaces the stored string.
        SharedPreferences sp = context.getSharedPreferences("download_record", Context.MODE_PRIVATE);
        sp.edit().putString("download_song_list", json).apply();
    }



}
