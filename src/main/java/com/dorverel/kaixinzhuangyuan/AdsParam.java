/*
 * Holds the settings of one ad request; the ad classes read them when they build the SDK slot and
 * place the ad's view. Only codeId comes from the constructor. count starts at 1, and every other
 * field stays null or zero until its setter is called.
 */
package com.dorverel.kaixinzhuangyuan;

import android.widget.FrameLayout;

/**
 * Parameters of one ad request. The setters return this so they can be chained.
 */
public class AdsParam {
    /**
     * AdsFactory.createAds uses this value as the ad's key in its registry, so an ad that never
     * gets setId is filed under null.
     */
    private String id;
    private String codeId;
    /**
     * Defaults to 1, so a request that never calls setCount asks for a single ad.
     */
    private int count = 1;
    /**
     * Stays 0 until setExpressViewWidthHeight is called.
     */
    private float expressViewWidth;
    private float expressViewHeight;
    private FrameLayout frameLayout;
    /**
     * Only RewardVideoAds.getAdSlot copies these four reward fields into its slot; the other ad
     * types ignore them.
     */
    private String rewardName;
    private int rewardAmount;
    private String userId;
    private String mediaExtra;

    /**
     * codeId is the one required value; an empty codeId makes an interaction request report code 3
     * and show nothing.
     */
    public AdsParam(String codeId) {
        this.codeId = codeId;
    }

    public AdsParam setId(String id) {
        this.id = id;
        return this;
    }

    public AdsParam setCount(int count) {
        this.count = count;
        return this;
    }

    /** Sizes are in dp. */
    public AdsParam setExpressViewWidthHeight(float expressViewWidth, float expressViewHeight) {
        this.expressViewWidth = expressViewWidth;
        this.expressViewHeight = expressViewHeight;
        return this;
    }

    /** The frame that holds the ad's view and is cleared when the ad closes. */
    public AdsParam setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        return this;
    }

    /** Used by reward videos only. */
    public AdsParam setRewardParam(String rewardName, int rewardAmount, String userId, String mediaExtra) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.userId = userId;
        this.mediaExtra = mediaExtra;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getCount() {
        return count;
    }

    public float getExpressViewWidth() {
        return expressViewWidth;
    }

    public float getExpressViewHeight() {
        return expressViewHeight;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }
}
