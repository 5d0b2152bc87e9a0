/*
 * Waits for a view to have a usable size, then hands that size to each pending SizeReadyCallback
 * of its ViewTarget and unregisters itself. The target's callbacks list, view and preDrawListener
 * are shared state: this listener reads them, then clears the list and nulls the field once the
 * size is sent. Until both dimensions qualify, it keeps returning true and runs again before later
 * draws.
 */
package target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reports the view's size to the waiting callbacks before a draw, holding the target only weakly.
 */
public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  /**
   * A weak reference, so a registered listener does not keep a dropped target alive; once it is
   * cleared, onPreDraw does nothing.
   */
  public final WeakReference<ViewTarget> targetRef;

  public ViewTargetPreDrawListener(ViewTarget target) {
    this.targetRef = new WeakReference<>(target);
  }

  @Override
  public boolean onPreDraw() {
    if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
      Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
    }

    ViewTarget target = targetRef.get();
    if (target != null) {
      ArrayList callbacks = target.callbacks;
      if (!callbacks.isEmpty()) {
        View view = target.view;
        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params count as 0, and getTargetDimension decides from the measured size
        // and padding.
        int layoutWidth = layoutParams != null ? layoutParams.width : 0;
        int width = target.getTargetDimension(view.getWidth(), layoutWidth, horizontalPadding);
        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
        int layoutHeight = heightParams != null ? heightParams.height : 0;
        int height = target.getTargetDimension(view.getHeight(), layoutHeight, verticalPadding);
        // Both dimensions must be positive or Integer.MIN_VALUE before the callbacks are notified.
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
          // Runs over a copy, so a callback that changes the list inside onSizeReady does not
          // break the loop.
          for (Iterator iterator = new ArrayList<>(callbacks).iterator(); iterator.hasNext();) {
            ((SizeReadyCallback) iterator.next()).onSizeReady(width, height);
          }
          ViewTreeObserver observer = view.getViewTreeObserver();
          // removeOnPreDrawListener throws on an observer that is no longer alive, so it runs only
          // for a live one.
          if (observer.isAlive()) {
            observer.removeOnPreDrawListener(target.preDrawListener);
          }
          // The field is nulled and the list cleared so the same size is not sent twice.
          target.preDrawListener = null;
          callbacks.clear();
        }
      }
    }
    // Always true, so the pending draw goes ahead.
    return true;
  }
}
