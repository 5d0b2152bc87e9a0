/*
 * Binds the views of the activity_search layout: an EditText, a LinearLayout, a RecyclerView and
 * two text views, plus a round layout and a round button from the QMUI widget library. inflate
 * builds the tree from the layout resource, then bind resolves each id in turn below the root. If
 * any id is missing, bind throws a NullPointerException carrying that id's resource name. No
 * binding with a null field is ever created, so fields can be used without checks.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.talvalix.djxxsingsong.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final QMUIRoundLinearLayout lineSearch;

  @NonNull
  public final QMUIRoundButton qm;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout line, @NonNull QMUIRoundLinearLayout lineSearch,
      @NonNull QMUIRoundButton qm, @NonNull RecyclerView rv, @NonNull TextView tvBack,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.line = line;
    this.lineSearch = lineSearch;
    this.qm = qm;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when not attaching, and then the root gets no parent layout
    // parameters. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. For example, if et_search and line are found but
    // line_search is not, id equals R.id.line_search at the break, and only that name appears in
    // the exception.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the view with id line_search to be a QMUIRoundLinearLayout or a
      // subclass; a plain layout with that id throws ClassCastException.
      id = R.id.line_search;
      QMUIRoundLinearLayout lineSearch =
          (QMUIRoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.qm;
      QMUIRoundButton qm = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (qm == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivitySearchBinding((RelativeLayout) rootView, etSearch, line, lineSearch, qm,
          rv, tvBack, tvNext);
    }
    // id here is always the id whose lookup returned null, because every path that reaches this
    // line came through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
