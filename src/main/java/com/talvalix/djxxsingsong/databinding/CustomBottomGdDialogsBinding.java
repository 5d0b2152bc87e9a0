/*
 * Wraps the custom_bottom_gd_dialogs layout, which holds a RecyclerView next to an ImageView, a
 * TextView and a RelativeLayout. Either inflate method loads the layout and passes it to bind,
 * which resolves those four children by id. bind returns an instance holding direct references, or
 * throws an exception naming the first id it could not find. Callers show getRoot and fill rv
 * through the field.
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

public final class CustomBottomGdDialogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout relative02;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv2;

  /**
   * Views are stored as given; bind is the only caller and supplies them in field order after
   * checking each is present.
   */
  private CustomBottomGdDialogsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv2,
      @NonNull RelativeLayout relative02, @NonNull RecyclerView rv, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.iv2 = iv2;
    this.relative02 = relative02;
    this.rv = rv;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomGdDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied until the caller
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomGdDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_bottom_gd_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomGdDialogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: iv2 is checked first, so its absence hides any other
      // missing id.
      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.relative02;
      RelativeLayout relative02 = ViewBindings.findChildViewById(rootView, id);
      if (relative02 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CustomBottomGdDialogsBinding((LinearLayout) rootView, iv2, relative02, rv, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rv and tv2 are both missing, id holds rv when the block is left, so only rv
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
