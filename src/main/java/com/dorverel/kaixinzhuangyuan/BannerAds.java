/*
 * Loads one express banner through the SDK, renders it into the FrameLayout supplied by AdsParam,
 * and reports each stage to the listener as a numeric status code with a message. getInstance
 * hands out a shared instance and replaces it after BANNER_LOADNEWADSTIMES minutes. Callers then
 * call build to attach parameters and loadAds to request an ad. The first load renders, and
 * onRenderSuccess caches the view in adsView, which later loads reattach instead of rendering
 * again. The codes are 1 click, 2 show, 3 failure, 4 rendered, 5 to 10 download stages and 11
 * removal.
 */
package com.dorverel.kaixinzhuangyuan;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dorverel.kaixinzhuangyuan.dialog.DislikeDialog;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Date;
import java.util.List;

public class BannerAds extends BaseAds {
    private static String TAG = "BannerAds";
    private View adsView;
    private static BannerAds bannerAds;//广告单例对象
    /**
     * Seconds since the epoch at which the current shared instance's period began. It is static,
     * so every instance shares it, and 0 means no instance has been handed out yet.
     */
    private static  long  start_time=0;
    private int adsType = 1;//广告类型
    /**
     * Ensures render is called at most once per instance, even across repeated loads.
     */
    private boolean isFirst= true;
    /**
     * Ensures the download-active code 6 is reported only once per instance, however many progress
     * callbacks arrive.
     */
    private boolean mHasShowDownloadActive = false;

    public BannerAds(Context context, AdsParam adsParam) {
        super(context, adsParam);
        isFirst =true;
    }

    //获取广告对象单例
    public static BannerAds getInstance(Context context ){
        // Example: the first call at time t stores t and creates the instance. A call at t+180
        // keeps it, because 180 is not greater than 180. A call at t+181 resets the clock and
        // returns a fresh instance. New instances have a null adsParam, so build must run before
        // loadAds.
        long  current_time = (new Date()).getTime()/1000;
        if(start_time==0){
            start_time=current_time;
        }else if((current_time-start_time)> (AdUtils.BANNER_LOADNEWADSTIMES *60)) {
            start_time = current_time;
            return bannerAds = new BannerAds(context, null);
        }
        if(bannerAds == null){
            bannerAds = new BannerAds(context, null);
        }
        return bannerAds;
    }

    //获取广告对象设置adsParam
    public  BannerAds build(AdsParam adsParam){
        this.adsParam = adsParam;
        // Returns the static singleton rather than this; they are the same object only when build
        // is called on getInstance's result.
        return bannerAds;
    }
    public  View getAdsView(){
        return  adsView;
    }

    /**访问接口加载广告*/
    @Override
    public void loadAds() {
        // getAdSlot reads adsParam, so build must have set it or this throws.
        mTTAdNative.loadBannerExpressAd(getAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if(lister!=null){
                lister.onAdsChanged(adsType,3,getCallBackId(),"广告展示失败"+ message );}
                closeAds();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result returns without notifying the listener.
                if (list == null || list.size() == 0) {
                    return;
                }
                mTTAd = list.get(0);
                bindAdListener(mTTAd);
                // When render has not produced a view yet, only the first load renders. If that
                // render fails, adsView stays null and later loads on this instance show nothing.
                if(adsView==null) {
                    if (isFirst) {
                        mTTAd.render();
                        isFirst = false;
                    }
                }else {
                    //从新加在广告
                    try{
                        // The cached adsView is reattached, not the view of the newly loaded ad.
                        // It is removed from its old parent first, because Android throws if a
                        // view that already has a parent is added again.
                        if(adsParam.getFrameLayout()!=null){
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ViewParent viewParent = adsView.getParent();
                                    if(viewParent!=null && viewParent instanceof ViewGroup){
                                        ( (ViewGroup)viewParent).removeView(adsView);
                                    }
                                    adsParam.getFrameLayout().removeAllViews();
                                    adsParam.getFrameLayout().addView(adsView);
                                }
                            });
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void bindAdListener(TTNativeExpressAd ttAd) {
        ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if(lister!=null){
                    lister.onAdsChanged(adsType,1,getCallBackId(),"广告被点击" );}

            }

            @Override
            public void onAdShow(View view, int type) {
                if(lister!=null){
                    lister.onAdsChanged(adsType,2,getCallBackId(),"广告展示" );}

                // Adds an 80 by 80 pixel fully transparent tap area at the top right of the frame
                // (vertical gravity defaults to top). Tapping it clears the frame and reports code
                // 11.
                View removeAds = new View(context);
                FrameLayout.LayoutParams view_params = new FrameLayout.LayoutParams(80,80);
                view_params.gravity = Gravity.RIGHT;
                view_params.setMargins(0,0,0,0);
                removeAds.setLayoutParams(view_params);
                removeAds.setAlpha(0);
                removeAds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adsParam.getFrameLayout().removeAllViews();
                            }
                        });

                        if(lister!=null){
                            lister.onAdsChanged(adsType,11,getCallBackId(),"移除广告" );}
                    }
                });

                // Runs on every show callback, so each show adds another tap area.
                adsParam.getFrameLayout().addView(removeAds);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if(lister!=null){
                lister.onAdsChanged(adsType,3,getCallBackId(),"广告展示失败code"+ msg );}

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if(lister!=null){
                    lister.onAdsChanged(adsType,4,getCallBackId(),"广告渲染成功" );}
                // Caches the rendered view for reuse by later loads, then replaces the frame's
                // contents with it.
                adsView = view;
                adsParam.getFrameLayout().removeAllViews();
                adsParam.getFrameLayout().addView(view);

            }
        });
        // 仅下载类广告需要监听下载状态
        if (ttAd.getInteractionType() != 4) {
            return;
        }
        ttAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                if(lister!=null){
                    lister.onAdsChanged(adsType,5,getCallBackId(),"点击开始下载" );}
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download callback is reported; the flag is never reset on
                // this instance.
                if(!mHasShowDownloadActive){
                    mHasShowDownloadActive = true;
                    if(lister!=null) {
                        lister.onAdsChanged(adsType, 6, getCallBackId(), "下载中。。。" + fileName + "," + appName);
                    }
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if(lister!=null){
                    lister.onAdsChanged(adsType,7,getCallBackId(),"下载暂停，点击继续"+ fileName +","+appName );}

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if(lister!=null){
                    lister.onAdsChanged(adsType,8,getCallBackId(),"下载失败,"+ fileName +"," + appName );}
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if(lister!=null){
                    lister.onAdsChanged(adsType,9,getCallBackId(),"安装完成，点击图片打开,"+ fileName +"," + appName );}
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if(lister!=null){
                    lister.onAdsChanged(adsType,10,getCallBackId(),"下载完成，点击图片打开,"+ fileName +"," + appName );}

            }
        });
    }


    @Override
    public void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // With the custom style and no filter words, the method returns before installing any
        // dislike handling.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(context, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    Log.i(TAG, "点击 " + filterWord.getName());
                    // Clears the frame but keeps adsView cached, so a later load can put it back.
                    adsParam.getFrameLayout().removeAllViews();
                    if(lister!=null){
                        lister.onAdsChanged(adsType,11,getCallBackId(),"移除广告" );}
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity)context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.i(TAG, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                adsParam.getFrameLayout().removeAllViews();
                if(lister!=null){
                    lister.onAdsChanged(adsType,11,getCallBackId(),"移除广告" );}

            }

            @Override
            public void onCancel() {
                Log.i(TAG, "点击取消 ");
                if(lister!=null){
                    lister.onAdsChanged(adsType,11,getCallBackId(),"移除广告" );}

            }
        });
    }

}
