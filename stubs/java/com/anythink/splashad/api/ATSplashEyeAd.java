// Stand-in for the AnyThink ad SDK (com.anythink, not served): a splash that shrinks into a corner; the stand-in has none.
package com.anythink.splashad.api;

public class ATSplashEyeAd {
}
