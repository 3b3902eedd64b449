/*
 * Reward video ad built on the RewardVideoAD API, with this object as its listener. loadAds
 * creates a fresh ad, clears the ready flags and starts loading. SDK callbacks then set those
 * flags and forward events to lister with a status code: 4 for loaded or cached, 2 for shown, 12
 * for reward or completion, 11 for closed and 15 for error. showVideoAds plays the ad only after a
 * load, once, and before it expires. Static fields keep the listener and callback id of the most
 * recent load.
 */
package com.cydeno.game.gdt;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.dorverel.kaixinzhuangyuan.AdsChangedLister;
import com.dorverel.kaixinzhuangyuan.AdsParam;
import com.dorverel.kaixinzhuangyuan.locker.service.TraceService;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.Locale;

public class RewardVideoAds extends BaseGdtAds implements RewardVideoADListener {
    private static final String TAG = "GDT";
    public static boolean mHasShowDownloadActive;
    private boolean adLoaded;
    public static AdsChangedLister mListener;
    public static String callBackId;
    private boolean videoCached;
    private RewardVideoAD rewardVideoAD;
    private boolean isReady;
    private Spinner spinner;
    public static boolean isShowVideoAds;
    public static boolean isLoadOver;
    public RewardVideoAds(Activity context, FrameLayout container, AdsParam adsParam) {
        super(context, container, adsParam);
        // Type 4 is what BaseGdtAds.closeAds matches on when removing this ad from the registry.
        this.adsType= 4;
        // These flags are static, so building any new instance resets them for every instance.
        mHasShowDownloadActive=false;
        isShowVideoAds=false;
        isLoadOver=false;
    }
    /**
     * Express-ad hooks required by BindAds; they do nothing for this ad type.
     */
    @Override
    public void bindAdListener(TTNativeExpressAd ad) {

    }

    @Override
    public void bindDislike(TTNativeExpressAd ad, boolean enable) {

    }
    @Override
    public void onADLoad() {
        adLoaded = true;
        // getExpireTimestamp uses the elapsedRealtime clock, as the check in showVideoAds shows.
        // Adding currentTimeMillis minus elapsedRealtime turns it into wall-clock time. Example:
        // expire 70,000 with elapsed 10,000 gives now plus 60 seconds.
        String message = "load ad success ! expireTime = " + new Date(System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());
        Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel());
        isReady=true;
        if(lister!=null){
            lister.onAdsChanged(adsType, 4,getCallBackId(),"加载成功");
        }
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        isReady=true;
        Log.i(TAG,"视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞");
        if(lister!=null){
            lister.onAdsChanged(adsType,4,getCallBackId(),"视频素材缓存成功");
        }
    }

    @Override
    public void onADShow() {
        Log.i(TAG,"onADShow");
        if(lister!=null){
            lister.onAdsChanged(adsType,2,getCallBackId(),"广点通视频开始播放");
        }
    }

    @Override
    public void onADExpose() {
        Log.i(TAG,"onADExpose");
    }

    @Override
    public void onReward() {
        Log.i(TAG,"onReward");
        if(lister!=null){
            // onVideoComplete sends the same code 12, so a listener can receive 12 twice for one
            // viewing.
            lister.onAdsChanged(adsType,12,getCallBackId(),"广点通奖励发放");
        }
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick clickUrl: " + rewardVideoAD.getExts().get("clickUrl"));
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG,"onVideoComplete");
        if(lister!=null){
            lister.onAdsChanged(adsType,12,getCallBackId(),"广点通视频播放完成");
        }


    }

    @Override
    public void onADClose() {
        Log.i(TAG,"onADClose");
        TraceService.stopService();
        try {
            // Blocks the callback thread for one second before the close event is sent. An
            // interrupt is ignored and the event still goes out.
            Thread.sleep(1000);
        }catch (Exception e){

        }
        if(lister!=null){
            lister.onAdsChanged(adsType,11,getCallBackId(),"广点通视频关闭");
        }
    }



    @Override
    public void onError(AdError adError) {
        Log.i(TAG,"onError, adError="+String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
        if(lister!=null){
            lister.onAdsChanged(adsType,15,getCallBackId(),"广点通视频播放错误");
        }
    }

    @Override
    public void loadAds() {
        mListener=lister;
        // Copies the listener and callback id into static fields, so the values from the latest
        // load stay readable without a reference to this instance.
        callBackId=getCallBackId();
        Log.d("jsonArray111", "loadAds 1111");
        // A new ad replaces any earlier one on each load. The flags below are cleared, so
        // showVideoAds refuses to show until onADLoad fires again.
        rewardVideoAD = new RewardVideoAD(context,getPosID(), this, true);//获取实例
        adLoaded = false;
        videoCached = false;
        lister=mListener;
        isReady=false;
        rewardVideoAD.loadAD();
    }

    public void showVideoAds(){
        Log.i(TAG, "展示广告视频");
        if (!adLoaded || rewardVideoAD == null) {
            Log.i(TAG,"onShowError, 成功加载广告后再进行广告展示！");
            return;
        }
        if (rewardVideoAD.hasShown()) {
            Log.i(TAG, "onShowError, 此条广告已经展示过，请再次请求广告后进行广告展示！");
            return;
        }
        long currentTime = SystemClock.elapsedRealtime();
        // The ad counts as expired one second early. Example: with expiry 70,000, a call at
        // elapsed time 69,000 is refused.
        boolean isExpired = (currentTime >= rewardVideoAD.getExpireTimestamp() - 1000);
        if (isExpired) {
            Log.i(TAG, "onShowError, 激励视频广告已过期，请再次请求广告后进行广告展示！");
            return;
        }
        rewardVideoAD.showAD();
    }

    private String getPosID() {
        return "YOUR_GDT_POS_ID";
    }
}
