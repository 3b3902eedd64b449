/*
 * Loads a reward video ad using a slot that adds the reward fields of adsParam to the shared
 * builder. It then takes the same path as the full-screen video: store the loaded ad, attach its
 * listener, and show it once cached. That listener reports showing, completion, reward
 * verification and close. Both a load error and a close call closeAds.
 */
package com.dorverel.kaixinzhuangyuan;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Reward video ad: the slot carries the reward name, amount, user id and media extra of adsParam;
 * shown once its video is cached. Codes: 2 show, 3 load failure, 4 loaded and cached, 11 closed,
 * 12 video complete and reward.
 */
public class RewardVideoAds extends BaseAds {
    private TTRewardVideoAd mttRewardVideoAd;

    public RewardVideoAds(Context context, AdsParam adsParam) {
        super(context, adsParam);
        setAdsType(4);
    }

    /**
     * Overrides the base slot so that the reward name, amount, user id and media extra from
     * adsParam go with the request. loadAds picks this slot up through getAdSlot.
     */
    @Override
    public AdSlot getAdSlot() {
        return getAdSlotBuilder()
                .setRewardName(adsParam.getRewardName())
                .setRewardAmount(adsParam.getRewardAmount())
                .setUserID(adsParam.getUserId())
                .setMediaExtra(adsParam.getMediaExtra())
                .build();
    }

    @Override
    public void loadAds() {
        mTTAdNative.loadRewardVideoAd(getAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyLister(3, "广告加载失败" + message);
                closeAds();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                notifyLister(4, "广告加载成功");
                // Stored so that onRewardVideoCached can show this ad once its video is cached.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        notifyLister(2, "广告展示");
                    }

                    @Override
                    public void onVideoComplete() {
                        notifyLister(12, "视频播放完成");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Reward verification reuses code 12, so a listener can tell it apart from
                        // video completion only by the message. That message holds rewardVerify,
                        // rewardName and rewardAmount, comma-separated in that order.
                        notifyLister(12, "奖励发放:" + rewardVerify + "," + rewardName + "," + rewardAmount);
                    }

                    @Override
                    public void onAdClose() {
                        notifyLister(11, "广告关闭");
                        // After code 11 the ad is released through closeAds.
                        closeAds();
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // Code 4 arrives twice, once on load and once on cache. The context must be an
                // Activity, or the cast throws.
                notifyLister(4, "视频缓存成功");
                mttRewardVideoAd.showRewardVideoAd((Activity) context);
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
