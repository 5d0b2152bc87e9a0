package com.talvalix.djxxsingsong.adtakubase.inter.nativ;

import android.view.View;

import com.anythink.nativead.api.ATNativeView;

/**
 * A native ad screen that names its own ad view and self-render view.
 */
public interface IAdNativeFindIdView {
    ATNativeView getATNativeView();

    View getSelfRenderView();
}
