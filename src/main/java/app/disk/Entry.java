/*
 * Holds one key's state in the cache: its committed and temporary file paths, the recorded
 * lengths, whether it is readable, and which editor, if any, owns it now. All three arrays are
 * sized by the cache's valueCount.
 */
package app.disk;

import java.io.File;

public final class Entry {
    public final DiskLruCache cache;
    public Editor currentEditor;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;

    public Entry(DiskLruCache diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        int i = diskLruCache.valueCount;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        // length marks the end of "key." so each pass can cut back to it. For key "a" and two
        // values the files are a.0, a.0.tmp, a.1 and a.1.tmp in the cache directory.
        int length = sb.length();
        for (int i2 = 0; i2 < diskLruCache.valueCount; i2++) {
            sb.append(i2);
            this.cleanFiles[i2] = new File(diskLruCache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i2] = new File(diskLruCache.directory, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Each length is written after a leading space, so {3, 10} gives " 3 10"; with no values the
     * result is empty.
     */
    public final String getLengths() {
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }

}
