package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import transition.Transition;

/**
 * Shows the placeholder, the error drawable and the loaded drawable in an ImageView.
 */
public class ImageViewTarget extends ViewTarget {
  public final ImageView imageView;

  public ImageViewTarget(ImageView imageView) {
    super(imageView);
    this.imageView = imageView;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    imageView.setImageDrawable(placeholder);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    imageView.setImageDrawable(errorDrawable);
  }

  /**
   * The transition shows the drawable; where it doesn't, the drawable is set as it is.
   */
  @Override
  public void onResourceReady(Object resource, Transition transition) {
    if (transition == null || !transition.transition(resource, this)) {
      imageView.setImageDrawable((Drawable) resource);
    }
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    imageView.setImageDrawable(placeholder);
  }
}
