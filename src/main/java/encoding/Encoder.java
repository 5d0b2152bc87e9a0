package encoding;

import java.io.File;

import com.bumptech.glide.load.Options;

/**
 * Writes a loaded resource to a cache file; the encode type tells how the cache stores it.
 */
public interface Encoder {
    int getEncodeType(Options options);

    boolean encode(Object data, File file, Options options);
}
