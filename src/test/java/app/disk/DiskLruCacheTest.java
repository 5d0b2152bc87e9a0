/*
 * Checks three things. Committed entries survive reopening the same folder, and aborted edits
 * leave neither an entry nor their file. Trimming removes the entry read least recently.
 */
package app.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiskLruCacheTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void committedEditIsReadBackAndAbortedOneIsGone() throws Exception {
    DiskLruCache cache = new DiskLruCache(folder.getRoot(), 1, 1024);
    Editor editor = cache.edit("song");
    Files.write(editor.newFile().toPath(), "cover".getBytes());
    editor.commit();
    Editor aborted = cache.edit("other");
    File abortedFile = aborted.newFile();
    Files.write(abortedFile.toPath(), "partial".getBytes());
    // Passing false aborts the edit, so the file written for it is expected to be deleted.
    DiskLruCache.completeEdit(cache, aborted, false);

    // A second instance on the same folder must rebuild its entries from disk, not from memory.
    DiskLruCache reopened = new DiskLruCache(folder.getRoot(), 1, 1024);
    assertEquals("cover", new String(Files.readAllBytes(reopened.get("song").toPath())));
    assertNull(reopened.get("other"));
    assertFalse(abortedFile.exists());
  }

  @Test
  public void trimEvictsTheLeastRecentlyUsed() throws Exception {
    DiskLruCache cache = new DiskLruCache(folder.getRoot(), 1, 8);
    Editor first = cache.edit("first");
    Files.write(first.newFile().toPath(), "12345".getBytes());
    first.commit();
    Editor second = cache.edit("second");
    Files.write(second.newFile().toPath(), "12345".getBytes());
    // Reading first before second is committed leaves second as the least recently used entry.
    cache.get("first");
    second.commit();
    // With a limit of 8 bytes, two 5-byte entries (10 bytes) exceed it, so one is dropped.
    cache.trimToSize();

    assertNull(cache.get("second"));
    assertEquals("12345", new String(Files.readAllBytes(cache.get("first").toPath())));
  }
}
