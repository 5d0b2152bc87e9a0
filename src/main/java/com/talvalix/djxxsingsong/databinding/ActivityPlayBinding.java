/*
 * Binds the views of the activity_play layout to typed fields. These include a row of image views,
 * an LrcView from com.hw.lrcviewlib, a seek bar and four text views. inflate builds the tree and
 * passes its root to bind, which looks up each child by id in a fixed order. The constructor runs
 * only if every lookup succeeds, so all public fields are non-null once a binding exists. The main
 * field is not looked up at all: it is the root view itself, so it and getRoot return the same
 * RelativeLayout.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hw.lrcviewlib.LrcView;
import com.talvalix.djxxsingsong.R;

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivXh;

  @NonNull
  public final LrcView lrcView;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvSingName;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvTimeStop;

  @NonNull
  public final TextView tvTimeStrat;

  private ActivityPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollection, @NonNull ImageView ivDownload, @NonNull ImageView ivGd,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlayPause, @NonNull ImageView ivPrev,
      @NonNull ImageView ivXh, @NonNull LrcView lrcView, @NonNull RelativeLayout main,
      @NonNull SeekBar seekBar, @NonNull TextView tvSingName, @NonNull TextView tvSinger,
      @NonNull TextView tvTimeStop, @NonNull TextView tvTimeStrat) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivDownload = ivDownload;
    this.ivGd = ivGd;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivXh = ivXh;
    this.lrcView = lrcView;
    this.main = main;
    this.seekBar = seekBar;
    this.tvSingName = tvSingName;
    this.tvSinger = tvSinger;
    this.tvTimeStop = tvTimeStop;
    this.tvTimeStrat = tvTimeStrat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added with addView when attachToParent is
    // set. The parent still lends its layout parameters to the root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and id is set before each search. For example, if
    // iv_back and iv_collection are found but iv_download is not, the break leaves id equal to
    // R.id.iv_download, and the exception names that view rather than a later one.
    missingId: {
      id = R.id.iv_back;
      // Each cast assumes the view with that id has the stated type. A view of another type throws
      // ClassCastException instead of taking the missing-id path.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_gd;
      ImageView ivGd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_playPause;
      ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_xh;
      ImageView ivXh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivXh == null) {
        break missingId;
      }

      id = R.id.lrcView;
      LrcView lrcView = (LrcView) ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      // main comes from the root itself rather than a child lookup, so it needs no null check. A
      // root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_sing_name;
      TextView tvSingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSingName == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_time_stop;
      TextView tvTimeStop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStop == null) {
        break missingId;
      }

      id = R.id.tv_time_strat;
      TextView tvTimeStrat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStrat == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as main, so the two fields refer to
      // one view.
      return new ActivityPlayBinding((RelativeLayout) rootView, ivBack, ivCollection, ivDownload,
          ivGd, ivNext, ivPlayPause, ivPrev, ivXh, lrcView, main, seekBar, tvSingName, tvSinger,
          tvTimeStop, tvTimeStrat);
    }
    // getResourceName turns the int id into its resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
