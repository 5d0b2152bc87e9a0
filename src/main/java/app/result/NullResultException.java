/*
 * A NullPointerException subtype with no state of its own, so it can be told apart by its type.
 */
package app.result;

public final class NullResultException extends NullPointerException {
}
