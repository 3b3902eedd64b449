/*
 * Covers two more entry points. Showing AdDialog loads a banner into a new frame on app_rootView.
 * The getJpushId action answers with the registration id stored in the shared preferences file, or
 * with an empty message when none is stored.
 */
package com.cydeno.game;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.cydeno.game.dialog.AdDialog;
import com.cydeno.game.utils.SharedPreferencesUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogAndPushTest {

    @Test
    public void adDialogLoadsBannerIntoNewFrameOnRootView() {
        JsPage page = new JsPage();
        new AdDialog(page.activity).show();
        // The dialog's load runs as posted work, so idle is needed before the frame is inspected.
        JsPage.idle();
        FrameLayout frame = (FrameLayout) page.activity.app_rootView.getChildAt(0);
        // The frame holds two children, the banner view and its 80 px tap area, as in the CSJ
        // banner test.
        assertEquals(2, frame.getChildCount());
        assertEquals(80, frame.getChildAt(1).getLayoutParams().width);
    }

    @Test
    public void getJpushIdAnswersStoredIdOrEmpty() {
        JsPage page = new JsPage();
        page.call("getJpushId", "none");
        // commit writes before returning, so the next call already reads the stored id.
        page.activity.getSharedPreferences(SharedPreferencesUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString("cn.jpush.android.intent.REGISTRATION", "170976fa8a8").commit();
        page.call("getJpushId", "stored");
        // With nothing stored, the answer is not kept and its message is empty.
        assertEquals(List.of("false", ""), List.of(JsPage.callbacks("none").get(0)[1], JsPage.callbacks("none").get(0)[2]));
        assertEquals("170976fa8a8", JsPage.callbacks("stored").get(0)[2]);
    }
}
