/*
 * A ClassCastException subtype that only passes its message to the parent constructor.
 */
package app.result;

public final class TypeCastException extends ClassCastException {
    public TypeCastException(String str) {
        super(str);
    }
}
