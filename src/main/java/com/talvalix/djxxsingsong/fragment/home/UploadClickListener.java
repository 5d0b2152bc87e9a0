package com.talvalix.djxxsingsong.fragment.home;

import android.view.View;

import util.ToastUtil;

/**
 * Handles taps on one action chosen at construction: 0 goes to handlePlayClick, and every other
 * value shows a "no uploaded works" toast.
 */
public final class UploadClickListener implements View.OnClickListener {
    public final int action;

    public UploadClickListener(int type) {
        this.action = type;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                handlePlayClick(view);
                break;
            default:
                // Reached for any action value except 0.
                ToastUtil.show("暂无上传作品");
                break;
        }
    }

    private void handlePlayClick(View view) {
    }
}
