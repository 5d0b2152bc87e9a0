package model;

import android.content.res.AssetManager;

/** Loads assets through the sources its factory creates. */
public class AssetLoader implements Loader {

    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
