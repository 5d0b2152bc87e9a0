/*
 * Binds the home_adapter_layout item, whose root is a LinearLayout, to typed references for five
 * required children: three ImageViews and two TextViews. inflate creates the views and hands the
 * root to bind, while bind alone can wrap a view that was inflated elsewhere. An instance exists
 * only when all five children were found, so its fields need no null checks.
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

public final class HomeAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final ImageView ivSing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSinger;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private HomeAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBf,
      @NonNull ImageView ivGd, @NonNull ImageView ivSing, @NonNull TextView tvName,
      @NonNull TextView tvSinger) {
    this.rootView = rootView;
    this.ivBf = ivBf;
    this.ivGd = ivGd;
    this.ivSing = ivSing;
    this.tvName = tvName;
    this.tvSinger = tvSinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the new root instead of parent, while a non-null parent
    // still provides layout params for it.
    View root = inflater.inflate(R.layout.home_adapter_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A null lookup breaks out with id set to that view's ID. For instance, a missing iv_sing
    // stops here after iv_bf and iv_gd were found, so tv_name and tv_singer are never searched.
    missingId: {
      id = R.id.iv_bf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.iv_gd;
      ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.iv_sing;
      ImageView ivSing = ViewBindings.findChildViewById(rootView, id);
      if (ivSing == null) {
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

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new HomeAdapterLayoutBinding((LinearLayout) rootView, ivBf, ivGd, ivSing, tvName,
          tvSinger);
    }
    // Converts id into its readable resource name, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
