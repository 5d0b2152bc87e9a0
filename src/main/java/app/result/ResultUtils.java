/*
 * Pulls the stored exception out of a Failure value; any other object, including null, yields
 * null.
 */
package app.result;

import java.io.Serializable;

public abstract class ResultUtils implements Serializable {
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
