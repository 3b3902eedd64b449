/*
 * Shows a dialog that fills the screen and requests one banner ad when it is created. onCreate
 * inflates the layout, then stretches the window, then builds the ad request. The banner is not
 * drawn inside the dialog. It goes into a new FrameLayout that is added to MainActivity's
 * app_rootView. Because of that, whatever context is passed to a constructor must be a
 * MainActivity.
 */
package com.cydeno.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dorverel.kaixinzhuangyuan.AdsFactory;
import com.dorverel.kaixinzhuangyuan.AdsParam;
import com.dorverel.kaixinzhuangyuan.BannerAds;
import com.cydeno.game.Activity.MainActivity;
import com.cydeno.game.R;

public class AdDialog extends Dialog {

    /**
     * Kept from every constructor because initView builds views from it and casts it to
     * MainActivity.
     */
    private Context activity;
    private FrameLayout ads_layout;
    public AdDialog(@NonNull Context context) {
        super(context);
        activity=context;
    }

    public AdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        activity=context;
    }

    protected AdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        activity=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addialog_layout);
        // initView runs after setContentView so that findViewById can resolve ids in the inflated
        // layout.
        changeDialogStyle();
        initView();
    }

    private void initView() {
        ads_layout=findViewById(R.id.ads_layout);
        FrameLayout adslayout = new FrameLayout(activity);
        ((MainActivity)activity).app_rootView.addView(adslayout);
        // Requests a single ad with an express size of 600 by 300, to be rendered into the frame
        // that was just attached to the activity.
        AdsParam adsParam= new AdsParam("YOUR_BANNER_CODE_ID").setCount(1).setExpressViewWidthHeight(600,300).setFrameLayout(adslayout);
        BannerAds bannerAds=new BannerAds(activity,adsParam);
        AdsFactory.getInstance().createAds(bannerAds);
    }

    /**
     * getWindow and getAttributes are both null-checked, so the dialog keeps its default size if
     * either is missing.
     */
    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                // setAttributes pushes the edited params back to the window, so the full-size,
                // bottom-anchored layout takes effect.
                window.setAttributes(params);
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
