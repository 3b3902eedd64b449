/*
 * Process-wide registry that creates, closes and shows ads. createAds wraps each ad in a one-entry
 * map keyed by its param id and appends it to a list. It gives the ad that same list, then starts
 * loading. closeAds and showVideoAds scan every entry for the given id.
 */
package com.cydeno.game.gdt;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class GdtAdsFactory {
    private static GdtAdsFactory adsFactory;
    private final String TAG="AdsFactory";
    private GdtAdsFactory(){
        adsList=new ArrayList<>();
    }

    /**
     * The single instance, and its empty list, is created on the first call.
     */
    public static GdtAdsFactory getInstance(){
        if (adsFactory==null){
            adsFactory=new GdtAdsFactory();
        }
        return adsFactory;
    }
    private ArrayList<HashMap<String,BaseGdtAds>> adsList;
    public void createAds(BaseGdtAds ads){
        Log.i(TAG,"=========="+adsList.size());
        HashMap<String,BaseGdtAds> map=new HashMap<>();
        // Ids are not checked for duplicates, so two ads with the same id get separate entries and
        // the lookups below act on both.
        map.put(ads.adsParam.getId(),ads);
        adsList.add(map);
        // Sharing the list lets the ad's own closeAds remove registry entries.
        ads.setAdsList(adsList);
        ads.loadAds();
    }
    public void closeAds(String id){
        for (int i=0;i<adsList.size();i++){
            // A null id matches no entry, so nothing is closed.
            if (id!=null&&adsList.get(i).containsKey(id)){
                adsList.get(i).get(id).closeAds();
            }
        }
    }

    public void showVideoAds(String id){
        for (int i=0;i<adsList.size();i++){
            if (id!=null&&adsList.get(i).containsKey(id)){
                // Entries with the id that are not reward video ads are skipped.
                if (adsList.get(i).get(id) instanceof RewardVideoAds) {
                    ((RewardVideoAds) adsList.get(i).get(id)).showVideoAds();
                }
            }
        }
    }
}
