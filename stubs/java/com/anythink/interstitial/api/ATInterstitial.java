// Stand-in for the AnyThink ad SDK (com.anythink, not served): interstitial scenarios.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdNetwork;

public class ATInterstitial {
    public static void entryAdScenario(String placementId, String scenarioId) {
        ATAdNetwork.entryAdScenario(placementId, scenarioId);
    }
}
