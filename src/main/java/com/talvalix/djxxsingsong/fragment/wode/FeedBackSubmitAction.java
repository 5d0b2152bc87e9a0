/*
 * Runs a feedback or agreement action when perform() is called, chosen by type. Type 0 casts the
 * activity to FeedBackActivity, checks its form and posts the feedback as JSON. Any other type
 * casts it to AgreementActivity and opens SharingInformationActivity. The activity is held as
 * BaseActivity, so the type must match the activity's real class or the cast throws
 * ClassCastException.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import java.util.HashMap;

import app.media.BaseTask;
import app.player.CallbackHolder;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.ApiConfig;
import com.talvalix.djxxsingsong.LCAppcation;
import util.ToastUtil;
import json.JsonUtil;
import common.RequestHelper;

public final class FeedBackSubmitAction extends BaseTask {

    public final BaseActivity activity;
    public final int type;

    public FeedBackSubmitAction(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        switch (type) {
            case 0: {
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.activity;
                // Only ad feedback (feedbackType 1) requires a reason, and the placeholder text
                // "请选择" counts as nothing chosen.
                if (feedBackActivity.feedbackType == 1 && feedBackActivity.adProblemView.getText().toString().equals("请选择")) {
                    ToastUtil.show("请选择广告问题");
                    return;
                }
                // The checks run in order, content then contact, so only the first missing field
                // is reported.
                if (feedBackActivity.contentInput.getText().toString().isEmpty()) {
                    ToastUtil.show("请先输入反馈内容~");
                } else if (feedBackActivity.contactInput.getText().toString().isEmpty()) {
                    ToastUtil.show("请输入联系方式");
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("feedbackContent", feedBackActivity.contentInput.getText().toString());
                    params.put("tel", feedBackActivity.contactInput.getText().toString());

                    params.put("oaid", LCAppcation.oaid);
                    params.put("channel", LCAppcation.channelName);
                    params.put("weishiAppId", "YOUR_APP_ID");

                    // The ad reason is sent only for ad feedback; other feedback posts five
                    // fields.
                    if (feedBackActivity.feedbackType == 1) {
                        params.put("adComplain", feedBackActivity.adProblemView.getText().toString());
                    }
                    // The dialog is shown before the request goes out. FeedBackSubmitCallback gets
                    // the activity so it can react to the result.
                    feedBackActivity.showDialog();

                    // The params map is serialized to JSON and posted as the body;
                    // FeedBackSubmitCallback handles both success and failure.
                    RequestHelper.postString(ApiConfig.FEEDBACK_URL)
                            .content(JsonUtil.toJson(params))
                            .build()
                            .execute(new FeedBackSubmitCallback(feedBackActivity, new CallbackHolder(2)));
                }
            }
            break;
            default: {
                // Cast for the non-feedback branch: this path needs an AgreementActivity.
                AgreementActivity agreementActivity = (AgreementActivity) this.activity;
                agreementActivity.toClass(SharingInformationActivity.class);
                break;
            }
        }
    }
}
