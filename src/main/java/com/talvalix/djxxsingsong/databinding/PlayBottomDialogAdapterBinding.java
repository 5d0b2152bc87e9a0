/*
 * Wraps a row layout that has a LinearLayout root and four children: two ImageViews and two
 * TextViews, each exposed as a final field. Both inflate overloads end in bind, and bind can also
 * take a view that is already inflated. bind looks up every child by id and builds the instance
 * only when all four are found, so a built binding never holds a null view.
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

public final class PlayBottomDialogAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSinger;

  private PlayBottomDialogAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSing, @NonNull TextView tvName,
      @NonNull TextView tvSinger) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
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
  public static PlayBottomDialogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment, so no container
    // supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBottomDialogAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and the attaching is done by hand below, so a non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.play_bottom_dialog_adapter, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBottomDialogAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is declared outside the labeled block and always holds the id last tried, so a break
    // carries the missing view's id out to the message below.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      // The LinearLayout cast runs only after all four children are found; a root of another type
      // throws ClassCastException here.
      return new PlayBottomDialogAdapterBinding((LinearLayout) rootView, ivDelete, ivSing, tvName,
          tvSinger);
    }
    // getResourceName turns the saved numeric id into its full resource name, so a missing tv_name
    // gives a message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
