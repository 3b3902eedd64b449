/*
 * Holds the options a loadAds call sends as JSON. Gson matches each field name as a JSON key, so
 * renaming a field changes the key it expects, and a key left out keeps the initial value given
 * here.
 */
package com.cydeno.game.js_native;

import java.io.Serializable;

public class JsParam implements Serializable {
    /**
     * Passed to AdsParam.setId; stays null when omitted.
     */
    private String id;
    /**
     * Ad unit code for the AdsParam constructor; null when omitted.
     */
    private String codeId;
    /**
     * Default 1 maps to TOP in CsjNative; 2 is CENTER and 3 is BOTTOM.
     */
    private int gravity=1;
    /**
     * Filled only by Gson through the JSON key adsPlatformType and read through getPlatformType;
     * the default 0 selects no platform, so no ad is created.
     */
    private int adsPlatformType;//1穿山甲2广点通
    private int count=3;
    /**
     * Margins are in dp and are converted to pixels by the caller; the JSON key for the bottom
     * margin is margin_botton.
     */
    private int margin_top=0,margin_left=0,margin_right=0,margin_botton=0;
    /**
     * Passed unconverted to setExpressViewWidthHeight.
     */
    private int expressViewWidth=600,expressViewHeight=600;
    private int adsType=0;//1Banner广告2插屏3视频全屏4激励视频
    //奖励视频相关参数
    private String rewardname="";
    /**
     * These reward fields, along with rewardname above, are read only for reward-video ads: ad
     * type 4, or type 1 on platform type 2.
     */
    private int rewardamount=0;
    private String userid="";
    private String mediaextra="media_extra";

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public int getMargin_botton() {
        return margin_botton;
    }

    public void setMargin_botton(int margin_botton) {
        this.margin_botton = margin_botton;
    }

    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    public void setExpressViewWidth(int expressViewWidth) {
        this.expressViewWidth = expressViewWidth;
    }

    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    public void setExpressViewHeight(int expressViewHeight) {
        this.expressViewHeight = expressViewHeight;
    }

    public int getAdsType() {
        return adsType;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public String getRewardname() {
        return rewardname;
    }

    public void setRewardname(String rewardname) {
        this.rewardname = rewardname;
    }

    public int getRewardamount() {
        return rewardamount;
    }

    public void setRewardamount(int rewardamount) {
        this.rewardamount = rewardamount;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMediaextra() {
        return mediaextra;
    }

    public void setMediaextra(String mediaextra) {
        this.mediaextra = mediaextra;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlatformType() {
        return adsPlatformType;
    }
}
