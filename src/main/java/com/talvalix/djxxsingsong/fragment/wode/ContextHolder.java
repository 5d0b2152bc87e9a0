package com.talvalix.djxxsingsong.fragment.wode;

import com.hfd.common.base.BaseClickListener;

/**
 * Holds one BaseClickListener, fixed at construction.
 */
public final class ContextHolder {
    public final BaseClickListener base;

    public ContextHolder(BaseClickListener base) {
        this.base = base;
    }
}
