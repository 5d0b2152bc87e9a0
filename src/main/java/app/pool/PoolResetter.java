package app.pool;

/**
 * Readies a released instance for its next use.
 */
public interface PoolResetter<T> {
  void reset(T instance);
}
