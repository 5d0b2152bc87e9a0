package encoding;

import java.io.File;

import load.EncodeOptions;

/**
 * Writes a loaded resource to a cache file; the encode type tells how the cache stores it.
 */
public interface Encoder {
    int getEncodeType(EncodeOptions options);

    boolean encode(Object data, File file, EncodeOptions options);
}
