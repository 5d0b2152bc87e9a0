/*
 * Robolectric tests of ImageViewTarget on a bare ImageView. getSize holds its callback until the
 * view has been laid out, then reports the size minus padding. onResourceReady either sets the
 * drawable directly or cross-fades it in through a TransitionDrawable, depending on the transition
 * it is given.
 */
package target;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import transition.NoTransition;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTargetTest {
  private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
  private final ImageViewTarget target = new ImageViewTarget(view);

  @Test
  public void sizeIsReportedOnceTheViewIsLaidOut() {
    int[] size = new int[2];
    target.getSize((width, height) -> {
      size[0] = width;
      size[1] = height;
    });
    // Before layout the view has no size, so the callback has not run and the array keeps its
    // zeros.
    assertArrayEquals(new int[]{0, 0}, size);

    view.setPadding(10, 0, 10, 0);
    view.layout(0, 0, 120, 80);
    view.getViewTreeObserver().dispatchOnPreDraw();
    // Dispatching pre-draw delivers the waiting callback. The width is 120 minus 10 + 10 padding,
    // giving 100. The height stays 80 because there is no vertical padding.
    assertArrayEquals(new int[]{100, 80}, size);
  }

  @Test
  public void crossFadePutsATransitionDrawableInTheView() {
    ColorDrawable drawable = new ColorDrawable(0xffff0000);
    target.onResourceReady(drawable, NoTransition.NO_TRANSITION);
    // With NO_TRANSITION the drawable is put in the view as it is.
    assertSame(drawable, view.getDrawable());

    target.onResourceReady(new ColorDrawable(0xff00ff00), NoTransition.CROSS_FADE);
    // With CROSS_FADE over an existing drawable, the old and new drawables are wrapped in a
    // TransitionDrawable.
    assertTrue(view.getDrawable() instanceof TransitionDrawable);

    // As a loader's factory it fades in a load from any data source but 5.
    ColorDrawable blue = new ColorDrawable(0xff0000ff);
    target.onResourceReady(blue, NoTransition.CROSS_FADE.getTransition(1));
    // Data source 1 gives a fading transition, so the view holds a wrapper rather than blue
    // itself.
    assertNotSame(blue, view.getDrawable());
    target.onResourceReady(blue, NoTransition.CROSS_FADE.getTransition(5));
    // Data source 5 gives no fade, so blue is set directly.
    assertSame(blue, view.getDrawable());
  }
}
