package com.cydeno.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.cydeno.game.Activity.MainActivity;
import com.cydeno.game.js_native.CsjNative;

import io.dcloud.common.DHInterface.BaseFeature;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IWebview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the DCloud runtime's part for tests: a page on a started MainActivity whose JS calls a
 * feature, and the callbacks that JSUtil handed back to that JS.
 */
public class JsPage implements IWebview {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final BaseFeature feature;

    public JsPage(BaseFeature feature) {
        this.feature = feature;
        feature.init(null, "JsPage");
    }

    public JsPage() {
        this(new CsjNative());
    }

    /** Calls the feature as JS does, without running what it posts. */
    public void execute(String action, Object... args) {
        feature.execute(this, action, new JSONArray(Arrays.asList(args)));
    }

    /** Calls the feature as JS does, then runs what it posted to the main thread. */
    public void call(String action, Object... args) {
        execute(action, args);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each callback to this id as {status, keepCallback, message}. */
    public static List<String[]> callbacks(String callbackId) {
        List<String[]> callbacks = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JSUtil")) {
            String[] parts = item.msg.split(" ", 4);
            if (parts[0].equals(callbackId)) {
                callbacks.add(Arrays.copyOfRange(parts, 1, 4));
            }
        }
        return callbacks;
    }

    /** The codes of the {"code", "msg"} callbacks to this id. */
    public static List<Integer> codes(String callbackId) throws Exception {
        List<Integer> codes = new ArrayList<>();
        for (String[] callback : callbacks(callbackId)) {
            codes.add(new JSONObject(callback[2]).getInt("code"));
        }
        return codes;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public IFrameView obtainFrameView() {
        return () -> null;
    }
}
