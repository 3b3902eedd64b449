/*
 * Base class for an ad type. It holds the container, parameters, listener and callback id, builds
 * the SDK AdSlot from AdsParam, and on close removes the ad's frame and its entries from a list
 * the caller shares. The constructor asks TTAdManagerHolder to request permissions for the
 * activity. Subclasses set adsType, which closeAds uses to find which list entries belong to this
 * ad.
 */
package com.dorverel.kaixinzhuangyuan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.dorverel.kaixinzhuangyuan.config.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.ArrayList;
import java.util.HashMap;

/*
父类，实现广告加载逻辑等，子类继承父类重写特有功能
 */
public abstract class BaseGdtAds implements  BindAds {
   private static String TAG = "BaseAds";
   protected ViewGroup adContainer;
   public AdsChangedLister lister;
   public ArrayList<HashMap<String,BaseGdtAds>> adsList;
   private String callBackId;
   public AdsParam adsParam;//广告参数
   private Handler mHandler = new Handler(Looper.getMainLooper());
   private boolean mHasShowDownloadActive = false;
   protected int adsType = 0;
    public Activity context;

    public BaseGdtAds(Activity context, ViewGroup adContainer, AdsParam adsParam) {
        this.adContainer = adContainer;
        this.adsParam = adsParam;
        this.context =context;
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    }
    /**
     * Any failure while detaching the frame layout is swallowed, so the list cleanup below still
     * runs.
     */
    public void closeAds(){
        try {
            adsParam.getFrameLayout().removeAllViews();
            ViewGroup viewParent = (ViewGroup) adsParam.getFrameLayout().getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                viewParent.removeView(adsParam.getFrameLayout());
            }
        }catch (Exception e){}
        // Each map holding an ad of the same adsType is removed. The i-- makes the loop check the
        // entry that shifts into the freed index; for example, two adjacent type-1 maps are both
        // removed. The break leaves a map after its first match.
        if(adsList!=null){
            for (int i = 0; i < adsList.size(); i++) {
                for (BaseGdtAds item : adsList.get(i).values()) {
                    if(item.getAdsType()==getAdsType()){
                        adsList.remove(i--);
                        Log.i("SDADSA","=============="+getAdsType());
                        break;
                    }
                }
            }
        }

    }
    public void setAdsList(ArrayList<HashMap<String,BaseGdtAds>> adsList){
        this.adsList =adsList;
    }
    public int getAdsType() {
        return adsType;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public AdSlot getAdSlot(){
        return new AdSlot.Builder()
                .setCodeId(adsParam.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adsParam.getExpressViewWidth(),adsParam.getExpressViewHeight())
                .setImageAcceptedSize(640,320)
                .setAdCount(adsParam.getCount())
                .build();
    }

    public void setLister(AdsChangedLister lister){
       this.lister = lister;
    }
    public String getCallBackId() {
        return callBackId;
    }

    public void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }

}
