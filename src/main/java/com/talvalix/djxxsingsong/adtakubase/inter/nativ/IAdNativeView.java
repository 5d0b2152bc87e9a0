package com.talvalix.djxxsingsong.adtakubase.inter.nativ;

/**
 * A screen that shows a native ad, in its native_ad_view unless it names its own.
 */
public interface IAdNativeView {
}
