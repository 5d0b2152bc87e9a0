/*
 * Holds an album's name, artist, cover id and song list, each set once in the constructor, with no
 * getters.
 */
package com.talvalix.djxxsingsong.bean;

import java.util.List;

/** The local songs of one album. */
public class AlbumBean {
    private final String albumName;
    private final String artistName;
    private final long coverId;
    private final List songs;

    public AlbumBean(String albumName, String artistName, long coverId, List songs) {
        this.albumName = albumName;
        this.artistName = artistName;
        this.coverId = coverId;
        this.songs = songs;
    }
}
