package app.disk;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CleanupTask implements Callable {
    public final DiskLruCache editor;

    public CleanupTask(DiskLruCache diskLruCache) {
        this.editor = diskLruCache;
    }

    @Override // java.util.concurrent.Callable
    public final Void call() throws IOException {
        // Locking the cache keeps trimming and rebuilding from interleaving with edits
        // synchronized on it.
        synchronized (this.editor) {
            DiskLruCache diskLruCache = this.editor;
            // A null journalWriter makes this a no-op.
            if (diskLruCache.journalWriter != null) {
                diskLruCache.trimToSize();
                if (this.editor.journalRebuildRequired()) {
                    this.editor.rebuildJournal();
                    // The count restarts so the rebuild check begins from zero.
                    this.editor.redundantOpCount = 0;
                }
            }
        }
        return null;
    }
}
