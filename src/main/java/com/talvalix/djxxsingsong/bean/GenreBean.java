/*
 * Pairs a genre name with its song list, both set once at construction; only the name can be read.
 */
package com.talvalix.djxxsingsong.bean;

import java.util.List;

/** The local songs of one genre. */
public class GenreBean {
    private final String genreName;
    private final List songs;

    public GenreBean(String genreName, List songs) {
        this.genreName = genreName;
        this.songs = songs;
    }

    public String getGenreName() {
        return genreName;
    }
}
