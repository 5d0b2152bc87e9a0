/*
 * Glide decoder whose type picks the input. Type 0 wraps a Drawable in a DrawableResource; 1 wraps
 * a File and any other value a Bitmap in SimpleResource. Width, height and options go unused.
 */
package app.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.SimpleResource;

public final class DrawableDecoder implements ResourceDecoder {

    public final int type;

    public DrawableDecoder(int type) {
        this.type = type;
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // Every input is accepted once the cast succeeds; an input of the wrong class throws
        // ClassCastException instead of returning false.
        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) obj;
                return true;
            case 1:
                File file = (File) obj;
                return true;
            default:
                Bitmap bitmap = (Bitmap) obj;
                return true;
        }
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {

        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // A null drawable yields null rather than a resource.
                return drawable != null ? new DrawableResource(drawable, 0) : null;
            case 1:
                File file = (File) obj;
                return new SimpleResource(file);
            default:
                Bitmap bitmap = (Bitmap) obj;
                return new SimpleResource(bitmap);
        }
    }
}
