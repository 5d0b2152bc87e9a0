/*
 * Wraps any non-null object as a cache key: the disk digest is fed the object's toString in
 * Key.CHARSET, while equals and hashCode delegate to the wrapped object.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import app.data.PlaylistRepository;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Rejecting null here lets the other methods dereference object without checks.
        PlaylistRepository.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with equal toString text give the same disk digest even when equals tells
        // them apart.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
