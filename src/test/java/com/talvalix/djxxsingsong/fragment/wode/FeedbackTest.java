/*
 * Robolectric tests of the feedback form, run against the backend that BackendRule supplies. A
 * plain feedback must have content before it is sent, and it is then accepted. An ad complaint,
 * opened from ComplaintActivity's menu, must also have an ad problem picked, and once accepted it
 * turns the interstitial-list ad off in the app config. Requests that should reach the backend go
 * through submit, which fills both fields, clicks submit and then polls the main looper for the
 * outcome.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendRule;

import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * As an instance field, the rule is created again with each test instance, so every test gets
     * its own backend.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /** Fills the form, submits, and waits for the backend's answer. */
    static void submit(FeedBackActivity form, String content) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_feedback)).setText(content);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        form.findViewById(R.id.btn_submit).performClick();
        // Sleeping lets the backend's reply arrive, and idling then runs whatever it posted to the
        // main looper. The loop stops once the form is finishing or the success toast is the
        // latest toast, and at most after 200 rounds of 25 ms (about 5 s). If neither happens, the
        // method simply returns and the caller's assertions fail.
        for (int i = 0; i < 200 && !form.isFinishing() && !"提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void feedbackNeedsContentAndIsAccepted() throws Exception {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        // Opened without an intent, the form is in plain feedback mode, so the ad-problem type row
        // stays hidden.
        assertEquals(View.GONE, form.findViewById(R.id.line_type).getVisibility());

        // With empty content, submit is refused with the enter-content toast and the form stays
        // open.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        submit(form, "歌词不同步");
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void anAcceptedComplaintTurnsTheAdsOff() throws Exception {
        // The app singleton's config is shared state. Here both the complaint switch and the
        // interstitial-list flag are on, so that slot starts out enabled.
        LCAppcation app = LCAppcation.instance;
        app.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":1,\"ad_interstitial_list\":1}";
        assertTrue(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_LIST));

        ComplaintActivity menu = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        menu.findViewById(R.id.line_ggwtfk).performClick();
        // The menu's ad row starts FeedBackActivity. Its recorded intent is reused so the form
        // opens in ad-complaint mode, with its own title.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        assertEquals("广告问题反馈", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());

        ((EditText) form.findViewById(R.id.et_feedback)).setText("广告太多");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        // Content and phone are filled but no ad problem is chosen, so submit is refused with the
        // choose-problem toast.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择广告问题", ShadowToast.getTextOfLatestToast());

        form.adProblemView.performClick();
        // Confirming the picker without changing the selection puts its default choice in the view
        // and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("虚假广告", form.adProblemView.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        submit(form, "广告太多");
        assertTrue(form.isFinishing());
        // The same config check now reports the slot as off.
        assertFalse(app.isAdEnabled(AdInfo.AD_INTERSTITIAL_LIST));
    }
}
