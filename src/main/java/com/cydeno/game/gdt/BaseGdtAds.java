/*
 * Base class for ad wrappers. It holds the activity, the container, the request parameters, the
 * change listener and a callback id. GdtAdsFactory hands each instance the factory's own registry
 * list. Subclasses set adsType and supply loadAds. closeAds uses that shared list to deregister
 * entries. getAdSlot turns the AdsParam values into an ad request.
 */
package com.cydeno.game.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.dorverel.kaixinzhuangyuan.AdsChangedLister;
import com.dorverel.kaixinzhuangyuan.AdsParam;
import com.dorverel.kaixinzhuangyuan.BindAds;
import com.dorverel.kaixinzhuangyuan.config.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseGdtAds implements BindAds {
    private static String TAG = "BaseAds";
    protected ViewGroup adContainer;
    /**
     * The same list object the factory owns, not a copy, so removals made here change the
     * factory's registry.
     */
    public ArrayList<HashMap<String,BaseGdtAds>> adsList;
    /**
     * closeAds matches registry entries by this value, so each subclass sets its own type in its
     * constructor (RewardVideoAds uses 4).
     */
    protected int adsType = 0;
    public AdsParam adsParam;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public Activity context;
    public AdsChangedLister lister;
    private String callBackId;
    private boolean mHasShowDownloadActive = false;
    public BaseGdtAds(Activity context, ViewGroup adContainer, AdsParam adsParam){
        this.adContainer=adContainer;
        this.adsParam=adsParam;
        this.context=context;
        // Every wrapper asks the shared TTAdManagerHolder for any permissions it needs, using the
        // hosting activity, as soon as it is built.
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    }

    public void setAdsList( ArrayList<HashMap<String,BaseGdtAds>> adsList){
        this.adsList=adsList;
    }

    public int getAdsType() {
        return adsType;
    }

    public void setAdsType( int adsType) {
        this.adsType = adsType;
    }

    public void closeAds() {
        // Empties the ad frame and detaches it from its parent. Any exception, such as a null
        // frame layout, is swallowed so that registry cleanup below still runs.
        try {
            adsParam.getFrameLayout().removeAllViews();
            ViewGroup parent= (ViewGroup) adsParam.getFrameLayout().getParent();
            if(parent!=null&&parent instanceof ViewGroup){
                parent.removeView( adsParam.getFrameLayout());
            }
        }catch (Exception e){

        }
        if(adsList!=null) {
            // Removes every entry whose ad has the same type, not only this instance. Example:
            // with [A(4), B(4), C(1)] and this type 4, A is removed at i=0 and i drops to -1 then
            // back to 0. B is then removed at index 0, and C is kept.
            for (int i=0;i<adsList.size();i++){
                for (BaseGdtAds ads : adsList.get(i).values()) {
                    if (ads.getAdsType()==this.getAdsType()){
                        adsList.remove(i--);
                        Log.i("SDADSA","=============="+this.getAdsType());
                        // Each map holds one ad, so after a match nothing is left to check in that
                        // map.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Code id, count and express size come from adsParam. The image size is fixed at 640 by 320,
     * and deep links are always enabled.
     */
    public AdSlot getAdSlot(){
        return new AdSlot.Builder()
                .setCodeId(adsParam.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adsParam.getExpressViewWidth(),adsParam.getExpressViewHeight())
                .setImageAcceptedSize(640,320)
                .setAdCount(adsParam.getCount())
                .build();
    }

    public void setLister(AdsChangedLister lister) {
        this.lister = lister;
    }

    /**
     * Passed to every listener callback so the receiver can tell which request an event belongs
     * to.
     */
    public String getCallBackId() {
        return callBackId;
    }

    public void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }
}
