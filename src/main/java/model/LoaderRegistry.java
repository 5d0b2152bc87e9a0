package model;

/** The registry a LoaderFactory builds its Loader for. */
public class LoaderRegistry {
}
