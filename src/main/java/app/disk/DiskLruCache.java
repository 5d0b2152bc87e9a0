package app.disk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Files kept by key in a directory, at most maxSize bytes, the least recently used evicted first.
 * The journal records each edit (DIRTY), its result (CLEAN with the lengths, or REMOVE) and each
 * read (READ), so a cache opened again on the same directory finds its entries.
 */
public final class DiskLruCache {
    public final File directory;
    public final int valueCount;
    public Writer journalWriter;
    public int redundantOpCount;
    private final long maxSize;
    private final File journalFile;
    private long size;
    private final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public DiskLruCache(File directory, int valueCount, long maxSize) throws IOException {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, "journal");
        if (!journalFile.exists()) {
            directory.mkdirs();
            rebuildJournal();
            return;
        }
        int lines = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(journalFile))) {
            for (String line; (line = reader.readLine()) != null; lines++) {
                String[] parts = line.split(" ");
                if (parts[0].equals("REMOVE")) {
                    lruEntries.remove(parts[1]);
                    continue;
                }
                Entry entry = lruEntries.get(parts[1]);
                if (entry == null) {
                    entry = new Entry(this, parts[1]);
                    lruEntries.put(parts[1], entry);
                }
                if (parts[0].equals("CLEAN")) {
                    entry.readable = true;
                    entry.currentEditor = null;
                    for (int i = 0; i < valueCount; i++) {
                        entry.lengths[i] = Long.parseLong(parts[2 + i]);
                    }
                } else if (parts[0].equals("DIRTY")) {
                    entry.currentEditor = new Editor(this, entry);
                }
            }
        }
        // An edit the journal never saw completed leaves nothing behind.
        for (Iterator<Entry> it = lruEntries.values().iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            for (int i = 0; i < valueCount; i++) {
                if (entry.currentEditor == null) {
                    size += entry.lengths[i];
                } else {
                    entry.cleanFiles[i].delete();
                    entry.dirtyFiles[i].delete();
                }
            }
            if (entry.currentEditor != null) {
                it.remove();
            }
        }
        redundantOpCount = lines - lruEntries.size();
        journalWriter = new BufferedWriter(new FileWriter(journalFile, true));
    }

    /**
     * The editor of the key's entry, or null while another edit of it is open.
     */
    public synchronized Editor edit(String key) throws IOException {
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(this, key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(this, entry);
        entry.currentEditor = editor;
        journal("DIRTY " + key);
        return editor;
    }

    /**
     * The key's committed file, or null if there is none.
     */
    public synchronized File get(String key) throws IOException {
        Entry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        redundantOpCount++;
        journal("READ " + key);
        if (journalRebuildRequired()) {
            executor.submit(new CleanupTask(this));
        }
        return entry.cleanFiles[0];
    }

    /**
     * A successful edit makes its files the entry's; a failed one, or one that left a new
     * entry's value unwritten, deletes them and, for a new entry, the entry.
     */
    public static void completeEdit(DiskLruCache cache, Editor editor, boolean success) throws IOException {
        synchronized (cache) {
            Entry entry = editor.entry;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                if (!entry.readable && !(editor.writtenFlags[i] && entry.dirtyFiles[i].exists())) {
                    success = false;
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    File clean = entry.cleanFiles[i];
                    clean.delete();
                    dirty.renameTo(clean);
                    cache.size += clean.length() - entry.lengths[i];
                    entry.lengths[i] = clean.length();
                } else {
                    dirty.delete();
                }
            }
            cache.redundantOpCount++;
            entry.currentEditor = null;
            if (entry.readable || success) {
                entry.readable = true;
                cache.journal("CLEAN " + entry.key + entry.getLengths());
            } else {
                cache.lruEntries.remove(entry.key);
                cache.journal("REMOVE " + entry.key);
            }
            if (cache.size > cache.maxSize || cache.journalRebuildRequired()) {
                cache.executor.submit(new CleanupTask(cache));
            }
        }
    }

    /**
     * Evicts the least recently used entries that are not being edited until the cache fits.
     */
    public synchronized void trimToSize() throws IOException {
        Iterator<Entry> it = lruEntries.values().iterator();
        while (size > maxSize && it.hasNext()) {
            Entry entry = it.next();
            if (entry.currentEditor != null) {
                continue;
            }
            for (int i = 0; i < valueCount; i++) {
                entry.cleanFiles[i].delete();
                size -= entry.lengths[i];
            }
            it.remove();
            redundantOpCount++;
            journal("REMOVE " + entry.key);
        }
    }

    /**
     * True once the journal holds at least 2000 lines more than its entries need.
     */
    public boolean journalRebuildRequired() {
        return redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size();
    }

    /**
     * Writes a journal of one line for each entry and puts it in place of the old one.
     */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File tmp = new File(directory, "journal.tmp");
        try (Writer writer = new BufferedWriter(new FileWriter(tmp))) {
            for (Entry entry : lruEntries.values()) {
                writer.write(entry.currentEditor != null ? "DIRTY " + entry.key + '\n' : "CLEAN " + entry.key + entry.getLengths() + '\n');
            }
        }
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("cannot replace " + journalFile);
        }
        journalWriter = new BufferedWriter(new FileWriter(journalFile, true));
    }

    private void journal(String line) throws IOException {
        journalWriter.write(line + '\n');
        journalWriter.flush();
    }
}
