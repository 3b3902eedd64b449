// Stand-in for the DCloud uni-app runtime's JS bridge: logs each callback (id, status, keep flag,
// message) under the tag JSUtil, as the runtime would hand it to the page's JS.
package io.dcloud.common.util;

import android.util.Log;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

public class JSUtil {
    public static final int OK = 1;

    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        Log.i("JSUtil", callbackId + " " + status + " " + keepCallback + " " + message);
    }

    public static void execCallback(IWebview webview, String callbackId, JSONObject message, int status, boolean keepCallback) {
        execCallback(webview, callbackId, String.valueOf(message), status, keepCallback);
    }
}
