/*
 * Wraps the activity_tstk_type layout so callers reach its views through fields instead of
 * repeated lookups. Either inflate method loads the layout and passes the result to bind, which
 * finds the three required children by id. It returns an instance holding direct references, or
 * throws an exception naming the first id it could not find. Callers show getRoot and use the
 * fields.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

public final class ActivityTstkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineWx;

  @NonNull
  public final LinearLayout lineZfb;

  @NonNull
  public final TextView tvBack;

  private ActivityTstkTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineWx,
      @NonNull LinearLayout lineZfb, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.lineWx = lineWx;
    this.lineZfb = lineZfb;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTstkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so any layout_ attributes on the layout's root are
    // not turned into LayoutParams until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTstkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built for it. Attaching is always
    // false in this call and is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tstk_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTstkTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_wx;
      LinearLayout lineWx = ViewBindings.findChildViewById(rootView, id);
      if (lineWx == null) {
        break missingId;
      }

      id = R.id.line_zfb;
      LinearLayout lineZfb = ViewBindings.findChildViewById(rootView, id);
      if (lineZfb == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTstkTypeBinding((LinearLayout) rootView, lineWx, lineZfb, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both line_zfb and tv_back are absent, id still holds line_zfb, so the
    // message names only that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
