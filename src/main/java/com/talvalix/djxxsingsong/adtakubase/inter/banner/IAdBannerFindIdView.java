package com.talvalix.djxxsingsong.adtakubase.inter.banner;

import android.widget.FrameLayout;

/**
 * A banner screen that names its own banner container.
 */
public interface IAdBannerFindIdView {
    FrameLayout getBannerFrameLayout();
}
