/*
 * A load target: it holds its current request, gets start, failure, ready and clear events with
 * their drawables, and reports its size to SizeReadyCallback listeners that can be added or
 * removed.
 */
package target;

import android.graphics.drawable.Drawable;

import lifecycle.TargetBase;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import transition.Transition;

public interface DrawableTarget extends TargetBase {

  Request getRequest();

  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(Object resource, Transition transition);

  void onLoadCleared(Drawable placeholder);

  void getSize(SizeReadyCallback cb);

  void removeCallback(SizeReadyCallback cb);
  void addCallback(SizeReadyCallback cb);
}
