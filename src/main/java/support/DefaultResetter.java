package support;

import app.pool.PoolResetter;

/**
 * Leaves a released instance as it is.
 */
public final class DefaultResetter implements PoolResetter {
  public final int kind;

  public DefaultResetter(int kind) {
    this.kind = kind;
  }

  @Override
  public void reset(Object instance) {
  }
}
