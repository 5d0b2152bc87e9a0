package app.pool;

/**
 * An instance that knows whether it sits in a pool.
 */
public interface Poolable {
  State poolState();

  final class State {
    public boolean inPool;
  }
}
