package com.talvalix.djxxsingsong.fragment.wode;

/**
 * A host that opens a screen (the settings sheet's rows open theirs through it).
 */
public interface Navigator {
    void toClass(Class<?> cls);
}
