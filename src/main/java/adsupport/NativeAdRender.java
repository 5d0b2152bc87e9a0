package adsupport;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdCustomRender;
import com.talvalix.djxxsingsong.a_2;

/**
 * Custom render hook of the splash and banner ads. It draws none of its own, so the network's
 * view is shown; it only logs which ad it was asked about.
 */
public final class NativeAdRender implements ATNativeAdCustomRender {
    public Context context;

    @Override
    public View getMediationViewFromNativeAd(ATAdInfo info) {
        a_2.t(info, new StringBuilder("getMediationViewFromNativeAd: "), "NativeAdRender");
        return null;
    }
}
