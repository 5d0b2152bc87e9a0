package animation;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import frames.FrameDecoder;

import pool.BitmapPool;

/**
 * Loads an animation's frames one after another through Glide: the current frame on screen, the
 * next one and one pending, starting from the first frame.
 */
public final class FrameLoader {
    public final RequestManager requestManager;
    public final FrameDecoder decoder;
    public final BitmapPool bitmapPool;
    public final ArrayList callbacks = new ArrayList();
    public final int firstFrameSize;
    public Bitmap firstFrame;
    public FrameTarget current;
    public FrameTarget next;
    public FrameTarget pending;
    public boolean running;
    public boolean cleared;

    public FrameLoader(RequestManager requestManager, FrameDecoder decoder, BitmapPool bitmapPool, Bitmap firstFrame) {
        this.requestManager = requestManager;
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
        this.firstFrame = firstFrame;
        this.firstFrameSize = firstFrame.getAllocationByteCount();
    }
}
