package input;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.talvalix.djxxsingsong.R;

import app.dialog.TextQuitListener;

/**
 * The name dialog for a new playlist (dialog_modfly_name): 确定 hands the entered text to listener,
 * which dismisses it once the name is good; 取消 tells listener to quit.
 */
public final class InputDialogBuilder {
    public TextQuitListener listener;
    public Object dialog;

    public InputDialogBuilder(Context context) {
        Dialog nameDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modfly_name, new FrameLayout(context), false);
        nameDialog.setContentView(view, view.getLayoutParams());
        EditText name = view.findViewById(R.id.et_name);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onInput(name.getText().toString()));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onQuitClickListener());
        dialog = nameDialog;
    }

    public void dismiss() {
        ((Dialog) dialog).dismiss();
    }
}
