/*
 * Checks that SynchronizedLazy runs its initializer once and caches the result, and that
 * exceptionOrNull yields the exception only for a Failure.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SynchronizedLazyTest {
  @Test
  public void lazyValueIsComputedOnce() {
    AtomicInteger calls = new AtomicInteger();
    Lazy lazy = new SynchronizedLazy(() -> "value " + calls.incrementAndGet());
    assertFalse(lazy.isInitialized());

    assertEquals("value 1", lazy.getValue());
    // A second run would give "value 2", since the call counter is part of the value.
    assertEquals("value 1", lazy.getValue());
    assertTrue(lazy.isInitialized());
  }

  @Test
  public void onlyAFailureHasAnException() {
    IllegalStateException e = new IllegalStateException();
    assertSame(e, ResultUtils.exceptionOrNull(new Failure(e)));
    // A value that is not a Failure gives null.
    assertNull(ResultUtils.exceptionOrNull("value"));
  }
}
