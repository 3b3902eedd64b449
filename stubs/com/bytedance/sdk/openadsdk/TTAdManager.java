// Stand-in for the CSJ ad SDK: the manager that TTAdSdk.init makes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in needs no runtime permission, so it asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
