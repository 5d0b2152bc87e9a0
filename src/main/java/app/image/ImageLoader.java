package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures into image views through Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** img is a resource id, a URL, a URI or a file. */
    public static void load(Context context, Object img, ImageView view) {
        Glide.with(context).load(img).into(view);
    }

    /** Center-cropped with corners of radius px. */
    public static void loadRounded(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }
}
