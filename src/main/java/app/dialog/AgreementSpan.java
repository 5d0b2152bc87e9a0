/*
 * Clickable link span for agreement text on the start screen: a tap opens WebActivity with a
 * bundle that picks the privacy policy or the user agreement, and the link is drawn in the
 * tab_select color with no underline. The owner's activity must be a StartActivity, since both
 * methods cast it.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hfd.common.activity.WebActivity;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.StartActivity;

import startup.StartHolder;
import com.talvalix.djxxsingsong.R;

public final class AgreementSpan extends ClickableSpan {
    public final StartHolder owner;
    public final String linkText;

    public AgreementSpan(StartHolder owner, String linkText) {
        this.owner = owner;
        this.linkText = linkText;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        // Any link text without 《隐私政策》 falls through to the user agreement.
        if (linkText.contains("《隐私政策》")) {
            bundle.putString("title", "隐私政策");
            bundle.putString("linkFlag", "PrivacyPolicy");
        } else {
            bundle.putString("title", "用户协议");
            bundle.putString("linkFlag", "UserAgreement");
        }
        // The channel name is read from LCAppcation when the link is tapped, not when the span is
        // built.
        bundle.putString("channel", LCAppcation.channelName);
        bundle.putString("weishiAppId", "YOUR_APP_ID");
        ((StartActivity) owner.activity).toClass(WebActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint p) {
        // A failure here is caught and printed, leaving the rest of the paint as it was.
        try {
            // 设置链接文字颜色
            p.setColor(((StartActivity) owner.activity).getColor(R.color.tab_select));
            p.setUnderlineText(false);  //设置去掉下划线
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
