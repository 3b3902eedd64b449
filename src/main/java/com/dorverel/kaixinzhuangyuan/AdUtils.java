/*
 * Reads the ad configuration from the app's manifest meta-data and, only when that lookup does not
 * throw NameNotFoundException, starts the background services and the ad SDK. init calls
 * getConfigInfo first, which fills the static APPID and OPENSCREENADS_ID fields before
 * TTAdManagerHolder.init runs. These static fields are process-wide state that other classes can
 * read.
 */
package com.dorverel.kaixinzhuangyuan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorverel.kaixinzhuangyuan.config.TTAdManagerHolder;
import com.dorverel.kaixinzhuangyuan.locker.service.LockerService;
import com.dorverel.kaixinzhuangyuan.locker.service.TraceService;
import com.dorverel.kaixinzhuangyuan.locker.task.ExecuteTaskManager;
import com.xdandroid.hellodaemon.DaemonEnv;

public class AdUtils  {
public  static  String APPID  = "";
public  static String APPNAME = "万象世界";
public  static String OPENSCREENADS_ID = "";
/**
 * Minutes before BannerAds.getInstance replaces its shared instance; it is multiplied by 60, so 3
 * gives 180 seconds.
 */
public  static final int BANNER_LOADNEWADSTIMES = 3;
public  static int AGE;
private static String TAG = "chuangshanjia_adutils";
public static String PROCESS_NAME_CSJ ="process_name_csj";
public static void init(Context context) {
    // A NameNotFoundException makes getConfigInfo return false, and then none of the services or
    // the SDK are started.
    if(getConfigInfo(context)){
        LockerService.startService(context);
        ExecuteTaskManager.getInstance().init();
        DaemonEnv.initialize(context, TraceService.class, 360000);
        TraceService.sShouldStopService = false;
        DaemonEnv.startServiceMayBind(TraceService.class);

        TTAdManagerHolder.init(context);
    }
}
    private static boolean getConfigInfo(Context mContext ) {
        try{
            PackageManager packageManager = mContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(),PackageManager.GET_META_DATA);
            // String.valueOf on a missing key returns the text "null", not null. A manifest with
            // no meta-data leaves metaData null, and the resulting NullPointerException is not
            // caught here.
            APPID =  String.valueOf(applicationInfo.metaData.get("CSJ_APPID"));
            OPENSCREENADS_ID = String.valueOf(applicationInfo.metaData.get("CSJ_OPENSORTIID"));
        }catch (PackageManager.NameNotFoundException e){
           e.printStackTrace();
           return false;
        }
        return true;
    }

}
