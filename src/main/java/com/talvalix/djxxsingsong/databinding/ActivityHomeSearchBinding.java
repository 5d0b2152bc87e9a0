/*
 * Gives the activity_home_search screen typed access to its back image, search edit text, ss_rv
 * RecyclerView and tv_ss text, each found once. The inflate overloads funnel into bind, which
 * searches the four ids in turn and throws NullPointerException naming the first missing one; the
 * root must be a LinearLayout.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

/**
 * Views of R.layout.activity_home_search.
 */
public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText qmSearch;

  @NonNull
  public final RecyclerView ssRv;

  @NonNull
  public final TextView tvSs;

  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText qmSearch, @NonNull RecyclerView ssRv, @NonNull TextView tvSs) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.qmSearch = qmSearch;
    this.ssRv = ssRv;
    this.tvSs = tvSs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes layout params; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump to one shared error path; id then names the
    // view that was not found, e.g. R.id.ss_rv when the list is missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qm_search;
      EditText qmSearch = ViewBindings.findChildViewById(rootView, id);
      if (qmSearch == null) {
        break missingId;
      }

      id = R.id.ss_rv;
      RecyclerView ssRv = ViewBindings.findChildViewById(rootView, id);
      if (ssRv == null) {
        break missingId;
      }

      id = R.id.tv_ss;
      TextView tvSs = ViewBindings.findChildViewById(rootView, id);
      if (tvSs == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so every field is non-null.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, ivBack, qmSearch, ssRv, tvSs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
