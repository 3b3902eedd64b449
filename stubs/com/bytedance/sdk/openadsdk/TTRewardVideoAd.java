// Stand-in for the CSJ ad SDK: a loaded reward video; a show plays it through and grants the
// slot's reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }

    private final Handler handler;
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Handler handler, AdSlot slot) {
        this.handler = handler;
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays no video, and the reward is always verified, unlike the real SDK, where verification
     * can fail.
     */
    public void showRewardVideoAd(Activity activity) {
        handler.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName());
            listener.onAdClose();
        });
    }
}
