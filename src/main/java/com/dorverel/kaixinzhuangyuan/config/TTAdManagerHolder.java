package com.dorverel.kaixinzhuangyuan.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dorverel.kaixinzhuangyuan.AdUtils;

/**
 * Starts the CSJ SDK with the app's id and name and hands out its manager.
 */
public class TTAdManagerHolder {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AdUtils.APPID)
                .appName(AdUtils.APPNAME)
                .build());
    }
}
