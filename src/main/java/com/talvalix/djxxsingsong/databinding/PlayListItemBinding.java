/*
 * Holds typed references to twelve views of a list-item layout under a LinearLayout root: six
 * ImageViews, two RelativeLayouts and four TextViews. Both inflate overloads end in bind. bind
 * finds the children in a fixed order: iv, iv_bf, iv_bf01, iv_gd, iv_sing01, iv_xz, relative01,
 * relative02, tv_name, tv_singer, tv_singer01, tv_title. It stops at the first one it cannot find
 * and calls the constructor only when all twelve resolve, so every public field of a built
 * instance is non-null.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

public final class PlayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView ivBf01;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final ImageView ivSing01;

  @NonNull
  public final ImageView ivXz;

  @NonNull
  public final RelativeLayout relative01;

  @NonNull
  public final RelativeLayout relative02;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSinger01;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way an instance is created; the arguments
   * follow the same order as the fields.
   */
  private PlayListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBf, @NonNull ImageView ivBf01, @NonNull ImageView ivGd,
      @NonNull ImageView ivSing01, @NonNull ImageView ivXz, @NonNull RelativeLayout relative01,
      @NonNull RelativeLayout relative02, @NonNull TextView tvName, @NonNull TextView tvSinger,
      @NonNull TextView tvSinger01, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBf = ivBf;
    this.ivBf01 = ivBf01;
    this.ivGd = ivGd;
    this.ivSing01 = ivSing01;
    this.ivXz = ivXz;
    this.relative01 = relative01;
    this.relative02 = relative02;
    this.tvName = tvName;
    this.tvSinger = tvSinger;
    this.tvSinger01 = tvSinger01;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.play_list_item, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind throws, the inflated root is already a
      // child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so any break leaves it naming the view that was not found. For
    // example, if iv_gd is missing, iv, iv_bf and iv_bf01 were found and the message names iv_gd.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.iv_bf01;
      ImageView ivBf01 = ViewBindings.findChildViewById(rootView, id);
      if (ivBf01 == null) {
        break missingId;
      }

      id = R.id.iv_gd;
      ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.iv_sing01;
      ImageView ivSing01 = ViewBindings.findChildViewById(rootView, id);
      if (ivSing01 == null) {
        break missingId;
      }

      id = R.id.iv_xz;
      ImageView ivXz = ViewBindings.findChildViewById(rootView, id);
      if (ivXz == null) {
        break missingId;
      }

      id = R.id.relative01;
      // The generic lookup returns whatever type this variable declares, so a view with this id
      // that is not a RelativeLayout fails with ClassCastException rather than returning null.
      RelativeLayout relative01 = ViewBindings.findChildViewById(rootView, id);
      if (relative01 == null) {
        break missingId;
      }

      id = R.id.relative02;
      RelativeLayout relative02 = ViewBindings.findChildViewById(rootView, id);
      if (relative02 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_singer01;
      TextView tvSinger01 = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger01 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups have succeeded.
      return new PlayListItemBinding((LinearLayout) rootView, iv, ivBf, ivBf01, ivGd, ivSing01,
          ivXz, relative01, relative02, tvName, tvSinger, tvSinger01, tvTitle);
    }
    // Turns the failing id into its resource name for the exception text; a NullPointerException
    // is thrown and no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
