package load;

import engine.ResourceReference;

/**
 * Turns loaded data into a resource of the given size.
 */
public interface DataDecoder {
    boolean canHandle(Object data, EncodeOptions options);

    ResourceReference decode(Object data, int width, int height, EncodeOptions options);
}
