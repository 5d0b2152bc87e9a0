// Stand-in for the AnyThink ad SDK (com.anythink, not served): how a splash ad was dismissed, with the
// splash that shrinks into a corner when the show time ran out (else null).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public static final int DISMISS_TYPE_CLICK = 1;
    public static final int DISMISS_TYPE_TIMEOVER = 2;
    private final int dismissType;
    private final ATSplashEyeAd splashEyeAd;

    public ATSplashAdExtraInfo(int dismissType, ATSplashEyeAd splashEyeAd) {
        this.dismissType = dismissType;
        this.splashEyeAd = splashEyeAd;
    }

    public int getDismissType() {
        return dismissType;
    }

    public ATSplashEyeAd getAtSplashEyeAd() {
        return splashEyeAd;
    }
}
