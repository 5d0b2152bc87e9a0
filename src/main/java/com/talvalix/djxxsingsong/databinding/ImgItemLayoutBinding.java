/*
 * Gives typed access to img_item_layout, a LinearLayout root that holds two ImageViews, two nested
 * LinearLayouts and two TextViews. Both inflate overloads inflate the layout and defer to bind.
 * bind finds all six children in order and builds the binding only if none is missing. Otherwise
 * it throws before any instance exists, so every public field of a returned binding is non-null.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

public final class ImgItemLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. The child field line is a separate LinearLayout found
   * below this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout line01;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle01;

  /**
   * Only bind reaches this constructor, passing six views it has already checked for null.
   */
  private ImgItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogo1, @NonNull LinearLayout line, @NonNull LinearLayout line01,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle01) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.line = line;
    this.line01 = line01;
    this.tvTitle = tvTitle;
    this.tvTitle01 = tvTitle01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root itself rather than parent. A given parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.img_item_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each null result breaks out here while id still names the failed lookup. So if line01 alone
    // is absent, the message names line01, and tv_title and tv_title01 are never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line01;
      LinearLayout line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title01;
      TextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImgItemLayoutBinding((LinearLayout) rootView, ivLogo, ivLogo1, line, line01,
          tvTitle, tvTitle01);
    }
    // getResourceName yields the full package:type/entry name that the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
