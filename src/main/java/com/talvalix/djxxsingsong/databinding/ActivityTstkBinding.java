/*
 * Binds the views of the activity_tstk layout: two linear layouts and a text view under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds each child by id
 * and returns a binding with all fields set, or throws naming the first id not found. getRoot
 * returns the root that was cast and stored at construction.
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

public final class ActivityTstkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineGgwtfk;

  @NonNull
  public final LinearLayout lineYdhftk;

  @NonNull
  public final TextView tvBack;

  private ActivityTstkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineGgwtfk,
      @NonNull LinearLayout lineYdhftk, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.lineGgwtfk = lineGgwtfk;
    this.lineYdhftk = lineYdhftk;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTstkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTstkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters only; the root is added
    // to the parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tstk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTstkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if line_ggwtfk is
    // found but line_ydhftk is not, id holds R.id.line_ydhftk when the block is left.
    missingId: {
      id = R.id.line_ggwtfk;
      LinearLayout lineGgwtfk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineGgwtfk == null) {
        break missingId;
      }

      id = R.id.line_ydhftk;
      LinearLayout lineYdhftk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineYdhftk == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ActivityTstkBinding((LinearLayout) rootView, lineGgwtfk, lineYdhftk, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
