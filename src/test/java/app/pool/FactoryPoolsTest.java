/*
 * Checks that a pool of size 1 returns the released builder on the next acquire, and builds a new
 * one through the factory once it is empty.
 */
package app.pool;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
  @Test
  public void poolReusesWhatWasReleased() {
    FactoryPool<StringBuilder> pool = FactoryPools.createPool(1, StringBuilder::new);
    StringBuilder first = pool.acquire();
    pool.release(first);

    assertSame(first, pool.acquire());
    assertNotSame(first, pool.acquire());
  }
}
