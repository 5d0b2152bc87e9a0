/*
 * Checks the byte size reported by the drawable resources and what recycling an animated one hands
 * back to its pools.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import animation.AnimatedDrawable;
import animation.FrameLoader;
import com.bumptech.glide.load.engine.Resource;
import frames.FrameDecoder;
import java.nio.ByteBuffer;
import java.util.Arrays;
import com.bumptech.glide.load.Options;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pool.ArrayPool;
import pool.BitmapPool;
import provider.BitmapProvider;

@RunWith(RobolectricTestRunner.class)
public class DrawableResourceTest {
  @Test
  public void decodedDrawableHasItsPixelSize() {
    Bitmap bitmap = Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888);
    BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
    Resource resource = new DrawableDecoder(0).decode(drawable, 10, 5, new Options());
    // A 10 by 5 ARGB_8888 bitmap at 4 bytes a pixel comes to 200 bytes.
    assertEquals(10 * 5 * 4, resource.getSize());
  }

  @Test
  public void animatedResourceCountsItsBuffersAndGivesThemBackOnRecycle() {
    Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    ArrayPool arrays = new ArrayPool();
    BitmapPool bitmaps = new BitmapPool();
    FrameDecoder decoder = new FrameDecoder(new BitmapProvider(arrays, bitmaps), ByteBuffer.allocate(100));
    decoder.mainPixels = new byte[16];
    decoder.mainScratch = new int[16];
    FrameLoader loader = new FrameLoader(null, decoder, bitmaps, first);
    AnimatedDrawable drawable = new AnimatedDrawable(loader);
    DrawableResource resource = new DrawableResource(drawable, 1);
    // The size adds the first frame's allocation, the 100-byte data buffer, the 16-byte pixel
    // array and 16 ints of scratch at 4 bytes each, 64.
    assertEquals(first.getAllocationByteCount() + 100 + 16 + 16 * 4, resource.getSize());

    resource.recycle();
    // Recycling marks the drawable recycled, clears the loader and drops its first frame, handing
    // the bitmap to the bitmap pool and both arrays to the array pool in the order shown.
    assertTrue(drawable.recycled && loader.cleared);
    assertNull(loader.firstFrame);
    assertEquals(Arrays.asList(first), bitmaps.bitmaps);
    assertEquals(Arrays.asList(decoder.mainPixels, decoder.mainScratch), arrays.arrays);
  }
}
