/*
 * A horizontal row that shows a list of ad image URLs side by side at equal weight, each with 5dp
 * padding, and derives each image's height from the screen width.
 */
package nativeimage;

import android.content.Context;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeImageView;

import com.talvalix.djxxsingsong.adtakubase.util.DisplayUtil;

import java.util.List;

public final class NativeImageRow extends LinearLayout {
    public final int padding;

    public NativeImageRow(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        padding= DisplayUtil.dp2px(context,5.0F);
    }

    public void loadImages(List<String> urls, int width, int height) {
        // Old images are cleared, so each call replaces the row's images.
        removeAllViews();
        int size=urls.size();
        for (String url : urls) {
            // The screen width is split among the images: with 1080px and 2 URLs the default
            // height is 1080*600/2/1024 = 316; for a 1200x600 image it is 1080*600/2/1200 = 270.
            // An empty list skips the loop, so the divide by size never runs.
            int cardWidth = getResources().getDisplayMetrics().widthPixels;
            ATNativeImageView imageView = new ATNativeImageView(getContext());
            imageView.setImage(url);
            imageView.setPadding(padding, padding, padding,padding);
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    cardWidth*600/size/1024
            );
            // The given aspect ratio replaces the default only when both dimensions are positive.
            if(width>0&&height>0){
                params.height = cardWidth*height/size/width;
            }
            params.weight = 1;
            addView(imageView, params);
        }
    }
}
