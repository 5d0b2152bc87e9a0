// Stand-in for the AnyThink ad SDK (com.anythink, not served): a download confirmation; the stand-in has no downloads.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
