// Stand-in for the AnyThink ad SDK (com.anythink, not served): told what a shown ad earned.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo info);
}
