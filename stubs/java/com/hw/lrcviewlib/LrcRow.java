package com.hw.lrcviewlib;

/** Stand-in for the lrcviewlib lyric row (the library is not served): one timed line for LrcView. */
public class LrcRow {

    /** Start of the line, in milliseconds. */
    public final long time;
    public final String content;

    public LrcRow(long time, String content) {
        this.time = time;
        this.content = content;
    }
}
