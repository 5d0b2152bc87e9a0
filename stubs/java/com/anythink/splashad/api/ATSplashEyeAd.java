// Stand-in for the AnyThink ad SDK (com.anythink, not served): a splash that shrinks into a corner. Its
// view is the one left in the splash container; the app moves it.
package com.anythink.splashad.api;

public class ATSplashEyeAd {
}
