/*
 * Wraps one BaseClickListener in a final field; WodeFragment gives one to two settings-dialog
 * items.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import com.hfd.common.base.BaseClickListener;

/**
 * Holds one BaseClickListener, fixed at construction.
 */
public final class ClickListenerHolder {
    public final BaseClickListener base;

    public ClickListenerHolder(BaseClickListener base) {
        this.base = base;
    }
}
