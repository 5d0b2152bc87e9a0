/*
 * Wraps the custom_bottom_dialogs layout, which holds two Buttons, two LinearLayout rows, an
 * ImageView and four TextViews. Either inflate method loads the layout and passes it to bind,
 * which resolves each required child by id in a fixed order. bind returns an instance holding
 * direct references, or throws an exception naming the first id that was absent. Callers show
 * getRoot, typically as dialog content, and act on the fields.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

public final class CustomBottomDialogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout gs;

  @NonNull
  public final TextView tvGs;

  @NonNull
  public final ImageView tvImag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a TextView here, unlike the ImageView of the same name in
   * CustomBottomDialogBinding; a layout that uses another class for tv_yc fails in bind.
   */
  @NonNull
  public final TextView tvYc;

  /**
   * Arguments arrive in field order from bind; the root is stored separately and exposed only
   * through getRoot.
   */
  private CustomBottomDialogsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout delete, @NonNull LinearLayout gs,
      @NonNull TextView tvGs, @NonNull ImageView tvImag, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvYc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.delete = delete;
    this.gs = gs;
    this.tvGs = tvGs;
    this.tvImag = tvImag;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvYc = tvYc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and replaced by the manual addView. Passing
    // attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_bottom_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomDialogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each lookup is assigned to a typed local, so a mismatched view class throws
      // ClassCastException instead of reaching the missing-id path.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gs;
      LinearLayout gs = ViewBindings.findChildViewById(rootView, id);
      if (gs == null) {
        break missingId;
      }

      id = R.id.tv_gs;
      TextView tvGs = ViewBindings.findChildViewById(rootView, id);
      if (tvGs == null) {
        break missingId;
      }

      id = R.id.tv_imag;
      ImageView tvImag = ViewBindings.findChildViewById(rootView, id);
      if (tvImag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yc;
      TextView tvYc = ViewBindings.findChildViewById(rootView, id);
      if (tvYc == null) {
        break missingId;
      }

      // Only runs when all nine lookups returned views. The cast requires the layout's root to be
      // a LinearLayout.
      return new CustomBottomDialogsBinding((LinearLayout) rootView, btnCancel, btnConfirm, delete,
          gs, tvGs, tvImag, tvName, tvTitle, tvYc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with delete and tv_name both absent, bind stops at delete, so the message names
    // only that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
