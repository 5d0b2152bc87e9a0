// Stand-in for the AnyThink ad SDK (com.anythink, not served): one native ad. Rendered into an ATNativeView it shows
// a placeholder; a tap on it or on the app's own ad view reports click, then close.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;

public class NativeAd {
    private final Context context;
    private final ATAdInfo info;
    private ATNativeEventListener listener;
    private View adView;

    NativeAd(Context context, ATAdInfo info) {
        this.context = context;
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        View.OnClickListener onTap = v -> {
            if (listener != null) {
                listener.onAdClicked(view, info);
                listener.onAdCloseButtonClick(view, info);
            }
        };
        adView = ATAdNetwork.adView(context, info, null, onTap);
        view.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (selfRenderView != null) selfRenderView.setOnClickListener(onTap);
        if (listener != null) listener.onAdImpressed(view, info);
    }

    public void destroy() {
        listener = null;
        if (adView != null && adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
    }
}
