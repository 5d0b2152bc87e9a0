/*
 * Shows the songs passed in as selected_songs, together with a toggle, a link to the agreement
 * screen and a release action. init copies the extra into selectedSongs only when it is a
 * non-empty list whose first element is an Mp3Bean, then hands that list to an Mp3ItemProvider
 * adapter. toggleOkState flips allSelected and swaps the icon to match, so the flag and the image
 * stay paired as long as only that method changes them.
 */
package com.talvalix.djxxsingsong.fragment.specail;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.bean.Mp3Bean;
import com.talvalix.djxxsingsong.databinding.ActivityWorksBinding;

import grid.RecyclerAdapter;

import floating.AudioListController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.Mp3ItemProvider;

import music.ReleaseClickListener;

public class WorksActivity extends BaseBindActivity<ActivityWorksBinding> implements IAdInsertView {
    public boolean allSelected = false;
    public final ArrayList<Mp3Bean> selectedSongs = new ArrayList<>();

    public static Context contextOf(WorksActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void init() {
        Intent intent =getIntent();
        if (intent != null) {
            Serializable data = intent.getSerializableExtra("selected_songs");
            if (data instanceof List) {
                List<?> list = (List<?>) data;
                // Only the first element is type-checked. A missing, non-list or empty extra
                // leaves selectedSongs empty, so the list shows no rows.
                if (!list.isEmpty() && list.get(0) instanceof Mp3Bean) {
                    selectedSongs.clear();
                    selectedSongs.addAll((List<Mp3Bean>) list);
                }
            }
        }
        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvCommitment.setOnClickListener(
                v -> {startActivity(new Intent(WorksActivity.this, CommitmentActivity.class));});
        mBinding.ivOk.setOnClickListener(v -> {
            toggleOkState(this);
        });
        mBinding.tvReleased.setOnClickListener(new ReleaseClickListener(this, 3));
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        RecyclerAdapter adapter = new Mp3ItemProvider();
        // The adapter receives the already filled list, so the copy from the intent above must
        // finish before this line.
        adapter.addData(selectedSongs);
        mBinding.rv.setAdapter(adapter);
        adapter.onItemChildClickListener = new AudioListController(this, adapter, 5);
        initInsert(AdInfo.AD_INTERSTITIAL_WORKS);
    }
    /**
     * 切换 ok 按钮选中效果
     */
    public static void toggleOkState(WorksActivity activity) {
        // Example: starting from false, the first tap sets true and shows ic_ok; the second sets
        // false and shows ic_not_ok.
        activity.allSelected = !activity.allSelected;
        if (activity.allSelected) {
            activity.mBinding.ivOk.setImageResource(R.drawable.ic_ok);
        } else {
            activity.mBinding.ivOk.setImageResource(R.drawable.ic_not_ok);
        }
    }
}
