package app.result;

import java.io.Serializable;

/**
 * A result that failed, holding what it failed with.
 */
public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
