package engine;

/**
 * A loaded resource as the cache holds it: its class, a value to hand out, its size in bytes,
 * and the release of what it holds once nobody uses it.
 */
public interface ResourceReference {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
