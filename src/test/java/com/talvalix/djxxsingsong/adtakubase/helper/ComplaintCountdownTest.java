/*
 * Checks how BaseAdUtil.reportAdInfo counts shown ads against LCAppcation.complaintCountdown. With
 * ad_complaint_switch set to 1, the fourth report shows a complaint prompt. Cancelling leaves the
 * countdown at 4, so four more reports show the prompt again. Confirming opens FeedBackActivity
 * with type 1. With the switch set to 0, five reports show no prompt and leave the countdown
 * unchanged.
 */
package com.talvalix.djxxsingsong.adtakubase.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.fragment.wode.FeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComplaintCountdownTest {

    @After
    public void clear() {
        System.clearProperty("backend.url");
    }

    @Test
    public void theFourthShownAdAsksForAComplaintWhoseConfirmOpensTheComplaintForm() {
        // The ad reports go to a closed port of this machine; their answers are ignored.
        System.setProperty("backend.url", "http://127.0.0.1:9");
        // The complaint form's start is later read from this activity's shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // configJson is written directly: adOpen 1 and ad_complaint_switch 1 turn the prompt on.
        LCAppcation.instance.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":1}";
        LCAppcation.complaintCountdown = 4;
        // A prompt left open by an earlier test would hold the next one back.
        BaseAdUtil.commonDialog = null;

        for (int shown = 1; shown <= 3; shown++) BaseAdUtil.reportAdInfo(new ATAdInfo("p", "Interstitial"));
        // Three reports are not enough, so no dialog has been shown yet.
        assertNull(ShadowDialog.getLatestDialog());
        BaseAdUtil.reportAdInfo(new ATAdInfo("p", "Interstitial"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The prompt keeps its layout's width, so both buttons can be pressed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.findViewById(R.id.btn_cancel).getWidth() > 0 && dialog.findViewById(R.id.btn_ok).getWidth() > 0);

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // After cancelling, the countdown is expected back at 4, so the next prompt again needs
        // four reports.
        assertEquals(4, LCAppcation.complaintCountdown);

        for (int shown = 1; shown <= 4; shown++) BaseAdUtil.reportAdInfo(new ATAdInfo("p", "Interstitial"));
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_ok).performClick();
        // The confirm button is expected to start the complaint form from the activity built
        // above.
        Intent complaint = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(1, complaint.getIntExtra("type", 0));
        assertFalse(again.isShowing());
    }

    @Test
    public void withTheSwitchOffShownAdsAreOnlyReported() {
        System.setProperty("backend.url", "http://127.0.0.1:9");
        Robolectric.buildActivity(Activity.class).setup();
        LCAppcation.instance.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":0}";
        LCAppcation.complaintCountdown = 4;
        // Five reports, one more than the countdown, show that the switch alone keeps the prompt
        // away.
        for (int shown = 1; shown <= 5; shown++) BaseAdUtil.reportAdInfo(new ATAdInfo("p", "Splash"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, LCAppcation.complaintCountdown);
    }
}
