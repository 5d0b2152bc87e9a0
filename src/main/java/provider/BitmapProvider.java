package provider;

/**
 * The pools a frame decoder takes its arrays (an ArrayPool) and bitmaps (a BitmapPool) from and
 * gives them back to.
 */
public final class BitmapProvider {
    public final Object arrayPool;
    public final Object bitmapPool;

    public BitmapProvider(Object arrayPool, Object bitmapPool) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
    }
}
