package fetch;

import android.content.res.AssetManager;

/** Reads the asset at path from the app's assets. */
public class AssetFetcher implements Fetcher {

    public final AssetManager assetManager;
    public final String path;
    public final int mode;

    public AssetFetcher(AssetManager assetManager, String path, int mode) {
        this.assetManager = assetManager;
        this.path = path;
        this.mode = mode;
    }
}
