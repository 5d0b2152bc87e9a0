// Stand-in for the AnyThink ad SDK (com.anythink, not served): what happens to a shown native ad.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeView view, ATAdInfo info);

    void onAdClicked(ATNativeView view, ATAdInfo info);

    void onAdCloseButtonClick(ATNativeView view, ATAdInfo info);
}
