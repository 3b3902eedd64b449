package com.dorverel.kaixinzhuangyuan;

/**
 * Receives each ad event: the ad's type, the status code (see BannerAds), the JS callback id and a
 * message.
 */
public interface AdsChangedLister {
    void onAdsChanged(int adsType, int code, String callBackId, String msg);
}
