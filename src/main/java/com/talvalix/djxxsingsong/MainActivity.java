/*
 * Runs the main screen, which holds four fragments in a pager with swiping turned off and switches
 * between them from a bottom tab bar. init sets up the SDK, the tab listeners, the pager adapter
 * and the ad list, then selects tab 0. selectTab requests an interstitial and a native ad for the
 * chosen tab and recolours the tab labels. onClick drops repeated taps, then moves the pager,
 * calls selectTab and marks the selected icon. adTypes holds the four interstitial entries
 * followed by the four native ones, so its layout has to match the fragment count.
 */
package com.talvalix.djxxsingsong;

import android.view.View;
import android.widget.ImageView;

import app.music.LocalMusicFragment;
import app.playertab.PlayerFragment;
import app.ui.FragmentPageAdapter;

import com.umeng.commonsdk.UMConfigure;
import com.talvalix.djxxsingsong.adtakubase.activity.BaseBindActivity;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.adtakubase.inter.nativ.IAdNativeView;
import com.talvalix.djxxsingsong.bean.GlobalData;
import com.talvalix.djxxsingsong.databinding.ActivityMainBinding;
import com.talvalix.djxxsingsong.fragment.home.HomeFragment;
import com.talvalix.djxxsingsong.fragment.wode.WodeFragment;

import java.util.ArrayList;

public class MainActivity extends BaseBindActivity<ActivityMainBinding> implements View.OnClickListener, IAdInsertView, IAdNativeView {
    public HomeFragment homeFragment;
    public PlayerFragment playerFragment;
    public LocalMusicFragment localMusicFragment;
    public WodeFragment wodeFragment;
    /**
     * The order here is both the pager order and the tab index: home 0, player 1, local music 2,
     * wode 3.
     */
    public final ArrayList fragments = new ArrayList();
    /**
     * The one tab icon currently marked selected; onClick clears it before marking the new one.
     */
    public ImageView selectedTabImage;
    public ArrayList adTypes;
    /**
     * Static, so the 500 ms tap guard is shared by every instance of this activity.
     */
    public static long lastClickTime;

    @Override
    public final void init() {
        String channel = LCAppcation.channelName;
        // preInit runs before init, and both calls use the channel name kept in the application
        // class.
        UMConfigure.preInit(this.getApplication(), "YOUR_UMENG_APP_KEY", channel);
        UMConfigure.init(this.getApplication(), "YOUR_UMENG_APP_KEY", channel, 1, "");
        UMConfigure.setLogEnabled(false);

        // Set listeners
        mBinding.include.tabNavigationBottomRili.setOnClickListener(this);
        mBinding.include.tabNavigationBottomLilv.setOnClickListener(this);
        mBinding.include.tabNavigationBottomSpecail.setOnClickListener(this);
        mBinding.include.tabNavigationBottomWode.setOnClickListener(this);
        mBinding.include.imgRili.setSelected(true);
        mBinding.include.tvRili.setTextColor(getResources().getColor(R.color.clicked_text_color));
        selectedTabImage = mBinding.include.imgRili;
        // With swiping off, pages change only through the setCurrentItem calls in onClick.
        mBinding.idViewpager.setUserInputEnabled(false);
        homeFragment = new HomeFragment();
        playerFragment = new PlayerFragment();
        localMusicFragment = new LocalMusicFragment();
        wodeFragment = new WodeFragment();
        fragments.add(homeFragment);
        fragments.add(playerFragment);
        fragments.add(localMusicFragment);
        fragments.add(wodeFragment);
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(
                this.getSupportFragmentManager(),
                this.getLifecycle()
        );
        pageAdapter.fragments = fragments;
        mBinding.idViewpager.setAdapter(pageAdapter);
        // Entries 0 to 3 are the per-tab interstitial ads and entries 4 to 7 the native ads, which
        // matches the lookups in selectTab.
        if (this.adTypes == null) {
            this.adTypes = new ArrayList();
        }
        this.adTypes.add(AdInfo.AD_INTERSTITIAL_TAB1);
        this.adTypes.add(AdInfo.AD_INTERSTITIAL_TAB2);
        this.adTypes.add(AdInfo.AD_INTERSTITIAL_TAB3);
        this.adTypes.add(AdInfo.AD_INTERSTITIAL_TAB4);
        this.adTypes.add(AdInfo.AD_NATIVE_TAB1);
        this.adTypes.add(AdInfo.AD_NATIVE_TAB2);
        this.adTypes.add(AdInfo.AD_NATIVE_TAB3);
        this.adTypes.add(AdInfo.AD_NATIVE_TAB4);
        // Loads tab 0's ads and highlights its label; its icon was already marked above.
        this.selectTab(0);
        // Reloads the saved global data, which the application class also loads in its onCreate.
        GlobalData.getInstance().loadFromLocal(this);
    }
    /**
     * The interstitial is taken from adTypes[position] and the native ad from
     * adTypes[fragments.size() + position]; with four fragments, tab 2 uses indexes 2 and 6.
     * position must be 0 to 3, or the native lookup runs past the end of the list.
     */
    public final void selectTab(int position) {
        this.initInsert((AdInfo) this.adTypes.get(position));
        this.initNative((AdInfo) this.adTypes.get(this.fragments.size() + position));

        // Every label is reset to the plain colour first, so only the label chosen below stays
        // highlighted.
        mBinding.include.tvRili.setTextColor(getResources().getColor(R.color.black_60));
        mBinding.include.tvLilv.setTextColor(getResources().getColor(R.color.black_60));
        mBinding.include.tvSpecail.setTextColor(getResources().getColor(R.color.black_60));
        mBinding.include.tvPssb.setTextColor(getResources().getColor(R.color.black_60));
        mBinding.include.tvWode.setTextColor(getResources().getColor(R.color.black_60));
        switch (position) {
            case 0:
                mBinding.include.tvRili.setTextColor(getResources().getColor(R.color.clicked_text_color));
                break;
            case 1:
                mBinding.include.tvLilv.setTextColor(getResources().getColor(R.color.clicked_text_color));
                break;
            case 2:
                mBinding.include.tvSpecail.setTextColor(getResources().getColor(R.color.clicked_text_color));
                break;
            case 3:
                mBinding.include.tvWode.setTextColor(getResources().getColor(R.color.clicked_text_color));
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // A tap within 500 ms of the last accepted tap is dropped, and only accepted taps update
        // lastClickTime.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) return;
        lastClickTime = currentTime;
        int id = v.getId();
        // The previous icon is cleared up front; each branch then selects its own icon and records
        // it as the current one.
        selectedTabImage.setSelected(false);
        if (id == 0) {
            mBinding.include.imgRili.setSelected(true);
            selectedTabImage = mBinding.include.imgRili;

        } else if (id == 1) {
            mBinding.include.imgLilv.setSelected(true);
            selectedTabImage = mBinding.include.imgLilv;

        } else if (id == 2) {
            mBinding.include.imgSpecail.setSelected(true);
            selectedTabImage = mBinding.include.imgSpecail;

        } else if (id == 3) {
            mBinding.include.imgWode.setSelected(true);
            selectedTabImage = mBinding.include.imgWode;

        } else if (id == R.id.tab_navigation_bottom_lilv) {
            mBinding.idViewpager.setCurrentItem(1, false);
            this.selectTab(1);
            mBinding.include.imgLilv.setSelected(true);
            selectedTabImage = mBinding.include.imgLilv;

        } else if (id == R.id.tab_navigation_bottom_rili) {
            mBinding.idViewpager.setCurrentItem(0, false);
            this.selectTab(0);
            mBinding.include.imgRili.setSelected(true);
            selectedTabImage = mBinding.include.imgRili;

        } else if (id == R.id.tab_navigation_bottom_specail) {
            mBinding.idViewpager.setCurrentItem(2, false);
            this.selectTab(2);
            mBinding.include.imgSpecail.setSelected(true);
            selectedTabImage = mBinding.include.imgSpecail;

        } else if (id == R.id.tab_navigation_bottom_wode) {
            mBinding.idViewpager.setCurrentItem(3, false);
            this.selectTab(3);
            mBinding.include.imgWode.setSelected(true);
            selectedTabImage = mBinding.include.imgWode;

        }
    }

}
