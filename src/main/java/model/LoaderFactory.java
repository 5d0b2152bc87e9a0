/*
 * Creates a Loader, given the LoaderRegistry it is built for.
 */
package model;

public interface LoaderFactory {

    Loader createFetcher(LoaderRegistry registry);
}
