/*
 * A cache key that writes no bytes into the disk-cache digest, shared through the single EMPTY
 * instance; equality stays by identity.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Adds nothing to the digest.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
