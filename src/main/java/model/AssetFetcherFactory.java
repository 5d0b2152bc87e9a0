/*
 * Makes the Fetcher that reads one asset path through an AssetManager.
 */
package model;

import android.content.res.AssetManager;

import fetch.Fetcher;

public interface AssetFetcherFactory {

    Fetcher createSource(AssetManager assetManager, String path);
}
