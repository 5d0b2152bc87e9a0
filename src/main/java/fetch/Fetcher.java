package fetch;

/** A source of data that a Loader reads from. */
public interface Fetcher {
}
