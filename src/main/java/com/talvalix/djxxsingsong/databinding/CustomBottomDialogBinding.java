/*
 * Wraps the custom_bottom_dialog layout, whose views include two Buttons, several LinearLayout
 * rows and a mix of TextViews and ImageViews. Either inflate method loads the layout and passes it
 * to bind, which resolves fifteen required children by id in a fixed order. bind returns an
 * instance holding one reference per child, or throws an exception naming the first id not found.
 * A dialog can then set getRoot as its content and wire the buttons and rows through the public
 * fields.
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

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or inflate.
 */
public final class CustomBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final LinearLayout addGd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout cz;

  @NonNull
  public final LinearLayout gs;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCz;

  @NonNull
  public final TextView tvGs;

  /**
   * Declared as ImageView, so the view with id tv_imag in the layout must be an ImageView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvImag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Also an ImageView; CustomBottomDialogsBinding declares a field of the same name as a TextView,
   * and each class checks only its own layout.
   */
  @NonNull
  public final ImageView tvYc;

  /**
   * Parameters follow the field order; bind passes the looked-up views in exactly this sequence,
   * so adding a view means updating both places.
   */
  private CustomBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull LinearLayout addGd, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull LinearLayout cz, @NonNull LinearLayout gs, @NonNull ImageView ivAdd,
      @NonNull LinearLayout save, @NonNull TextView tvAdd, @NonNull TextView tvCz,
      @NonNull TextView tvGs, @NonNull ImageView tvImag, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull ImageView tvYc) {
    this.rootView = rootView;
    this.add = add;
    this.addGd = addGd;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cz = cz;
    this.gs = gs;
    this.ivAdd = ivAdd;
    this.save = save;
    this.tvAdd = tvAdd;
    this.tvCz = tvCz;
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
  public static CustomBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container LayoutParams
    // until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds it by hand only when asked;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_gd;
      LinearLayout addGd = ViewBindings.findChildViewById(rootView, id);
      if (addGd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // The typed assignment checks the class: a view with id btn_cancel that is not a Button
      // throws ClassCastException rather than being skipped.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cz;
      LinearLayout cz = ViewBindings.findChildViewById(rootView, id);
      if (cz == null) {
        break missingId;
      }

      id = R.id.gs;
      LinearLayout gs = ViewBindings.findChildViewById(rootView, id);
      if (gs == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cz;
      TextView tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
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
      ImageView tvYc = ViewBindings.findChildViewById(rootView, id);
      if (tvYc == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new CustomBottomDialogBinding((LinearLayout) rootView, add, addGd, btnCancel,
          btnConfirm, cz, gs, ivAdd, save, tvAdd, tvCz, tvGs, tvImag, tvName, tvTitle, tvYc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_yc is missing, the fourteen earlier lookups succeed, id is left at
    // tv_yc, and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
