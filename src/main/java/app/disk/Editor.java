/*
 * Gives one writer access to an entry's temporary file. newFile hands out the temporary file for
 * value 0 and marks it written, and commit passes the edit to DiskLruCache.completeEdit with the
 * success flag set.
 */
package app.disk;

import java.io.File;
import java.io.IOException;

public final class Editor {
    public boolean closed;
    public final DiskLruCache cache;
    public final Entry entry;
    public final boolean[] writtenFlags;

    public Editor(DiskLruCache diskLruCache, Entry entry) {
        this.cache = diskLruCache;
        this.entry = entry;
        // Written flags are kept only for entries that are not yet readable; for a readable entry
        // the array is null.
        this.writtenFlags = entry.readable ? null : new boolean[diskLruCache.valueCount];
    }

    public final void commit() throws IOException {
        DiskLruCache.completeEdit(this.cache, this, true);
    }

    public final File newFile() {
        synchronized (this.cache) {
            Entry entry = this.entry;
            // An editor that is no longer the entry's currentEditor may not write, so this throws
            // IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                writtenFlags[0] = true;
            }
            File file = entry.dirtyFiles[0];
            // The cache directory is recreated if it is missing so the caller can create the
            // returned file.
            if (!this.cache.directory.exists()) {
                this.cache.directory.mkdirs();
            }
            return file;
        }
    }
}
