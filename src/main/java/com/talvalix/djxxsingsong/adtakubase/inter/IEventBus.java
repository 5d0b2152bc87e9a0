package com.talvalix.djxxsingsong.adtakubase.inter;

/**
 * A screen that receives EventBus events while it lives.
 */
public interface IEventBus {
}
