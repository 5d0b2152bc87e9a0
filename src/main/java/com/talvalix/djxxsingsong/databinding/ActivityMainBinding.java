/*
 * Binds the views of the activity_main layout to typed fields. inflate builds the view tree, and
 * bind looks up a view pager, an included navigation layout and a linear layout by id. A binding
 * is only built when all three are found; otherwise bind throws. Callers can therefore use every
 * field without a null check, and getRoot hands back the RelativeLayout at the top of the tree.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvalix.djxxsingsong.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 idViewpager;

  @NonNull
  public final NavigationBottomBinding include;

  @NonNull
  public final LinearLayout line;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 idViewpager,
      @NonNull NavigationBottomBinding include, @NonNull LinearLayout line) {
    this.rootView = rootView;
    this.idViewpager = idViewpager;
    this.include = include;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done by addView
    // below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view that was missing. The code after the block names that view in the
    // exception.
    missingId: {
      id = R.id.id_viewpager;
      ViewPager2 idViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The view found for the include id is wrapped in its own binding, so the include field
      // exposes that binding rather than a plain view.
      NavigationBottomBinding binding_include = NavigationBottomBinding.bind(include);

      id = R.id.line;
      LinearLayout line = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, idViewpager, binding_include, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
