package request;

/**
 * Told the size to load at once a target knows it.
 */
public interface SizeReadyCallback {

  void onSizeReady(int width, int height);
}
