/*
 * Wraps the item_playlist layout, whose RelativeLayout root holds two ImageViews and two
 * TextViews, in an object with one final field per child. inflate builds the view tree and calls
 * bind. bind resolves the four children in order and returns a binding only when all are present,
 * throwing otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final ImageView ivPlaylistCover;

  @NonNull
  public final TextView tvPlaylistName;

  @NonNull
  public final TextView tvPlaylistNum;

  /**
   * Invoked only by bind, after all four lookups have succeeded.
   */
  private ItemPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGd,
      @NonNull ImageView ivPlaylistCover, @NonNull TextView tvPlaylistName,
      @NonNull TextView tvPlaylistNum) {
    this.rootView = rootView;
    this.ivGd = ivGd;
    this.ivPlaylistCover = ivPlaylistCover;
    this.tvPlaylistName = tvPlaylistName;
    this.tvPlaylistNum = tvPlaylistNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, and its layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the new root, not parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // If iv_playlist_cover is absent, the iv_gd lookup has already succeeded, id equals
    // R.id.iv_playlist_cover when the break happens, and the two TextViews are never searched.
    missingId: {
      id = R.id.iv_gd;
      ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.iv_playlist_cover;
      ImageView ivPlaylistCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistCover == null) {
        break missingId;
      }

      id = R.id.tv_playlist_name;
      TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      id = R.id.tv_playlist_num;
      TextView tvPlaylistNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistNum == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemPlaylistBinding((RelativeLayout) rootView, ivGd, ivPlaylistCover,
          tvPlaylistName, tvPlaylistNum);
    }
    // Maps the failed id to its resource name, so the message identifies the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
