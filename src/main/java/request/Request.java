package request;

/**
 * An image load that a target is waiting for.
 */
public interface Request {
}
