package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a resource in use, queued on ActiveResources' queue when collected. */
public final class ResourceWeakReference extends WeakReference<Object> {
    public ResourceWeakReference(Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
    }
}
