/*
 * Bridges JavaScript calls from a DCloud webview to native ad and utility code. execute dispatches
 * on the action string. "loadAds" parses a JSON parameter object into JsParam and builds a
 * wrap-content FrameLayout placed by gravity and dip margins. It then passes that layout with an
 * AdsParam to showGdtAd or createCSJAd, chosen by platform type; each creates an ad, wires a
 * listener that sends every ad event back to JavaScript as a {code, msg} callback on the UI
 * thread, registers the ad with its factory and attaches the layout to MainActivity's root view.
 * "closeAds" and "showVideoAds" forward an id to GdtAdsFactory, and "getJpushId" returns a stored
 * registration id.
 */
package com.cydeno.game.js_native;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorverel.kaixinzhuangyuan.AdsChangedLister;
import com.dorverel.kaixinzhuangyuan.AdsFactory;
import com.dorverel.kaixinzhuangyuan.AdsParam;
import com.dorverel.kaixinzhuangyuan.BannerAds;
import com.dorverel.kaixinzhuangyuan.BaseAds;
import com.dorverel.kaixinzhuangyuan.FullScreenVideoAds;
import com.dorverel.kaixinzhuangyuan.InteractionAds;
import com.google.gson.Gson;
import com.cydeno.game.Activity.MainActivity;
import com.cydeno.game.gdt.BaseGdtAds;
import com.cydeno.game.gdt.GdtAdsFactory;
import com.cydeno.game.gdt.RewardVideoAds;
import com.cydeno.game.utils.ScreenTools;
import com.cydeno.game.utils.SharedPreferencesUtils;

import io.dcloud.common.DHInterface.AbsMgr;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告类
 */
public class CsjNative extends BaseIfeature {

    /**
     * Log tag used by the CSJ ad listener.
     */
    private static String TAG = "CsjNative";
    private ArrayList<CallJsObject> arrayList = new ArrayList<>();
    private Handler handler;
    private ISysEventListener iSysEventListener;
    /**
     * Reset on every loadAds call and raised only when a video-type ad is created, so it reflects
     * the most recent load request.
     */
    boolean isKeep = false;

    /**
     * Handles the known actions, then always returns whatever super.execute returns for the same
     * arguments.
     */
    @Override
    public String execute(IWebview pWebview, String action, JSONArray array) {
        // The activity field is refreshed on each call so the ad helpers build views against the
        // webview's current activity.
        activity =pWebview.getActivity();
        pWebview.obtainFrameView().obtainApp();
        if ("loadAds".equals(action)){
            isKeep=false;
            // Argument 0 is the JavaScript callback id; if it is missing the ad is still created,
            // with an empty callback id.
            String callbackId = "";
            try {
                callbackId = array.getString(0);
            }catch (Exception e){

            }
            // Only MainActivity is handled because the helpers cast to it to reach app_rootView;
            // any other activity silently gets no ad.
            if (activity instanceof MainActivity) {
                FrameLayout frameLayout = new FrameLayout(pWebview.getContext());
                FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                JsParam jsParam=new JsParam();
                try {
                    // If argument 1 is missing, null, empty or unparsable, jsParam keeps its defaults:
                    // platform type 0 matches neither branch below, so no ad is created.
                    JsParam parsed = new Gson().fromJson(array.getString(1), JsParam.class);
                    if (parsed != null) jsParam = parsed;
                }catch (Exception e){
                }
                // Gravity 2 centers and 3 pins to the bottom; 0, 1 and any other value pin to the
                // top.
                switch (jsParam.getGravity()) {
                    case 0:
                        layoutParams.gravity = Gravity.TOP;
                        break;
                    case 1:
                        layoutParams.gravity = Gravity.TOP;
                        break;
                    case 2:
                        layoutParams.gravity = Gravity.CENTER;
                        break;
                    case 3:
                        layoutParams.gravity = Gravity.BOTTOM;
                        break;
                    default:
                        layoutParams.gravity = Gravity.TOP;
                        break;
                }
                // Margins arrive in dp and are converted to pixels through ScreenTools before
                // being applied in left, top, right, bottom order.
                layoutParams.setMargins(ScreenTools.instance(activity).dip2px(jsParam.getMargin_left()),
                        ScreenTools.instance(activity).dip2px(jsParam.getMargin_top()),
                        ScreenTools.instance(activity).dip2px(jsParam.getMargin_right()),
                        ScreenTools.instance(activity).dip2px(jsParam.getMargin_botton()));
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setTag(jsParam.getAdsType());
                // AdsParam carries the code id, request count, express view size and the container
                // that the ad renders into.
                AdsParam adsParam=new AdsParam(jsParam.getCodeId())
                        .setCount(jsParam.getCount())
                        .setExpressViewWidthHeight(jsParam.getExpressViewWidth(),jsParam.getExpressViewHeight())
                        .setFrameLayout(frameLayout);
                adsParam.setId(jsParam.getId());
                // Platform type 2 takes the Gdt path and 1 the CSJ path; any other value creates
                // nothing and never attaches the container.
                if (jsParam.getPlatformType()==2){
                    showGdtAd(pWebview,callbackId,frameLayout,jsParam,adsParam);
                }else if (jsParam.getPlatformType()==1){
                    createCSJAd( pWebview,frameLayout,callbackId,jsParam,adsParam);
                }
            }
        }else if ("closeAds".equals(action)){
            try {
                // Argument 0 is the ad id; any exception, including a missing argument, is
                // swallowed, so JavaScript receives no error.
                GdtAdsFactory.getInstance().closeAds(array.getString(0));
            }catch (Exception e){

            }
        }else if ("showVideoAds".equals(action)){
            try {
                // Same id convention and silent failure as closeAds.
                GdtAdsFactory.getInstance().showVideoAds(array.getString(0));
            }catch (Exception e){

            }
        }else if ("getJpushId".equals(action)){
            // Reads the registration id saved under this preference key, defaulting to an empty
            // string; String.valueOf keeps the result a string.
            String action_registration_id= String.valueOf(SharedPreferencesUtils.get(pWebview.getContext(),"cn.jpush.android.intent.REGISTRATION","" ));
            // The callback runs on the UI thread with keepCallback false, so JavaScript receives
            // the id once.
            pWebview.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSUtil.execCallback(pWebview, array.getString(0),  action_registration_id, JSUtil.OK, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Handled actions also fall through to the base class, whose return value becomes the
        // result for every action.
        return super.execute(pWebview, action, array);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("aa","------------");
    }

    @Override
    public void init(AbsMgr pMgr, String appid) {
        super.init(pMgr, appid);
        // A Handler built with no arguments binds to the looper of the thread that calls init.
        handler = new Handler();
    }

    @Override
    public void dispose(String appid) {

        super.dispose(appid);
    }

    /**
     * Only ads types 1 and 4 produce a RewardVideoAds here; any other type creates nothing, and
     * the container is not added to the view tree.
     */
    private void showGdtAd(IWebview pWebview,String callbackId,FrameLayout frameLayout,JsParam jsParam,AdsParam adsParam){
        BaseGdtAds gdtAds=null;
        switch (jsParam.getAdsType()){
            case 1:
            case 4:
                isKeep=true;
                // Reward name, amount, user id and media extra are copied into AdsParam before the
                // ad object is constructed from it.
                adsParam.setRewardParam(jsParam.getRewardname(),jsParam.getRewardamount(),jsParam.getUserid(),jsParam.getMediaextra());
                gdtAds=new RewardVideoAds(activity,frameLayout,adsParam);
                break;
        }
        if (gdtAds!=null) {
            gdtAds.setCallBackId(callbackId);
            // The listener turns each ad event into a JSON object holding code and msg, addressed
            // to the id the ad reports.
            gdtAds.setLister(new AdsChangedLister() {
                @Override
                public void onAdsChanged(int adsType, int code, String id, String msg) {
                    Log.i("GDT", "onAdsChanged: adsType==" + adsType + "code==" + code + "msg==" + msg);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("code", code);
                        json.put("msg", msg);
                    } catch (Exception e) {

                    }
                    pWebview.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // keepCallback is true for adsType 3 or 4, so one JavaScript callback
                            // can receive several events; for other types it fires once.
                            JSUtil.execCallback(pWebview, id, json, JSUtil.OK, adsType == 3 || adsType == 4);
                        }
                    });
                }
            });
            // The ad is registered with the factory first, and only then is its container attached
            // to the activity's root view.
            GdtAdsFactory.getInstance().createAds(gdtAds);
            ((MainActivity)activity).app_rootView.addView(frameLayout);
        }
    }

    /**
     * Maps ads type 1 to a banner built through a shared BannerAds instance, 2 to interaction, 3
     * to full-screen video and 4 to reward video; other types create nothing.
     */
    private void createCSJAd(IWebview pWebview, FrameLayout frameLayout,String callbackId,JsParam jsParam,AdsParam adsParam){
        BaseAds baseAds=null;
        switch (jsParam.getAdsType()){
            case 1:
                baseAds=BannerAds.getInstance(activity).build(adsParam);
                // Only the banner branch sets its ads type explicitly on the ad object.
                baseAds.setAdsType(1);
                break;
            case 2:
                baseAds=new InteractionAds(activity,adsParam);
                break;
            case 3:
                isKeep=true;
                baseAds=new FullScreenVideoAds(activity,adsParam);
                break;
            case 4:
                isKeep=true;
                // Reward video needs the same reward parameters as the Gdt path before
                // construction.
                adsParam.setRewardParam(jsParam.getRewardname(),jsParam.getRewardamount(),jsParam.getUserid(),jsParam.getMediaextra());
                baseAds=new com.dorverel.kaixinzhuangyuan.RewardVideoAds(activity,adsParam);
                break;
        }
        if (baseAds!=null){
            baseAds.setCallBackId(callbackId);
            baseAds.setLister(new AdsChangedLister() {
                @Override
                public void onAdsChanged(int adsType, int code, String id, String msg) {
                    Log.d(TAG, "onAdsChanged: adsType==" + adsType + "code==" + code + "msg==" + msg);
                    JSONObject json=new JSONObject();
                    try {
                        json.put("code",code);
                        json.put("msg",msg
                        );
                    }catch (Exception e){

                    }
                    pWebview.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // As on the Gdt path, callbacks stay registered only for video types 3
                            // and 4.
                            JSUtil.execCallback(pWebview, id,json, JSUtil.OK, adsType==3||adsType==4);
                        }
                    });
                }
            });
            // Registration with AdsFactory precedes attaching the container, matching the Gdt
            // path.
            AdsFactory.getInstance().createAds(baseAds);
            ((MainActivity)activity).app_rootView.addView(frameLayout);
        }
    }

    /**
     * Holds a callback id, a JSON payload and an ads type together; it is marked Serializable.
     */
    class CallJsObject implements Serializable {
        private String callBackId;
        private JSONObject jsonObject;
        private int adsType;

        public CallJsObject(String callBackId, JSONObject jsonObject, int adsType) {
            this.callBackId = callBackId;
            this.jsonObject = jsonObject;
            this.adsType = adsType;
        }

        public String getCallBackId() {
            return callBackId;
        }

        public void setCallBackId(String callBackId) {
            this.callBackId = callBackId;
        }

        public JSONObject getJsonObject() {
            return jsonObject;
        }

        public void setJsonObject(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        public int getAdsType() {
            return adsType;
        }

        public void setAdsType(int adsType) {
            this.adsType = adsType;
        }
    }
    /**
     * Callback contract with a single resume notification.
     */
    public interface ActivityLister{
        void resume();
    }
}
