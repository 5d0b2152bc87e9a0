package util;

/**
 * Hash codes made of several values.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int hash(int value, Object object) {
        return 31 * value + (object == null ? 0 : object.hashCode());
    }
}
