/*
 * Stores a playlist's name, cover string and songs; the song list stays null until addSong creates
 * it or setSongList sets it. The id comes from the clock at construction, so two playlists created
 * in the same millisecond get the same id.
 */
package com.talvalix.djxxsingsong.bean;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A playlist of the user's; the cover is kept as a string, since a Uri is not Serializable. */
public class PlaylistBean implements Serializable {
    private final long id = System.currentTimeMillis();
    private String name;
    private String coverUriStr;
    private List<MusicBean.DataBean> songList;

    public PlaylistBean(String name, Uri cover) {
        this.name = name;
        // A null cover stays null instead of becoming the text "null".
        this.coverUriStr = cover == null ? null : cover.toString();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUriStr() {
        return coverUriStr;
    }

    public List<MusicBean.DataBean> getSongList() {
        return songList;
    }

    public void setSongList(List<MusicBean.DataBean> songList) {
        this.songList = songList;
    }

    public void addSong(MusicBean.DataBean song) {
        if (songList == null) {
            songList = new ArrayList<>();
        }
        songList.add(song);
    }

    public int getSongCount() {
        // A null list counts as 0 songs.
        return songList == null ? 0 : songList.size();
    }
}
