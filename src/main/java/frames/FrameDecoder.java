package frames;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import provider.BitmapProvider;

/**
 * The state of an animation's frame decoding: the encoded data, the working buffers it takes from
 * its provider's pools, and the previous frame.
 */
public final class FrameDecoder {
    public final BitmapProvider bitmapProvider;
    public ByteBuffer rawData;
    public Object header;
    public byte[] mainPixels;
    public int[] mainScratch;
    public byte[] block;
    public Bitmap previousImage;
    public Boolean firstFrameTransparent;

    public FrameDecoder(BitmapProvider bitmapProvider, ByteBuffer rawData) {
        this.bitmapProvider = bitmapProvider;
        this.rawData = rawData;
    }
}
