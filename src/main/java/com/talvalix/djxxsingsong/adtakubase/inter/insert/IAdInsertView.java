package com.talvalix.djxxsingsong.adtakubase.inter.insert;

/**
 * A screen that shows interstitial ads.
 */
public interface IAdInsertView {
}
