package load;

/**
 * The options of one decode; a decoder that needs none ignores them.
 */
public final class EncodeOptions {
}
