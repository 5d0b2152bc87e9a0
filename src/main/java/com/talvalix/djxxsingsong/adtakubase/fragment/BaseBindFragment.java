/*
 * Inflates a view-binding screen built on BaseDialog through reflection and sets up ad helpers
 * according to which marker interfaces the subclass implements. initAd reads mBinding to find ad
 * containers, so getViewBind must run before initView, which calls initAd and only then the
 * subclass's init. The subclass then requests ads through initBanner, initInsert, initNative or
 * initRewardedVideo, and each one does nothing when the matching interface is absent because its
 * helper stays null. onDestroy unregisters from EventBus, drops the binding, and destroys and
 * clears each helper.
 */
package com.talvalix.djxxsingsong.adtakubase.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.hfd.common.base.BaseDialog;
import com.talvalix.djxxsingsong.AdInfo;
import com.talvalix.djxxsingsong.R;
import com.talvalix.djxxsingsong.adtakubase.helper.BannerAdUtil;
import com.talvalix.djxxsingsong.adtakubase.helper.InsertAdUtil;
import com.talvalix.djxxsingsong.adtakubase.helper.NativeAdUtil;
import com.talvalix.djxxsingsong.adtakubase.helper.RewardedVideoAdUtil;
import com.talvalix.djxxsingsong.adtakubase.inter.IEventBus;
import com.talvalix.djxxsingsong.adtakubase.inter.banner.IAdBannerFindIdView;
import com.talvalix.djxxsingsong.adtakubase.inter.banner.IAdBannerView;
import com.talvalix.djxxsingsong.adtakubase.inter.insert.IAdInsertView;
import com.talvalix.djxxsingsong.adtakubase.inter.nativ.IAdNativeFindIdView;
import com.talvalix.djxxsingsong.adtakubase.inter.nativ.IAdNativeView;
import com.talvalix.djxxsingsong.adtakubase.inter.reward.IAdRewardVideoView;
import com.talvalix.djxxsingsong.adtakubase.util.DisplayUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBindFragment<VB extends ViewBinding> extends BaseDialog {

    /**
     * Set by getViewBind and cleared in onDestroy, so it is null before inflation and after
     * destruction.
     */
    protected VB mBinding;

    /**
     * Each helper is built at most once by initAd, and only when the subclass implements the
     * matching interface; otherwise it stays null.
     */
    private NativeAdUtil mNativeAdUtil;
    private InsertAdUtil mInsertAdUtil;
    private RewardedVideoAdUtil mRewardedVideoUtil;
    private BannerAdUtil mBannerAdUtil;

    /**
     * Uses the full window width and a height of 0, which BannerAdUtil passes to the SDK as the
     * key_height local extra.
     */
    public void initBanner(AdInfo adInfo) {
        initBanner(adInfo, DisplayUtil.getWindowWidth(), 0);
    }

    /**
     * Does nothing until initAd has made a banner helper, which happens only for an IAdBannerView
     * after initView.
     */
    public void initBanner(AdInfo adInfo, int width, int height) {
        if (mBannerAdUtil != null) {
            mBannerAdUtil.initBanner(adInfo,width, height);
        }
    }

    /**
     * The null checks mean a repeated call keeps the helpers that already exist instead of
     * replacing them.
     */
    private void initAd() {
        if (this instanceof IEventBus) {
            EventBus.getDefault().register(this);
        }

        if (this instanceof IAdRewardVideoView && mRewardedVideoUtil == null) {
            mRewardedVideoUtil = new RewardedVideoAdUtil(this);
        }

        if (this instanceof IAdInsertView && mInsertAdUtil == null) {
            mInsertAdUtil = new InsertAdUtil(this);
        }

        if (this instanceof IAdBannerView) {
            // Without IAdBannerFindIdView, the inflated layout must contain a FrameLayout with id
            // fl_banner_ad.
            FrameLayout frameLayout = this instanceof IAdBannerFindIdView ?
                    ((IAdBannerFindIdView) this).getBannerFrameLayout() : mBinding.getRoot().findViewById(R.id.fl_banner_ad);
            // The container is looked up on every call, but it is used only when the helper is
            // first created.
            if (mBannerAdUtil == null) {
                mBannerAdUtil = new BannerAdUtil(this, frameLayout);
            }
        }

        if (this instanceof IAdNativeView && mNativeAdUtil == null) {
            ATNativeView atNativeView;
            View selfRenderView;
            // IAdNativeFindIdView lets the subclass supply both views; otherwise they are looked
            // up by the ids native_ad_view and native_selfrender_view in the inflated root.
            if (this instanceof IAdNativeFindIdView) {
                atNativeView = ((IAdNativeFindIdView) this).getATNativeView();
                selfRenderView = ((IAdNativeFindIdView) this).getSelfRenderView();
            } else {
                atNativeView = mBinding.getRoot().findViewById(R.id.native_ad_view);
                selfRenderView = mBinding.getRoot().findViewById(R.id.native_selfrender_view);
            }
            mNativeAdUtil = new NativeAdUtil(this, atNativeView, selfRenderView);
        }
    }

    /**
     * Reads VB from the direct generic superclass, so the concrete class must extend
     * BaseBindFragment<SomeBinding> itself; extending it through a non-generic intermediate class
     * makes the ParameterizedType cast throw.
     */
    public View getViewBind(LayoutInflater inflater, @Nullable ViewGroup container) {
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            // Inflate the binding class given as type argument through its static inflate method
            Class<VB> clazz = (Class<VB>) superclass.getActualTypeArguments()[0];
            Method method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            method.setAccessible(true);
            // The receiver is null because inflate is static, and false leaves attaching the root
            // to the caller.
            mBinding = (VB) method.invoke(null, inflater, container, false);
            return mBinding.getRoot();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Subclass setup hook, called after the ad helpers exist so it can request ads right away.
     */
    public abstract void init();

    @Override
    public int setLayout() {
        return 0;
    }

    @Override
    public void initClick() {
    }

    @Override
    public void initData() {
    }

    public void initInsert(AdInfo adInfo) {
        if (mInsertAdUtil != null) {
            mInsertAdUtil.initInsert(adInfo);
        }
    }

    public void initNative(AdInfo adInfo) {
        if (mNativeAdUtil != null) {
            mNativeAdUtil.initNative(adInfo);
        }
    }

    public void initRewardedVideo(AdInfo adInfo) {
        if (mRewardedVideoUtil != null) {
            mRewardedVideoUtil.initRewardedVideo(adInfo);
        }
    }

    @Override
    public void initView() {
        // initAd must come first, because the initX calls that init may make do nothing while
        // their helpers are null.
        initAd();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Uses the same interface check as the registration in initAd.
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }

        if (mBinding != null) {
            mBinding = null;
        }

        // Each helper releases its SDK objects and is then nulled, so any later initX call does
        // nothing.
        if (mRewardedVideoUtil != null) {
            mRewardedVideoUtil.onDestroy();
            mRewardedVideoUtil = null;
        }

        if (mInsertAdUtil != null) {
            mInsertAdUtil.onDestroy();
            mInsertAdUtil = null;
        }

        if (mBannerAdUtil != null) {
            mBannerAdUtil.onDestroy();
            mBannerAdUtil = null;
        }

        if (mNativeAdUtil != null) {
            mNativeAdUtil.onDestroy();
            mNativeAdUtil = null;
        }
    }

}
