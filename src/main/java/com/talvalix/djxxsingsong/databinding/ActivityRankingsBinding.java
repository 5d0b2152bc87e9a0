/*
 * Binds the views of the activity_rankings layout: two image views, a relative layout, a
 * RecyclerView and a text view, all looked up by id. The main field is the root itself. inflate
 * creates the tree and hands the root to bind, which either returns a binding with every field set
 * or throws naming the first id it could not find. Each binding keeps its root in the final
 * rootView field, and getRoot returns it.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

public final class ActivityRankingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityBf;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNum;

  private ActivityRankingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityBf, @NonNull ImageView ivBack, @NonNull RelativeLayout line,
      @NonNull RelativeLayout main, @NonNull RecyclerView rv, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivActivityBf = ivActivityBf;
    this.ivBack = ivBack;
    this.line = line;
    this.main = main;
    this.rv = rv;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a given parent only provides layout
    // parameters during inflation. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call. Because id is assigned before each
    // search, it still holds the id of the view that was not found when the exception is built.
    missingId: {
      id = R.id.iv_activity_bf;
      ImageView ivActivityBf = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBf == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // main is the root cast to RelativeLayout, the same cast done again in the constructor call.
      // A root of another type throws ClassCastException here, before the rv and tv_num lookups
      // run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityRankingsBinding((RelativeLayout) rootView, ivActivityBf, ivBack, line,
          main, rv, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
