/*
 * Binds image items into a row layout that has two alternative sections. The style given to the
 * constructor decides which section is shown and which image view and title view get the item's
 * picture and title. The picture is loaded through ImageLoader with the application instance as
 * context.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.image.ImageLoader;

import com.talvalix.djxxsingsong.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.ImgBean;

import grid.RecyclerAdapter;

public final class ImgItemProvider extends RecyclerAdapter {
    /**
     * Fixed at construction: 1 selects the line01 section with iv_logo and tv_title01, and any
     * other value selects the line section with iv_logo1 and tv_title.
     */
    public final int style;

    public ImgItemProvider(int style) {
        super(R.layout.img_item_layout, null);
        this.style = style;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ImgBean imgBean = (ImgBean) obj;
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_logo1);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_logo);
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.line01);
        LinearLayout linearLayout2 = (LinearLayout) baseViewHolder.getView(R.id.line);
        // Both branches set both visibilities because row views are reused and may still carry the
        // other section's state.
        if (style == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_title01, imgBean.getTitle());
            ImageLoader.load(LCAppcation.instance, imgBean.getImg(), imageView2);
        } else {
            ImageLoader.load(LCAppcation.instance, imgBean.getImg(), imageView);
            baseViewHolder.setText(R.id.tv_title, imgBean.getTitle());
            linearLayout.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
        }
    }
}
