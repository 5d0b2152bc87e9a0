package com.talvalix.djxxsingsong.adtakubase.inter.reward;

/**
 * A screen that shows rewarded video ads.
 */
public interface IAdRewardVideoView {
}
