/*
 * Abstract base for plugin features: overrides init and dispose with empty bodies and holds an
 * activity field that subclasses assign.
 */
package com.cydeno.game.js_native;

import android.app.Activity;

import io.dcloud.common.DHInterface.AbsMgr;
import io.dcloud.common.DHInterface.BaseFeature;

/**
 * feature基类
 */
public abstract class BaseIfeature extends BaseFeature {

    public Activity activity;
    @Override
    public  void dispose(String appid) {
    }

    @Override
    public void init(AbsMgr pMgr, String pAppid) {
    }

}
