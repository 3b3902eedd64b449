/*
 * Shared base for SDK ad types. The constructor creates the SDK ad loader from TTAdManagerHolder,
 * getAdSlotBuilder turns AdsParam into a request, and notifyLister with the callback id routes
 * events to the lister. closeAds removes the ad container from the screen and drops the matching
 * entry from a shared list set by setAdsList.
 */
package com.dorverel.kaixinzhuangyuan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.dorverel.kaixinzhuangyuan.config.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.HashMap;

/*
父类，实现广告加载逻辑等，子类继承父类重写特有功能
 */
public abstract class BaseAds implements  BindAds {
   private static String TAG = "BaseAds";
   public TTAdNative mTTAdNative;
   private Handler mHandler = new Handler(Looper.getMainLooper());
   public Context context;
   public AdsChangedLister lister;
   public ArrayList<HashMap<String,BaseAds>> adsList;
   private String callBackId;
   public AdsParam adsParam;//广告参数
   public TTNativeExpressAd mTTAd;
   private boolean mHasShowDownloadActive = false;
   /**
    * Type used by closeAds to find this ad's entry in adsList; it is 0 until setAdsType runs.
    */
   private int adsType = 0;

    public BaseAds(Context context, AdsParam adsParam) {
        this.adsParam = adsParam;
        this.context =context;
        // The loader is built on the application context rather than on the passed context.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    }
    public void closeAds(){
        // A banner whose view has not rendered is left on screen and stays in adsList.
        if(this instanceof BannerAds){
            if(((BannerAds)this).getAdsView()==null){
                Log.i("BANNERADS","====banner视图未渲染完成禁止移除==========");
                return;
            }
        }
        try {
            // Clears the container, then detaches the container itself from its parent; any
            // exception here is swallowed so the list cleanup still runs.
            adsParam.getFrameLayout().removeAllViews();
            ViewGroup viewParent = (ViewGroup) adsParam.getFrameLayout().getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                viewParent.removeView(adsParam.getFrameLayout());
            }
        }catch (Exception e){}
        if(adsList!=null){
            for (int i = 0; i < adsList.size(); i++) {
                for (BaseAds item : adsList.get(i).values()) {
                    if(item.getAdsType()==getAdsType()){
                        // Removes each map holding an ad of the same type; i-- keeps the loop from
                        // skipping the entry that shifts into slot i. For example, with maps at 0
                        // and 1 both of this type, removing 0 moves the second to 0, i goes to -1
                        // then back to 0, and that map is removed too.
                        adsList.remove(i--);
                        Log.i("SDADSA","=============="+getAdsType());
                        break;
                    }
                }
            }
        }

    }
    public void setAdsList(ArrayList<HashMap<String,BaseAds>> adsList){
        this.adsList =adsList;
    }
    public int getAdsType() {
        return adsType;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public AdSlot getAdSlot(){
        return getAdSlotBuilder().build();
    }

    public AdSlot.Builder getAdSlotBuilder(){
        // Image size is fixed at 640 by 320 and deep links are always allowed; subclasses can add
        // settings to the returned builder before build.
        return new AdSlot.Builder()
                .setCodeId(adsParam.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adsParam.getExpressViewWidth(),adsParam.getExpressViewHeight())
                .setImageAcceptedSize(640,320)
                .setAdCount(adsParam.getCount());
    }

    public void setLister(AdsChangedLister lister){
       this.lister = lister;
    }
    /** Reports an event of this ad, with its type and callback id, to the lister if one is set. */
    public void notifyLister(int code, String msg){
        if(lister!=null){
            lister.onAdsChanged(getAdsType(),code,getCallBackId(),msg);
        }
    }
    public String getCallBackId() {
        return callBackId;
    }

    public void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }

}
