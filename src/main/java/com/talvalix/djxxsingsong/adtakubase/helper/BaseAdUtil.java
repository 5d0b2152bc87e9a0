/*
 * Holds the shared ad reporting and complaint prompt used by the banner and interstitial helpers
 * when an ad is shown. reportAdInfo posts the channel, oaid, serialized ad info, eCPM and revenue
 * as JSON to the ad report endpoint and ignores the reply. When complaint ads are enabled it also
 * counts down a shared counter that opens showComplaintDialog. A single static dialog holder
 * tracks the open prompt: confirming opens the feedback screen, and cancelling resets the counter.
 */
package com.talvalix.djxxsingsong.adtakubase.helper;

import app.player.CallbackHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import json.JsonUtil;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.ApiConfig;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.fragment.wode.FeedBackActivity;

import java.util.HashMap;
import java.util.Map;

import app.dialog.ButtonClickListener;
import app.dialog.ConfirmListener;
import app.dialog.ConfirmDialogHolder;
import app.dialog.DismissTask;

import okhttp3.Call;

import common.RequestHelper;

public abstract class BaseAdUtil {


    /**
     * Static so that every helper shares one prompt; it is null when no prompt is open.
     */
    static ConfirmDialogHolder commonDialog;

    /**
     * The counter is decremented before it is checked, and it is not reset here, so once it
     * reaches zero every later report tries to open the prompt again until cancel resets it; the
     * guard in showComplaintDialog keeps only one prompt on screen.
     */
    public static void reportAdInfo(ATAdInfo atAdInfo) {
        Map<String, String> param = new HashMap<>();
        param.put("platform", LCAppcation.channelName);
        param.put("weishiAppId", "YOUR_APP_ID");
        param.put("oaid", LCAppcation.oaid);
        param.put("aTAdInfo", JsonUtil.toJson(atAdInfo));
        param.put("ecpm", String.valueOf(atAdInfo.getEcpm()));
        param.put("publisherRevenue", String.valueOf(atAdInfo.getPublisherRevenue()));
        // Count shown ads down and ask for a complaint once the counter runs out
        if (LCAppcation.instance.isComplaintAdEnabled()) {
            LCAppcation.complaintCountdown--;
            if (LCAppcation.complaintCountdown <= 0) {
                showComplaintDialog();
            }
        }
        String json = JsonUtil.toJson(param);
        // Both callbacks are empty, so a failed report is neither retried nor logged.
        RequestHelper.postString(ApiConfig.adReportUrl)
                .content(json).build()
                .execute(new GenericsCallback<PublicData>(new CallbackHolder(2)) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                    }
                });
    }

    public static void showComplaintDialog() {
        // Returns early while a prompt is already showing, so repeated reports do not stack
        // dialogs.
        if (commonDialog != null && commonDialog.dialog != null && commonDialog.dialog.isShowing()) {
            return;
        }
        // The prompt is attached to whatever activity the application currently records as
        // current.
        Activity activity = LCAppcation.instance.currentActivity;
        ConfirmDialogHolder dialogHolder = new ConfirmDialogHolder();
        dialogHolder.dialog = new Dialog(activity);
        Window dialogWindow = dialogHolder.dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(lp);
        }
        dialogHolder.dialog.setContentView(R.layout.dialog_common);
        // Back presses and outside touches do not close it, so the user has to pick one of the
        // wired buttons.
        dialogHolder.dialog.setCancelable(false);
        dialogHolder.dialog.setCanceledOnTouchOutside(false);
        QMUIRoundButton btnCancel = dialogHolder.dialog.findViewById(R.id.btn_cancel);
        QMUIRoundButton btnSure = dialogHolder.dialog.findViewById(R.id.btn_ok);
        TextView tvContent = dialogHolder.dialog.findViewById(R.id.tv_content);
        TextView closeView = dialogHolder.dialog.findViewById(R.id.tv_close);
        tvContent.setText("确定投诉举报弹出的广告？");
        btnCancel.setOnClickListener(new ButtonClickListener(dialogHolder, 0));
        btnSure.setOnClickListener(new ButtonClickListener(dialogHolder, 1));
        closeView.setOnClickListener(new DismissTask(dialogHolder, 1));
        // Stored before show so the guard above sees it from the moment the dialog appears, and
        // let go once it closes so the activity it was shown on can be released.
        commonDialog = dialogHolder;
        dialogHolder.dialog.setOnDismissListener(d -> {
            if (commonDialog == dialogHolder) commonDialog = null;
        });
        dialogHolder.dialog.show();
        // The listener is attached after show and reads commonDialog, which stays set until the
        // dialog is dismissed.
        commonDialog.listener = new ConfirmListener() {
            @Override
            public void onSureClickListener() {
                Intent intent = new Intent(LCAppcation.instance.currentActivity, FeedBackActivity.class);
                intent.putExtra("type", 1);
                LCAppcation.instance.currentActivity.startActivity(intent);
                if (commonDialog.dialog != null) {
                    commonDialog.dialog.dismiss();
                }
            }

            @Override
            public void onQuitClickListener() {
                // With complaints enabled, the counter goes 4, 3, 2, 1, 0 over later reports, so
                // the prompt comes back on the fourth shown ad.
                LCAppcation.complaintCountdown = 4;
                if (commonDialog.dialog != null) {
                    commonDialog.dialog.dismiss();
                }
            }
        };
    }
}
