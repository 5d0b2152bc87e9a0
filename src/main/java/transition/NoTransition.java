/*
 * A transition that does nothing and returns false, with shared instances of it and of the
 * cross-fade.
 */
package transition;

import target.ImageViewTarget;

public final class NoTransition implements Transition {

  public static final NoTransition NO_TRANSITION = new NoTransition();
  public static final CrossFadeTransition CROSS_FADE = new CrossFadeTransition();

  @Override
  public boolean transition(Object data, ImageViewTarget target) {
    return false;
  }
}
