/*
 * Paints one bitmap from a FrameLoader on each draw. It uses the frame held by the loader's
 * current target when there is one, and otherwise the first frame, stretched into the drawable's
 * bounds with a bitmap-filtering paint. The drawable stores no frame of its own and reads the
 * loader on every draw.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws the frame its loader has ready (the first frame until another one is), scaled to its
 * bounds; stop() stops the loading of frames.
 */
public class AnimatedDrawable extends Drawable {
    public final State state;
    /**
     * Once set, draw paints nothing, even if a frame is ready.
     */
    public boolean recycled;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public AnimatedDrawable(FrameLoader frameLoader) {
        this.state = new State(frameLoader);
    }

    public void stop() {
        state.frameLoader.running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        FrameLoader loader = state.frameLoader;
        // A target whose load was cleared holds a null frame, so the first frame shows again
        // instead of a blank.
        Bitmap frame = loader.current != null && loader.current.frame != null ? loader.current.frame : loader.firstFrame;
        if (!recycled && frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public static final class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
