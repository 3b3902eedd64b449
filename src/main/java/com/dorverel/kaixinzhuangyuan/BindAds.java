package com.dorverel.kaixinzhuangyuan;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * What every ad does: load itself, and bind the listeners of an express ad it loaded.
 */
public interface BindAds {
    void loadAds();

    void bindAdListener(TTNativeExpressAd ad);

    void bindDislike(TTNativeExpressAd ad, boolean customStyle);
}
