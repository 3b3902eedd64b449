package com.dorverel.kaixinzhuangyuan;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lazily created singleton that keeps the CSJ ads under their ids, as GdtAdsFactory does for GDT.
 */
public class AdsFactory {
    private static AdsFactory adsFactory;
    private final String TAG = "AdsFactory";
    private ArrayList<HashMap<String, BaseAds>> adsList = new ArrayList<>();

    private AdsFactory() {
    }

    public static AdsFactory getInstance() {
        if (adsFactory == null) {
            adsFactory = new AdsFactory();
        }
        return adsFactory;
    }

    /**
     * Registers before loading, so the ad is already listed when its callbacks arrive.
     */
    public void createAds(BaseAds ads) {
        Log.i(TAG, "==========" + adsList.size());
        HashMap<String, BaseAds> map = new HashMap<>();
        map.put(ads.adsParam.getId(), ads);
        adsList.add(map);
        ads.setAdsList(adsList);
        ads.loadAds();
    }
}
