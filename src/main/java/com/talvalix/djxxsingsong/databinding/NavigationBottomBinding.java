/*
 * Binds the navigation_bottom layout's five tabs, each made of a LinearLayout container, an
 * ImageView and a TextView sharing a suffix (lilv, pssb, rili, specail, wode), so callers can
 * change icons and labels without lookups. bind searches all fifteen ids under a LinearLayout
 * root, grouped as five images, then five containers, then five labels, and throws
 * NullPointerException for the first one missing. The two inflate overloads only produce the root
 * view and hand it to bind.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.djxxsingsong.R;

/**
 * Views of R.layout.navigation_bottom, the main screen's tab bar.
 */
public final class NavigationBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image views of the five tabs, one per suffix.
   */
  @NonNull
  public final ImageView imgLilv;

  @NonNull
  public final ImageView imgPssb;

  @NonNull
  public final ImageView imgRili;

  @NonNull
  public final ImageView imgSpecail;

  @NonNull
  public final ImageView imgWode;

  /**
   * Containers of the five tabs; their suffixes match the image and text fields.
   */
  @NonNull
  public final LinearLayout tabNavigationBottomLilv;

  @NonNull
  public final LinearLayout tabNavigationBottomPssb;

  @NonNull
  public final LinearLayout tabNavigationBottomRili;

  @NonNull
  public final LinearLayout tabNavigationBottomSpecail;

  @NonNull
  public final LinearLayout tabNavigationBottomWode;

  /**
   * Text views of the five tabs, in the same suffix order as the images.
   */
  @NonNull
  public final TextView tvLilv;

  @NonNull
  public final TextView tvPssb;

  @NonNull
  public final TextView tvRili;

  @NonNull
  public final TextView tvSpecail;

  @NonNull
  public final TextView tvWode;

  /**
   * Takes the root, then the fifteen views in the order bind finds them: images, containers,
   * texts, each group in suffix order lilv, pssb, rili, specail, wode.
   */
  private NavigationBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLilv, @NonNull ImageView imgPssb, @NonNull ImageView imgRili, @NonNull ImageView imgSpecail, @NonNull ImageView imgWode, @NonNull LinearLayout tabNavigationBottomLilv, @NonNull LinearLayout tabNavigationBottomPssb, @NonNull LinearLayout tabNavigationBottomRili, @NonNull LinearLayout tabNavigationBottomSpecail, @NonNull LinearLayout tabNavigationBottomWode, @NonNull TextView tvLilv, @NonNull TextView tvPssb, @NonNull TextView tvRili, @NonNull TextView tvSpecail, @NonNull TextView tvWode) {
    this.rootView = rootView;
    this.imgLilv = imgLilv;
    this.imgPssb = imgPssb;
    this.imgRili = imgRili;
    this.imgSpecail = imgSpecail;
    this.imgWode = imgWode;
    this.tabNavigationBottomLilv = tabNavigationBottomLilv;
    this.tabNavigationBottomPssb = tabNavigationBottomPssb;
    this.tabNavigationBottomRili = tabNavigationBottomRili;
    this.tabNavigationBottomSpecail = tabNavigationBottomSpecail;
    this.tabNavigationBottomWode = tabNavigationBottomWode;
    this.tvLilv = tvLilv;
    this.tvPssb = tvPssb;
    this.tvRili = tvRili;
    this.tvSpecail = tvSpecail;
    this.tvWode = tvWode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static NavigationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so bind receives the layout's own root; attaching is then
    // done with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run images first, so a layout missing both img_wode and tv_lilv reports img_wode; a
    // missing view always names the earliest id in this order.
    missingId: {
      id = R.id.img_lilv;
      ImageView imgLilv = ViewBindings.findChildViewById(rootView, id);
      if (imgLilv == null) {
        break missingId;
      }

      id = R.id.img_pssb;
      ImageView imgPssb = ViewBindings.findChildViewById(rootView, id);
      if (imgPssb == null) {
        break missingId;
      }

      id = R.id.img_rili;
      ImageView imgRili = ViewBindings.findChildViewById(rootView, id);
      if (imgRili == null) {
        break missingId;
      }

      id = R.id.img_specail;
      ImageView imgSpecail = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecail == null) {
        break missingId;
      }

      id = R.id.img_wode;
      ImageView imgWode = ViewBindings.findChildViewById(rootView, id);
      if (imgWode == null) {
        break missingId;
      }

      // Container lookups start only after all five images were found.
      id = R.id.tab_navigation_bottom_lilv;
      LinearLayout tabNavigationBottomLilv = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomLilv == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_pssb;
      LinearLayout tabNavigationBottomPssb = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomPssb == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_rili;
      LinearLayout tabNavigationBottomRili = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomRili == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_specail;
      LinearLayout tabNavigationBottomSpecail = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomSpecail == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_wode;
      LinearLayout tabNavigationBottomWode = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomWode == null) {
        break missingId;
      }

      // Text lookups come last; reaching here means ten views were already found.
      id = R.id.tv_lilv;
      TextView tvLilv = ViewBindings.findChildViewById(rootView, id);
      if (tvLilv == null) {
        break missingId;
      }

      id = R.id.tv_pssb;
      TextView tvPssb = ViewBindings.findChildViewById(rootView, id);
      if (tvPssb == null) {
        break missingId;
      }

      id = R.id.tv_rili;
      TextView tvRili = ViewBindings.findChildViewById(rootView, id);
      if (tvRili == null) {
        break missingId;
      }

      id = R.id.tv_specail;
      TextView tvSpecail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecail == null) {
        break missingId;
      }

      id = R.id.tv_wode;
      TextView tvWode = ViewBindings.findChildViewById(rootView, id);
      if (tvWode == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast requires the layout's
      // root to be a LinearLayout.
      return new NavigationBottomBinding((LinearLayout) rootView, imgLilv, imgPssb, imgRili, imgSpecail, imgWode, tabNavigationBottomLilv, tabNavigationBottomPssb, tabNavigationBottomRili, tabNavigationBottomSpecail, tabNavigationBottomWode, tvLilv, tvPssb, tvRili, tvSpecail, tvWode);
    }
    // getResourceName converts id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
