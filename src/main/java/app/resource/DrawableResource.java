/*
 * Glide resource wrapping a Drawable, where kind 0 means a plain drawable and any other kind an
 * animated one. The kind decides the reported class, the estimated byte size and how the first
 * image is prepared. It also decides recycling: plain drawables release nothing, while animated
 * ones stop and return their frames and decoder buffers to the shared pools.
 */
package app.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import animation.AnimatedDrawable;
import animation.FrameLoader;
import animation.FrameTarget;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import frames.FrameDecoder;

import pool.ArrayPool;
import pool.BitmapPool;

import provider.BitmapProvider;

import app.data.PlaylistRepository;

public final class DrawableResource implements Resource, Initializable {

    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.kind = kind;
        PlaylistRepository.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return this.drawable.getClass();
            default:
                return AnimatedDrawable.class;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        // Each call builds a new drawable from the shared constant state, so callers can change
        // bounds or alpha independently; a drawable without constant state is returned as is.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                Drawable drawable = this.drawable;
                // Assumes four bytes per pixel, so 100x50 reports 20000. A side of -1, meaning no
                // intrinsic size, can make the product negative, and max then reports 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                FrameLoader frameLoader = ((AnimatedDrawable) this.drawable).state.frameLoader;
                FrameDecoder frameDecoder = frameLoader.decoder;
                // Adds the first frame, the raw data, the byte pixel buffer, and the int scratch
                // at four bytes each: 40000 + 5000 + 10000 + 10000*4 gives 95000.
                return frameLoader.firstFrameSize + frameDecoder.rawData.limit() + frameDecoder.mainPixels.length + frameDecoder.mainScratch.length * 4;
        }
    }

    @Override
    public void initialize() {
        switch (this.kind) {
            // prepareToDraw lets the platform build drawing caches for the bitmap before its first
            // draw.
            case 1:
                ((AnimatedDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                // Kind 0 checks the runtime type; drawables other than bitmap or animated ones
                // need no preparation.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof AnimatedDrawable) {
                    ((AnimatedDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                return;
            default:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
                // Stops the animation before its frames and buffers are handed back.
                animatedDrawable.stop();
                animatedDrawable.recycled = true;
                FrameLoader frameLoader = animatedDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                if (bitmap != null) {
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                FrameTarget current = frameLoader.current;
                RequestManager requestManager = frameLoader.requestManager;
                // Each of the three frame targets is cleared through the request manager and then
                // nulled.
                if (current != null) {
                    requestManager.clear(current);
                    frameLoader.current = null;
                }
                FrameTarget next = frameLoader.next;
                if (next != null) {
                    requestManager.clear(next);
                    frameLoader.next = null;
                }
                FrameTarget pending = frameLoader.pending;
                if (pending != null) {
                    requestManager.clear(pending);
                    frameLoader.pending = null;
                }
                FrameDecoder frameDecoder = frameLoader.decoder;
                frameDecoder.header = null;
                byte[] mainPixels = frameDecoder.mainPixels;
                BitmapProvider bitmapProvider = frameDecoder.bitmapProvider;
                // Decoder buffers go back to the array pool and the previous frame to the bitmap
                // pool, while the header, raw data and transparency state are dropped.
                if (mainPixels != null) {
                    ((ArrayPool) bitmapProvider.arrayPool).put(mainPixels);
                }
                int[] mainScratch = frameDecoder.mainScratch;
                if (mainScratch != null) {
                    ((ArrayPool) bitmapProvider.arrayPool).put(mainScratch);
                }
                Bitmap previousImage = frameDecoder.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) bitmapProvider.bitmapPool).put(previousImage);
                }
                frameDecoder.previousImage = null;
                frameDecoder.rawData = null;
                frameDecoder.firstFrameTransparent = null;
                byte[] block = frameDecoder.block;
                if (block != null) {
                    ((ArrayPool) bitmapProvider.arrayPool).put(block);
                }
                frameLoader.cleared = true;
                return;
        }
    }

    private final void reset() {
    }
}
