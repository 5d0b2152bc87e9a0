package cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Names a cached item; equal keys name the same item, and the digest names its disk entry.
 */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
