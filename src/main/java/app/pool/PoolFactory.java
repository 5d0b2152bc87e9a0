package app.pool;

/**
 * Makes a new instance when the pool has none to hand out.
 */
public interface PoolFactory<T> {
  T create();
}
