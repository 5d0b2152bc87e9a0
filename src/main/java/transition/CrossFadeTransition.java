/*
 * Fades a newly loaded drawable in over 300 ms over whatever the ImageView showed, or over
 * transparent. As a factory, it picks this fade or no transition from the data source.
 */
package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import target.ImageViewTarget;

public final class CrossFadeTransition implements Transition, TransitionFactory {

  @Override
  public boolean transition(Object data, ImageViewTarget target) {
    Drawable drawable = (Drawable) data;
    ImageView imageView = target.imageView;
    Drawable previous = imageView.getDrawable();
    // A TransitionDrawable needs two layers, so an empty view fades in from transparent.
    if (previous == null) {
      previous = new ColorDrawable(Color.TRANSPARENT);
    }
    TransitionDrawable transitionDrawable = new TransitionDrawable(
        new Drawable[]{
            previous,
            drawable
        }
    );
    // With cross-fade off, the old layer stays fully drawn while the new one fades in on top of
    // it.
    transitionDrawable.setCrossFadeEnabled(false);
    transitionDrawable.startTransition(300);
    imageView.setImageDrawable(transitionDrawable);
    return true;
  }

  @Override
  public Transition getTransition(int dataSource) {
    // Data source 5 is set at once, as CallbackHolder's factory has it; any other load fades in.
    return dataSource == 5 ? NoTransition.NO_TRANSITION : this;
  }
}
