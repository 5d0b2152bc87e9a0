package animation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The load of one frame: holds the frame once it is ready, until the load is cleared.
 */
public final class FrameTarget extends CustomTarget<Bitmap> {
    public Bitmap frame;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        frame = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        frame = null;
    }
}
