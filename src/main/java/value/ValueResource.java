package value;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource that is the value itself: nothing to release, counted as one byte.
 */
public final class ValueResource implements Resource {
    public final Object value;

    public ValueResource(Object value) {
        this.value = value;
    }

    @Override
    public Class getResourceClass() {
        return value.getClass();
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
