package com.cydeno.game.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dorverel.kaixinzhuangyuan.AdUtils;

/**
 * Launcher activity. Ad frames are added to app_rootView, its whole content.
 */
public class MainActivity extends Activity {
    public FrameLayout app_rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app_rootView = new FrameLayout(this);
        setContentView(app_rootView);
        AdUtils.init(this);
    }
}
