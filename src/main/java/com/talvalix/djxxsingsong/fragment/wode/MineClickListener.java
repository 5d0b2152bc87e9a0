/*
 * Routes clicks on the fixed entries of the mine page by the type given at construction. Only the
 * recent-plays entry checks the fragment's data before leaving, and it shows a toast when
 * recentPlays is null or empty. The other list entries open ListDataActivity whatever their data
 * holds.
 */
package com.talvalix.djxxsingsong.fragment.wode;

import android.os.Bundle;
import android.view.View;

import util.ToastUtil;

/**
 * types 0 to 3 open ListDataActivity. The titles must match the strings ListDataActivity compares.
 * Any other value goes to WodeFragment.onMineClick.
 */
public final class MineClickListener implements View.OnClickListener {

    public final WodeFragment fragment;
    public final int type;

    public MineClickListener(WodeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "我的喜欢");
                fragment.toClass(ListDataActivity.class, bundle);
                break;
            }
            case 1:
                // The null test comes first, so isEmpty is never called on null.
                if (fragment.recentPlays == null || fragment.recentPlays.isEmpty()) {
                    ToastUtil.show("暂无最近播放记录");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "最近播放");
                    fragment.toClass(ListDataActivity.class, bundle);
                }
                break;
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "本地下载");
                fragment.toClass(ListDataActivity.class, bundle);
                break;
            }
            case 3: {
                Bundle bundle = new Bundle();
                // This title is the one that switches ListDataActivity to the works adapter and
                // GlobalData's released songs.
                bundle.putString("title", "我的作品");
                fragment.toClass(ListDataActivity.class, bundle);
                break;
            }
            default:
                // Static handler that receives the fragment explicitly.
                WodeFragment.onMineClick(fragment);
                break;
        }
    }
}
