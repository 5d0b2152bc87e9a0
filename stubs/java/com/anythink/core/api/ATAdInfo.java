// Stand-in for the AnyThink ad SDK (com.anythink, not served): one ad the stand-in filled.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final String placementId;
    private final String adFormat;
    private final String showId = UUID.randomUUID().toString();
    // The stand-in sells nothing, so an ad earns nothing.
    private final double ecpm = 0;
    private final Double publisherRevenue = 0.0;

    public ATAdInfo(String placementId, String adFormat) {
        this.placementId = placementId;
        this.adFormat = adFormat;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", adFormat=" + adFormat + ", showId=" + showId
                + ", ecpm=" + ecpm + ", publisherRevenue=" + publisherRevenue + "}";
    }
}
