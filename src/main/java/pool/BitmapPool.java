/*
 * Collects returned bitmaps in a list with no limit; put is synchronized for concurrent callers.
 */
package pool;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Bitmaps given back for reuse.
 */
public final class BitmapPool {
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public synchronized void put(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }
}
