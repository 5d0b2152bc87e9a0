package transition;

import target.ImageViewTarget;

/**
 * How a loaded resource is put into an image target's view.
 */
public interface Transition {
  /**
   * Shows the new resource in the target's view.
   *
   * @param current The new resource about to be set on the target.
   * @param adapter The target whose view receives the resource.
   * @return true if this transition set the resource on the view itself, false otherwise.
   */
  boolean transition(Object current, ImageViewTarget adapter);
}
