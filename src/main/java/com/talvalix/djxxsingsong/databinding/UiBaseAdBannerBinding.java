/*
 * Binds a layout whose only view is its FrameLayout root, which is also exposed as flBannerAd, so
 * both fields hold the same object. bind looks up no children, so it never fails because a view is
 * missing.
 */
package com.talvalix.djxxsingsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvalix.djxxsingsong.R;

public final class UiBaseAdBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBannerAd;

  private UiBaseAdBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBannerAd) {
    this.rootView = rootView;
    this.flBannerAd = flBannerAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBaseAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBaseAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_base_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBaseAdBannerBinding bind(@NonNull View rootView) {
    // A null argument produces a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same cast root; a root that is not a FrameLayout throws
    // ClassCastException.
    return new UiBaseAdBannerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
