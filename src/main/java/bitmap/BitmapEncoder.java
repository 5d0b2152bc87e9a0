/*
 * Writes the bitmap held by a BitmapResource to a file as PNG and reports success as a boolean.
 */
package bitmap;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.load.Options;

/**
 * Writes a bitmap to a cache file as PNG.
 */
public final class BitmapEncoder {
    public boolean encode(BitmapResource resource, File file, Options options) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return ((Bitmap) resource.get()).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // If opening, writing or closing the file fails, the caller gets false instead of an
            // exception.
            return false;
        }
    }
}
