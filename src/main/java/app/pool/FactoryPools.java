/*
 * Builds FactoryPool objects backed by a SynchronizedPool of the given capacity, all sharing one
 * static default resetter.
 */
package app.pool;

import androidx.core.util.Pools;

import support.DefaultResetter;

/** * 工厂池工具类。 * */
public abstract class FactoryPools {
  public static final DefaultResetter defaultResetter = new DefaultResetter(19);

  /** 创建一个容量为 {@code size} 的 {@link FactoryPool}，释放的实例交给默认重置器处理。 */
  public static <T> FactoryPool<T> createPool(
      int size, PoolFactory factory) {
    return new FactoryPool<>(
        new Pools.SynchronizedPool<T>(size), factory, defaultResetter);
  }
}
