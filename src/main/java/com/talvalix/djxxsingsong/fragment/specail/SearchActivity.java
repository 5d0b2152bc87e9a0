/*
 * Searches local songs by keyword, lists them, and lets the user carry the current results into
 * WorksActivity. A click on the search control reads the trimmed input and runs musicDao.searchMp3
 * on a background thread. It then posts back to the main thread, where showSearchResults refills
 * the songs list and the adapter, and updateNextVisibility shows the next button only when there
 * are results. The songs list is the same object given to the adapter at init and sent as an extra
 * on next, so its contents after the latest search are what WorksActivity receives. onDestroy
 * stops the worker and drops pending posts.
 */
package com.talvalix.djxxsingsong.fragment.specail;

import app.player.CallbackHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.LCAppcation;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.bean.Mp3Bean;
import com.talvalix.djxxsingsong.bean.MyMusicDao;
import com.talvalix.djxxsingsong.databinding.ActivitySearchBinding;

import app.music.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.HomeItemClickListener;

import app.ui.Mp3Adapter;

public class SearchActivity extends BaseBindActivity<ActivitySearchBinding> implements View.OnClickListener, IAdInsertView {

    public Mp3Adapter adapter;
    /**
     * Owned list the adapter starts with; each search clears and refills it, and it is sent whole
     * as the selected_songs extra.
     */
    public final ArrayList<Mp3Bean> songs = new ArrayList<>();
    /**
     * A single worker thread, so searches run one at a time in click order and their results are
     * posted in that same order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public MyMusicDao musicDao;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Example: a count of 0 hides the next button with GONE, so it takes no layout space; any
     * count of 1 or more shows it.
     */
    public static void updateNextVisibility(SearchActivity activity, int count) {
        activity.mBinding.tvNext.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null list clears songs, gives the adapter an empty list and shows the not-found toast. A
     * non-empty list replaces the contents of songs, but the adapter gets the passed list itself
     * rather than songs.
     */
    public static void showSearchResults(SearchActivity activity, List list) {
        ArrayList<Mp3Bean> songs = activity.songs;
        songs.clear();
        if (list != null && !list.isEmpty()) {
            songs.addAll(list);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        activity.adapter.setData(list);
        // 空状态提示
        if (list.isEmpty()) {
            Toast.makeText(activity, "未找到相关歌曲", Toast.LENGTH_SHORT).show();
        }
        //自动收起键盘
        View etSearch = activity.mBinding.etSearch;
        // Hides the keyboard only while some view in the window holds focus; the window token
        // comes from the search field.
        if (activity.getCurrentFocus() != null && etSearch != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    @Override
    public final void init() {
        musicDao = LCAppcation.instance.database.musicDao();
        adapter = new Mp3Adapter(this, 0);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setData(songs);
        mBinding.rv.setAdapter(adapter);
        adapter.onItemClickListener = new CallbackHolder((Object) this, 9);
        // Lets the adapter report a count that drives the next button the same way a search result
        // does.
        adapter.listener = count -> updateNextVisibility(this, count);
        adapter.onItemChildClickListener = new HomeItemClickListener(this, 7);
        //搜索
        mBinding.qm.setOnClickListener(this);
        mBinding.tvBack.setOnClickListener(this);
        //进入专题
        mBinding.tvNext.setOnClickListener(v -> {
            startActivity(new Intent(SearchActivity.this, WorksActivity.class)
                    .putExtra("selected_songs", songs));
        });
        // 监听输入变化
        mBinding.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        initInsert(AdInfo.AD_INTERSTITIAL_BD_SEARCH);
    }
    @Override
    public void onClick(View v) {
        if (R.id.tv_back == v.getId()) {
            finish();
        } else if (R.id.qm == v.getId()) {
            String raw = mBinding.etSearch.getText().toString();
            // An all-space query trims to empty and stops below with a prompt instead of running a
            // query.
            String keyword = raw.trim();
            if (keyword == null || keyword.trim().isEmpty()) {
                Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                return;
            }
            executor.execute(() -> {
                List<Mp3Bean> found = musicDao.searchMp3(keyword);
                // Views may only be touched on the main thread, so the result is handed back
                // through the main-looper handler.
                mainHandler.post(() -> {
                    showSearchResults(this, found);
                    updateNextVisibility(this, found.size());
                });
            });
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running query and drops queued ones. Removing handler messages
        // then discards results that were posted but have not yet run.
        if (!executor.isShutdown()) {
            executor.shutdownNow();
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (adapter != null) {
            adapter.setData(null);
        }
    }

}
