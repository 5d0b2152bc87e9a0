package adsupport;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdCustomRender;
import com.talvalix.djxxsingsong.AdInfoLog;

/**
 * Custom render hook of the splash and banner ads. It draws none of its own, so the network's
 * view is shown; it only logs which ad it was asked about.
 */
public final class NativeAdRender implements ATNativeAdCustomRender {
    public Context context;

    @Override
    public View getMediationViewFromNativeAd(ATAdInfo info) {
        AdInfoLog.log(info, new StringBuilder("getMediationViewFromNativeAd: "), "NativeAdRender");
        return null;
    }
}
