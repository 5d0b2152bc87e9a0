/*
 * Binds the six child views of the list-item layout works_item_layout to typed fields. inflate
 * builds the layout and hands its root to bind, which looks up each child by id and wraps them
 * together with the root. If any child is missing, a NullPointerException is thrown that names the
 * missing id.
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

public final class WorksItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBf;

    @NonNull
    public final ImageView ivGd;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvSinger;

    @NonNull
    public final TextView tvTitle;

    private WorksItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView ivBf, @NonNull ImageView ivGd, @NonNull TextView tvPath,
            @NonNull TextView tvSinger, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivBf = ivBf;
        this.ivGd = ivGd;
        this.tvPath = tvPath;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorksItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no parent layout params are applied during inflation and the
        // root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorksItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the root is added to the parent by hand only when
        // asked. In that case parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.works_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorksItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id holding the first view that was not found.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_bf;
            ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
            if (ivBf == null) {
                break missingId;
            }

            id = R.id.iv_gd;
            ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
            if (ivGd == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tv_singer;
            TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
            if (tvSinger == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new WorksItemLayoutBinding((LinearLayout) rootView, iv, ivBf, ivGd, tvPath,
                    tvSinger, tvTitle);
        }
        // getResourceName turns the numeric id into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
