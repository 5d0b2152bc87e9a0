/*
 * Hands out recycled instances and builds new ones when none are left. acquire takes an instance
 * from the synchronized pool or else calls the factory, and release resets an instance and gives
 * it back. Poolable objects have their inPool flag kept in step with both calls.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/** Implementation of {@link Pools.Pool} that uses a {@link PoolFactory}. */
public final class FactoryPool<T> implements Pools.Pool<T> {
  public final PoolFactory<T> factory;
  public final Pools.SynchronizedPool pool;
  public final PoolResetter<T> resetter;

  public FactoryPool(Pools.SynchronizedPool pool, PoolFactory factory, PoolResetter resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T acquire() {
    T result = (T) pool.acquire();
    if (result == null) {
      result = factory.create();
      if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
        Log.v("FactoryPools", "Created new " + result.getClass());
      }
    }
    if (result instanceof Poolable) {
      ((Poolable) result).poolState().inPool = false;
    }
    return result;
  }

  @Override
  public boolean release(T instance) {
    if (instance instanceof Poolable) {
      ((Poolable) instance).poolState().inPool = true;
    }
    resetter.reset(instance);
    // The reset runs before the hand-back, and the pool's own boolean says whether it kept the
    // instance.
    return pool.release(instance);
  }
}
