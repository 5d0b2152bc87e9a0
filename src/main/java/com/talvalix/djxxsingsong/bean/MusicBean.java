/*
 * Models the song-list response: a code string and a list of songs whose text fields are read only
 * through getters. Songs compare and hash by the music field alone, so contains, indexOf or a
 * HashSet treat two songs with the same music value as one even if title or singer differ.
 */
package com.talvalix.djxxsingsong.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/** The backend's song list: code "0" and the songs. */
public class MusicBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One song. Songs are equal by their music URL, so lists find them after a round trip. */
    public static class DataBean implements Serializable {
        private String title;
        private String singer;
        private String cover;
        private String music;
        private String lrc;
        private String songTime;

        public String getTitle() {
            return title;
        }

        public String getSinger() {
            return singer;
        }

        public String getCover() {
            return cover;
        }

        public String getMusic() {
            return music;
        }

        public String getLrc() {
            return lrc;
        }

        public String getSongTime() {
            return songTime;
        }

        @Override
        public boolean equals(Object o) {
            // instanceof rejects null and other types; two songs whose music is null count as
            // equal.
            return o instanceof DataBean && Objects.equals(music, ((DataBean) o).music);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(music);
        }
    }
}
