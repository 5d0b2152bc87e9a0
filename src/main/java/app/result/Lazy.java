/*
 * Exposes a value that may be produced on demand, plus a check for whether it has been produced
 * yet.
 */
package app.result;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
