package target;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

/**
 * A target that shows its loads in a view and takes the view's size, learned before the view's
 * next draw while it is not laid out yet.
 */
public abstract class ViewTarget implements DrawableTarget {
  public final View view;
  public final ArrayList callbacks = new ArrayList();
  public ViewTreeObserver.OnPreDrawListener preDrawListener;
  public Request request;

  public ViewTarget(View view) {
    this.view = view;
  }

  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void getSize(SizeReadyCallback cb) {
    addCallback(cb);
    if (preDrawListener == null) {
      preDrawListener = new ViewTargetPreDrawListener(this);
      view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
    // A view that is laid out already reports its size now.
    preDrawListener.onPreDraw();
  }

  @Override
  public void addCallback(SizeReadyCallback cb) {
    if (!callbacks.contains(cb)) {
      callbacks.add(cb);
    }
  }

  @Override
  public void removeCallback(SizeReadyCallback cb) {
    callbacks.remove(cb);
  }

  /**
   * One dimension less its padding: the layout's fixed size, else the view's; for wrap_content
   * once laid out Integer.MIN_VALUE (the image's own size); 0 while it is not known yet.
   */
  public int getTargetDimension(int viewSize, int paramSize, int padding) {
    if (paramSize - padding > 0) {
      return paramSize - padding;
    }
    if (viewSize - padding > 0) {
      return viewSize - padding;
    }
    return paramSize == ViewGroup.LayoutParams.WRAP_CONTENT && !view.isLayoutRequested() ? Integer.MIN_VALUE : 0;
  }
}
