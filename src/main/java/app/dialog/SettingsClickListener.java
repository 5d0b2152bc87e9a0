/*
 * Opens one of three screens from the settings sheet: action 0 the agreement, 1 feedback, any
 * other the complaint page. Each target is reached through a holder field on SettingsDialog whose
 * host is cast to Navigator; a null holder makes the click do nothing.
 */
package app.dialog;

import android.view.View;

import com.hfd.common.base.BaseClickListener;
import com.talvalix.djxxsingsong.fragment.wode.AgreementActivity;
import com.talvalix.djxxsingsong.fragment.wode.ComplaintActivity;
import com.talvalix.djxxsingsong.fragment.wode.ClickListenerHolder;
import com.talvalix.djxxsingsong.fragment.wode.FeedBackActivity;
import com.talvalix.djxxsingsong.fragment.wode.Navigator;

import app.player.CallbackHolder;

/**
 * 设置对话框的监听器
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsDialog dialog;
    public final int action;

    public SettingsClickListener(SettingsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ClickListenerHolder agreement = dialog.agreementItem;
                // The holder is read at click time, so fields set on the dialog after wiring still
                // take effect.
                if (agreement != null) ((Navigator) agreement.base.host).toClass(AgreementActivity.class);
                return;
            case 1:
                CallbackHolder target = dialog.feedbackItem;
                // Feedback reaches its host through a CallbackHolder target, not
                // ClickListenerHolder.base like the other two, so its casts differ.
                if (target != null) ((Navigator) ((BaseClickListener) target.target).host).toClass(FeedBackActivity.class);
                return;
            default:
                ClickListenerHolder complaint = dialog.complaintItem;
                // Like the agreement case, the host comes from the holder's base field.
                if (complaint != null) ((Navigator) complaint.base.host).toClass(ComplaintActivity.class);
        }
    }
}
