package app.result;

import java.util.function.Supplier;

/**
 * Computes its value on the first getValue, once, and hands out that value from then on.
 */
public final class SynchronizedLazy implements Lazy {
    private Supplier initializer;
    private Object value;

    public SynchronizedLazy(Supplier initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
