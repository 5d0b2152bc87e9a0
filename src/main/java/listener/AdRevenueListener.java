package listener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.talvalix.djxxsingsong.AdInfoLog;

/**
 * Logs the revenue of a shown ad under the tag of the slot that showed it (5 splash 1, 13 splash 2 preload,
 * 6 splash 2).
 */
public final class AdRevenueListener implements ATAdRevenueListener {
    public final int tag;

    public AdRevenueListener(int tag) {
        this.tag = tag;
    }

    @Override
    public void onAdRevenuePaid(ATAdInfo info) {
        AdInfoLog.log(info, new StringBuilder("onAdRevenuePaid " + tag + ": "), "AdRevenueListener");
    }
}
