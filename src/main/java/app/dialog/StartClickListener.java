/*
 * Handles the two buttons of the start screen's dialog through an AudioListController in the
 * StartHolder: action 0 closes the dialog and finishes StartActivity, any other action closes it
 * and asks UMConfigure for the OAID, with an OaidLoadListener bound to the activity.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.umeng.commonsdk.UMConfigure;
import com.talvalix.djxxsingsong.OaidLoadListener;
import com.talvalix.djxxsingsong.StartActivity;

import floating.AudioListController;

import startup.StartHolder;

public final class StartClickListener implements View.OnClickListener {
    public final StartHolder owner;
    public final int action;

    public StartClickListener(StartHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StartHolder holder = this.owner;
        switch (this.action) {
            case 0:
                // The controller's data must be the StartHolder holding the dialog and its extra
                // the StartActivity; a null controller makes either button do nothing.
                AudioListController controller = (AudioListController) holder.controller;
                if (controller == null) return;
                Dialog dialog = (Dialog) ((StartHolder) controller.data).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((StartActivity) controller.extra).finish();
                return;
            default:
                AudioListController current = (AudioListController) holder.controller;
                if (current != null) {
                    Dialog startDialog = (Dialog) ((StartHolder) current.data).dialog;
                    if (startDialog != null) startDialog.dismiss();
                    StartActivity activity = (StartActivity) current.extra;
                    // getClass throws NullPointerException when the activity is null, before the
                    // OAID request starts.
                    activity.getClass();
                    UMConfigure.getOaid(activity, new OaidLoadListener(activity));
                }
        }
    }
}
