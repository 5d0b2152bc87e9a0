package com.talvalix.djxxsingsong.adtakubase.inter.banner;

/**
 * A screen that shows a banner ad, in its fl_banner_ad container unless it names its own.
 */
public interface IAdBannerView {
}
