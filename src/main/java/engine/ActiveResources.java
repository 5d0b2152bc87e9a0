package engine;

import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Set;

/** Resources in use, held weakly; RunnableTask (kind 7) drops each one once it is collected. */
public final class ActiveResources {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Set<ResourceWeakReference> active = new HashSet<>();

    public synchronized void cleanUp(ResourceWeakReference reference) {
        active.remove(reference);
    }
}
