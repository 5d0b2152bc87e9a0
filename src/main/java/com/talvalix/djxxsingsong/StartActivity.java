package com.talvalix.djxxsingsong;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.NetCallback;
import com.hfd.common.base.BaseActivity;
import com.talvalix.djxxsingsong.databinding.ActivityStartBinding;

import app.dialog.AgreementSpan;
import app.dialog.StartClickListener;
import floating.AudioListController;
import okhttp3.Call;
import startup.StartHolder;

/**
 * The launcher. It asks for consent to the user agreement and the privacy policy; agreeing fetches
 * the OAID, which sends the startup requests (OaidLoadListener). The channel config that comes back
 * decides the way on: two splash ads, one, or straight to the main screen.
 */
public class StartActivity extends BaseActivity {
    /** The splash mode the channel config chose: 0 none, 1 one splash, 2 two. */
    public static int mode;

    // The next screen by splash mode.
    private static final Class<?>[] NEXT = {MainActivity.class, SplashAdShow2Activity.class, SplashAdShow1Activity.class};

    @Override
    public int setLayout() {
        return 0;
    }

    @Override
    public void setView() {
        setContentView(ActivityStartBinding.inflate(getLayoutInflater()).getRoot());
        StartHolder holder = new StartHolder();
        holder.activity = this;
        Dialog dialog = new Dialog(this);
        holder.dialog = dialog;
        holder.controller = new AudioListController(this, holder, 1);
        dialog.setContentView(R.layout.dialog_first);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        String text = "欢迎使用！在使用前请仔细阅读《用户协议》和《隐私政策》。点击“同意”即表示您已阅读并同意以上协议；"
                + "同意后我们会获取设备标识（OAID），用于频道配置与广告展示。";
        SpannableString content = new SpannableString(text);
        for (String link : new String[]{"《用户协议》", "《隐私政策》"}) {
            int start = text.indexOf(link);
            content.setSpan(new AgreementSpan(holder, link), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new StartClickListener(holder, 0));
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new StartClickListener(holder, 1));
        dialog.show();
    }

    @Override
    public void setData() {
    }

    @Override
    public void setClick() {
    }

    /** Goes on by the splash mode of the config (none yet counts as 0). */
    public void goOn() {
        mode = LCAppcation.instance.getSplashAdMode();
        Intent intent = new Intent(this, NEXT[mode]);
        intent.putExtra("placementId", "YOUR_SPLASH_PLACEMENT_ID");
        startActivity(intent);
        finish();
    }

    /** Keeps the channel config as the app's configJson, then goes on; without it the app goes on with no ads. */
    public static class ChannelConfigCallback extends GenericsCallback<JsonObject> {
        private final StartActivity activity;

        public ChannelConfigCallback(StartActivity activity, NetCallback serializer) {
            super(serializer);
            this.activity = activity;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("StartActivity", "channel config: " + e);
            activity.goOn();
        }

        @Override
        public void onResponse(JsonObject response, int id) {
            LCAppcation.instance.configJson = response.toString();
            activity.goOn();
        }
    }

    /** Tells the user when a newer version is out. */
    public static class VersionCheckCallback extends GenericsCallback<JsonObject> {
        private final StartActivity activity;

        public VersionCheckCallback(StartActivity activity, NetCallback serializer) {
            super(serializer);
            this.activity = activity;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("StartActivity", "version check: " + e);
        }

        @Override
        public void onResponse(JsonObject response, int id) {
            if (response.has("update") && response.get("update").getAsBoolean()) {
                Toast.makeText(activity.getApplicationContext(), "发现新版本 " + response.get("latestVersion").getAsString(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The device report's answer is only logged. */
    public static class DeviceReportCallback extends GenericsCallback<PublicData> {
        public DeviceReportCallback(NetCallback serializer) {
            super(serializer);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("StartActivity", "device report: " + e);
        }

        @Override
        public void onResponse(PublicData response, int id) {
            Log.i("StartActivity", "device report: " + response.getCode() + " " + response.getMsg());
        }
    }
}
