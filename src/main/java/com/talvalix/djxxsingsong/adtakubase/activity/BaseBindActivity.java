/*
 * Base activity that inflates its layout from the ViewBinding type named as its generic argument.
 * It attaches optional ad helpers according to which marker interfaces the subclass implements.
 * onCreate runs binding, then ad setup, then the subclass's init, so init can use mBinding and any
 * helpers. The public initBanner, initInsert, initNative and initRewardedVideo methods forward to
 * a helper only when it exists, so a call without the matching interface does nothing. onDestroy
 * unregisters from EventBus, drops the binding, and destroys and clears each helper.
 */
package com.talvalix.djxxsingsong.adtakubase.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.hfd.common.base.BaseActivity;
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

public abstract class BaseBindActivity<VB extends ViewBinding> extends BaseActivity {
    protected VB mBinding;

    /**
     * Each helper stays null unless the activity implements the matching interface, and it is
     * nulled again in onDestroy.
     */
    private BannerAdUtil mBannerAdUtil;
    private InsertAdUtil mInsertAdUtil;
    private NativeAdUtil mNativeAdUtil;
    private RewardedVideoAdUtil mRewardedVideoUtil;

    /**
     * Must run after initBind, because the default banner and native lookups search mBinding's
     * root for fl_banner_ad, native_ad_view and native_selfrender_view.
     */
    private void initAd() {
        // Paired with the unregister in onDestroy, which uses the same IEventBus check.
        if (this instanceof IEventBus) {
            EventBus.getDefault().register(this);
        }
        if (this instanceof IAdRewardVideoView) {
            this.mRewardedVideoUtil = new RewardedVideoAdUtil(this);
        }
        if ((this instanceof IAdInsertView) && this.mInsertAdUtil == null) {
            this.mInsertAdUtil = new InsertAdUtil(this);
        }
        if (this instanceof IAdBannerView) {
            // A subclass implementing IAdBannerFindIdView supplies its own container. Otherwise
            // findViewById returns null if the layout lacks fl_banner_ad, and that null is handed
            // to the helper.
            FrameLayout bannerLayout = this instanceof IAdBannerFindIdView
                    ? ((IAdBannerFindIdView) this).getBannerFrameLayout()
                    : this.mBinding.getRoot().findViewById(R.id.fl_banner_ad);
            if (this.mBannerAdUtil == null) {
                this.mBannerAdUtil = new BannerAdUtil(this, bannerLayout);
            }
        }
        if ((this instanceof IAdNativeView) && this.mNativeAdUtil == null) {
            ATNativeView atNativeView;
            View selfRenderView;
            if (this instanceof IAdNativeFindIdView) {
                atNativeView = ((IAdNativeFindIdView) this).getATNativeView();
                selfRenderView = ((IAdNativeFindIdView) this).getSelfRenderView();
            } else {
                // As with the banner, missing ids yield null views that are passed on to
                // NativeAdUtil unchecked.
                atNativeView = this.mBinding.getRoot().findViewById(R.id.native_ad_view);
                selfRenderView = this.mBinding.getRoot().findViewById(R.id.native_selfrender_view);
            }
            this.mNativeAdUtil = new NativeAdUtil(this, atNativeView, selfRenderView);
        }
    }

    // Inflates the ViewBinding type given as the generic argument through its static inflate method
    private void initBind() {
        // The cast holds only for a direct subclass that names VB, as in SomeActivity extends
        // BaseBindActivity<SomeBinding>. A subclass of that subclass, or a raw one, makes
        // getGenericSuperclass return a plain Class and this cast throws.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            Method declaredMethod = ((Class) parameterizedType.getActualTypeArguments()[0]).getMethod("inflate", LayoutInflater.class);
            declaredMethod.setAccessible(true);
            // inflate is static, so the receiver is null; the returned binding's root becomes the
            // content view.
            this.mBinding = (VB) declaredMethod.invoke(null, getLayoutInflater());
            setContentView(this.mBinding.getRoot());
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            // Rethrown unchecked, so onCreate fails rather than going on with a null mBinding.
            throw new RuntimeException(e);
        }
    }

    public abstract void init();

    public void initBanner(AdInfo adInfo) {
        // Uses the full window width and a height of 0, both passed on unchanged to the banner
        // helper.
        initBanner(adInfo, DisplayUtil.getWindowWidth(), 0);
    }

    public void initBanner(AdInfo adInfo, int width, int height) {
        if (this.mBannerAdUtil != null) {
            this.mBannerAdUtil.initBanner(adInfo, width, height);
        }
    }

    public void initInsert(AdInfo adInfo) {
        if (this.mInsertAdUtil != null) {
            this.mInsertAdUtil.initInsert(adInfo);
        }
    }

    public void initNative(AdInfo adInfo) {
        if (this.mNativeAdUtil != null) {
            this.mNativeAdUtil.initNative(adInfo);
        }
    }

    public void initRewardedVideo(AdInfo adInfo) {
        if (this.mRewardedVideoUtil != null) {
            this.mRewardedVideoUtil.initRewardedVideo(adInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBind();
        initAd();
        init();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the cleanup below.
        super.onDestroy();
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
        // Cleared so the destroyed activity no longer holds its view tree through the binding.
        if (this.mBinding != null) {
            this.mBinding = null;
        }
        if (this.mRewardedVideoUtil != null) {
            this.mRewardedVideoUtil.onDestroy();
            this.mRewardedVideoUtil = null;
        }
        if (this.mInsertAdUtil != null) {
            this.mInsertAdUtil.onDestroy();
            this.mInsertAdUtil = null;
        }
        if (this.mBannerAdUtil != null) {
            this.mBannerAdUtil.onDestroy();
            this.mBannerAdUtil = null;
        }
        if (this.mNativeAdUtil != null) {
            this.mNativeAdUtil.onDestroy();
            this.mNativeAdUtil = null;
        }
    }

    @Override
    public void setClick() {
    }

    @Override
    public void setData() {
    }

    @Override
    public int setLayout() {
        // The layout is set from the binding in initBind, so no resource id is supplied here.
        return 0;
    }

    @Override
    public void setView() {
    }
}
