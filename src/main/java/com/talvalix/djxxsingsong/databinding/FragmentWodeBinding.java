/*
 * Holds typed references to the fragment_wode layout's root RelativeLayout and its 18 required
 * child views, so callers can reach them without repeated findViewById lookups. A caller gets an
 * instance from either inflate overload, which inflates the layout and passes its root to bind, or
 * by calling bind directly on a root that was inflated another way. bind resolves every child ID
 * in a fixed order and then either returns a fully populated binding or throws. Because of that,
 * no field of a returned instance is null. All fields are final and are set once by the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

public final class FragmentWodeBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, kept private and exposed only through getRoot. It is a
   * different view from the child field relative, even though both are RelativeLayouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout line01;

  @NonNull
  public final LinearLayout line02;

  @NonNull
  public final LinearLayout line03;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind reaches this constructor, and only after every lookup has returned non-null, so each
   * argument is a view found under rootView.
   */
  private FragmentWodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivFb, @NonNull ImageView ivSettings, @NonNull LinearLayout line01,
      @NonNull LinearLayout line02, @NonNull LinearLayout line03, @NonNull RelativeLayout relative,
      @NonNull RecyclerView rv, @NonNull TextView tv, @NonNull TextView tv01,
      @NonNull TextView tvDownload, @NonNull TextView tvDuration, @NonNull TextView tvLike,
      @NonNull TextView tvNew, @NonNull TextView tvPlay, @NonNull TextView tvPlaylist,
      @NonNull TextView tvRecent, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivFb = ivFb;
    this.ivSettings = ivSettings;
    this.line01 = line01;
    this.line02 = line02;
    this.line03 = line03;
    this.relative = relative;
    this.rv = rv;
    this.tv = tv;
    this.tv01 = tv01;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvLike = tvLike;
    this.tvNew = tvNew;
    this.tvPlay = tvPlay;
    this.tvPlaylist = tvPlaylist;
    this.tvRecent = tvRecent;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, so when inflate was used this is the freshly inflated
    // fragment_wode root.
    return rootView;
  }

  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, and bind
    // needs that root. A non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_wode, parent, false);
    // Attaching happens by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each successful lookup falls through to the next one. Any null breaks out of this block,
    // which skips the return and reaches the throw below while id still holds the ID that failed.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.line01;
      LinearLayout line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line02;
      LinearLayout line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.line03;
      LinearLayout line03 = ViewBindings.findChildViewById(rootView, id);
      if (line03 == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_playlist;
      TextView tvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a RelativeLayout. Any other view type makes
      // bind fail with ClassCastException, even after all 18 lookups have succeeded.
      return new FragmentWodeBinding((RelativeLayout) rootView, iv, ivFb, ivSettings, line01,
          line02, line03, relative, rv, tv, tv01, tvDownload, tvDuration, tvLike, tvNew, tvPlay,
          tvPlaylist, tvRecent, tvTotal);
    }
    // Turns the numeric ID into its resource name for the message. For example, if tv_total alone
    // is absent, all seventeen earlier lookups succeed, id equals R.id.tv_total, and the message
    // ends with a name of the form package:id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled with NullPointerException, so a caller never receives a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
