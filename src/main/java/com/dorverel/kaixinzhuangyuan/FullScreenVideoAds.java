/*
 * Loads a full-screen video ad through the inherited mTTAdNative, using the slot from getAdSlot,
 * and reports each stage through notifyLister codes. When the load succeeds, the interaction
 * listener is attached and the ad is stored. The later cache callback then shows that stored ad
 * over the activity. A load error or a close both end in closeAds.
 */
package com.dorverel.kaixinzhuangyuan;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Full-screen video ad: shown once its video is cached. Codes: 2 show, 3 load failure, 4 loaded
 * and cached, 11 closed, 12 video complete.
 */
public class FullScreenVideoAds extends BaseAds {
    private TTFullScreenVideoAd mttFullVideoAd;

    public FullScreenVideoAds(Context context, AdsParam adsParam) {
        super(context, adsParam);
        // Type 3 marks the full-screen video among the setAdsType values the sibling classes use
        // (2 interaction, 4 reward).
        setAdsType(3);
    }

    @Override
    public void loadAds() {
        mTTAdNative.loadFullScreenVideoAd(getAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load sends code 3 with the SDK message appended and releases the ad; no
                // retry is attempted.
                notifyLister(3, "广告加载失败" + message);
                closeAds();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                notifyLister(4, "广告加载成功");
                // Kept in a field because onFullScreenVideoCached, a separate callback, must reach
                // this ad to show it.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        notifyLister(2, "广告展示");
                    }

                    @Override
                    public void onVideoComplete() {
                        notifyLister(12, "视频播放完成");
                    }

                    @Override
                    public void onAdClose() {
                        notifyLister(11, "广告关闭");
                        // After code 11 the ad is released, so closing is the end of this ad's
                        // life.
                        closeAds();
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Code 4 is sent a second time here, so a listener sees it once on load and once
                // on cache. The context must be an Activity, or the cast throws
                // ClassCastException.
                notifyLister(4, "视频缓存成功");
                mttFullVideoAd.showFullScreenVideoAd((Activity) context);
            }
        });
    }

    @Override
    public void bindAdListener(TTNativeExpressAd ad) {
    }

    @Override
    public void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
    }
}
