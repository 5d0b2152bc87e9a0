/*
 * Wraps the activity_ysgl layout. Either inflate method loads the layout and passes it to bind,
 * which looks up four LinearLayout rows and a TextView by id. bind returns an instance holding
 * direct references to them, or throws an exception naming the first id it could not find. Callers
 * use getRoot as the content and the fields for click handling or text.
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

public final class ActivityYsglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineGxqd;

  @NonNull
  public final LinearLayout lineSjgrxx;

  @NonNull
  public final LinearLayout lineYfxy;

  @NonNull
  public final LinearLayout lineYsxy;

  @NonNull
  public final TextView tvBack;

  private ActivityYsglBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineGxqd,
      @NonNull LinearLayout lineSjgrxx, @NonNull LinearLayout lineYfxy,
      @NonNull LinearLayout lineYsxy, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.lineGxqd = lineGxqd;
    this.lineSjgrxx = lineSjgrxx;
    this.lineYfxy = lineYfxy;
    this.lineYsxy = lineYsxy;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYsglBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The caller decides where the returned root goes,
    // e.g. as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYsglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand. attachToParent set to true
    // with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_ysgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYsglBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_gxqd;
      // The lookup order fixes which id is reported when several are missing; reordering these
      // blocks changes the error message.
      LinearLayout lineGxqd = ViewBindings.findChildViewById(rootView, id);
      if (lineGxqd == null) {
        break missingId;
      }

      id = R.id.line_sjgrxx;
      LinearLayout lineSjgrxx = ViewBindings.findChildViewById(rootView, id);
      if (lineSjgrxx == null) {
        break missingId;
      }

      id = R.id.line_yfxy;
      LinearLayout lineYfxy = ViewBindings.findChildViewById(rootView, id);
      if (lineYfxy == null) {
        break missingId;
      }

      id = R.id.line_ysxy;
      LinearLayout lineYsxy = ViewBindings.findChildViewById(rootView, id);
      if (lineYsxy == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one, or this throws
      // ClassCastException.
      return new ActivityYsglBinding((LinearLayout) rootView, lineGxqd, lineSjgrxx, lineYfxy,
          lineYsxy, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If line_sjgrxx and line_ysxy are both missing, line_sjgrxx is checked first, so the
    // exception reports only it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
