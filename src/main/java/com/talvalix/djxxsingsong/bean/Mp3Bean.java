/*
 * Describes one song file found on the device and stored as a Room entity. The core fields come
 * from the constructor and the optional tag data from the setters. Equality and hash use only the
 * path. So two beans for the same file match in lists and sets even when their ids or tags differ.
 */
package com.talvalix.djxxsingsong.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

/** A song file on the device, as the media scan finds it; a row of the Room table. Equal by path. */
@Entity
public class Mp3Bean implements Serializable {
    /**
     * Room assigns the id on insert; a newly built bean starts with 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String singer;
    public String path;
    public long duration;
    public long size;
    public long albumId;
    public String albumName;
    public String soundButterfly;
    public int trackNumber;
    public String genre;
    public String year;
    public String fileType;

    public Mp3Bean(String name, String singer, String path, long duration, long size) {
        this.name = name;
        this.singer = singer;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getPath() {
        return path;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setSoundButterfly(String soundButterfly) {
        this.soundButterfly = soundButterfly;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public boolean equals(Object o) {
        // Two beans whose paths are both null count as equal, because Objects.equals treats two
        // nulls as equal.
        return o instanceof Mp3Bean && Objects.equals(path, ((Mp3Bean) o).path);
    }

    @Override
    public int hashCode() {
        // The hash uses the path alone to stay in line with equals; a null path hashes to 0.
        return Objects.hashCode(path);
    }
}
