package pool;

import java.util.ArrayList;

/**
 * Byte and int arrays given back for reuse.
 */
public final class ArrayPool {
    public final ArrayList<Object> arrays = new ArrayList<>();

    public synchronized void put(Object array) {
        arrays.add(array);
    }
}
