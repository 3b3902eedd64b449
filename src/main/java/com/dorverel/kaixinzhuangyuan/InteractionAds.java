/*
 * Loads an interaction express ad, binds the interaction listener to the first ad returned and
 * renders it. The ad is shown over the activity only after rendering succeeds. The chosen ad lives
 * in the inherited mTTAd, which onRenderSuccess reads back to show it. A failed load, a failed
 * render and a dismissal all end in closeAds.
 */
package com.dorverel.kaixinzhuangyuan;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Interaction (pop-up) ad: loads an express ad, renders it and shows it over the activity. Status
 * codes as in BannerAds; 11 when the pop-up is closed.
 */
public class InteractionAds extends BaseAds {

    public InteractionAds(Context context, AdsParam adsParam) {
        super(context, adsParam);
        // Type 2 marks the interaction ad; full-screen uses 3 and reward 4.
        setAdsType(2);
    }

    @Override
    public void loadAds() {
        mTTAdNative.loadInteractionExpressAd(getAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyLister(3, "广告加载失败" + message);
                closeAds();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list sends no code and calls no closeAds, so the listener hears
                // nothing more for this load.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is used; any others in the list are never bound or rendered.
                mTTAd = list.get(0);
                // The listener must be bound before render, because onRenderSuccess and
                // onRenderFail arrive through it.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    @Override
    public void bindAdListener(TTNativeExpressAd ttAd) {
        ttAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                notifyLister(11, "广告关闭");
                closeAds();
            }

            @Override
            public void onAdClicked(View view, int type) {
                // Code 1 for a click is reported only by this class among these ad types.
                notifyLister(1, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                notifyLister(2, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The render failure message carries msg but not the numeric code.
                notifyLister(3, "广告展示失败code" + msg);
                closeAds();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                notifyLister(4, "广告渲染成功");
                // The context must be an Activity, or this cast throws ClassCastException.
                mTTAd.showInteractionExpressAd((Activity) context);
            }
        });
    }

    @Override
    public void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
    }
}
