/*
 * Binds a playlist row with its name, song count and cover. The cover falls back to a bundled
 * image when no URI string is stored, and checkVisible controls whether the iv_gd button is shown.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.bean.PlaylistBean;

import grid.RecyclerAdapter;
import com.talvalix.djxxsingsong.R;

public final class PlaylistItemProvider extends RecyclerAdapter {
    /**
     * Applies to every row when it is next bound; after a change, rows must be redrawn to show it.
     */
    public boolean checkVisible = true;

    public PlaylistItemProvider() {
        super(R.layout.item_playlist, null);
        addChildClickViewIds(R.id.iv_gd);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        PlaylistBean playlistBean = (PlaylistBean) obj;
        baseViewHolder.setText(R.id.tv_playlist_name, playlistBean.getName());
        // The count is shown with a 首 suffix, so 12 becomes "12首".
        baseViewHolder.setText(R.id.tv_playlist_num, playlistBean.getSongCount() + "首");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_playlist_cover);
        String coverUriStr = playlistBean.getCoverUriStr();
        // Null and empty strings both take the default image, so a blank cover never reaches the
        // loader.
        if (coverUriStr == null || coverUriStr.isEmpty()) {
            imageView.setImageResource(R.mipmap.img_gd_mr);
        } else {
            ImageLoader.loadRounded(LCAppcation.instance, coverUriStr, imageView, 20);
        }

        ((ImageView) baseViewHolder.getView(R.id.iv_gd)).setVisibility(this.checkVisible ? View.VISIBLE : View.GONE);
    }
}
