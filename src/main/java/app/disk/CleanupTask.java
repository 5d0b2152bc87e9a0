/*
 * Runs one round of cache upkeep under the cache's lock: it calls trimToSize and, if
 * journalRebuildRequired reports so, rebuildJournal, then zeroes redundantOpCount.
 */
package app.disk;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CleanupTask implements Callable {
    public final DiskLruCache cache;

    public CleanupTask(DiskLruCache diskLruCache) {
        this.cache = diskLruCache;
    }

    @Override // java.util.concurrent.Callable
    public final Void call() throws IOException {
        // Locking the cache object makes the trim, the rebuild and the counter reset one step for
        // any other code that synchronizes on the same cache.
        synchronized (this.cache) {
            DiskLruCache diskLruCache = this.cache;
            // When journalWriter is null the task does nothing and returns null.
            if (diskLruCache.journalWriter != null) {
                diskLruCache.trimToSize();
                if (this.cache.journalRebuildRequired()) {
                    this.cache.rebuildJournal();
                    // The redundant count is zeroed only after a rebuild, not after a plain trim.
                    this.cache.redundantOpCount = 0;
                }
            }
        }
        return null;
    }
}
