package com.dorverel.kaixinzhuangyuan.locker.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keep-alive service that DaemonEnv starts, binds and wakes up. Once sShouldStopService is set it
 * stops itself, and each later wake-up stops it again.
 */
public class TraceService extends Service {
    public static boolean sShouldStopService;
    private static TraceService sService;

    /**
     * Safe before the service runs: the flag alone then stops its first start.
     */
    public static void stopService() {
        sShouldStopService = true;
        if (sService != null) {
            sService.stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sService = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (sShouldStopService) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        sService = null;
        super.onDestroy();
    }
}
