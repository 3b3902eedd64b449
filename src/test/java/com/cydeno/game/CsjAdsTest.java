/*
 * Drives the CSJ ad plug-in through JsPage as JS would. The tests check the status codes sent
 * back, the frames left on app_rootView and the dialogs shown. Each test makes a new page and
 * activity, but the shared banner and the AdsFactory registry are static. For that reason, banner
 * tests first move the banner's 180-second window. Codes are read in the order they arrive in the
 * JSUtil log.
 */
package com.cydeno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorverel.kaixinzhuangyuan.AdsFactory;
import com.dorverel.kaixinzhuangyuan.BannerAds;
import com.dorverel.kaixinzhuangyuan.BaseAds;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CsjAdsTest {

    /** Moves the start of the shared banner's 180 s window to this many seconds ago. */
    private static void startBannerWindow(long secondsAgo) throws Exception {
        // start_time is a private static field of BannerAds, so set(null, ...) writes the one
        // class-wide value. The value is in seconds, like currentTimeMillis divided by 1000.
        Field startTime = BannerAds.class.getDeclaredField("start_time");
        startTime.setAccessible(true);
        // For example, 181 puts the start 181 s back, outside the 180 s window, while 170 leaves
        // the banner 10 s inside it.
        startTime.set(null, System.currentTimeMillis() / 1000 - secondsAgo);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerIsPlacedShownAndRemovedByItsTapArea() throws Exception {
        // Moving the window 181 s back makes getInstance build a fresh banner instead of reusing
        // one from an earlier test.
        startBannerWindow(181);
        JsPage page = new JsPage();
        // The margins are in dp; under the xhdpi qualifier (density 2) they are expected as 10,
        // 12, 14 and 16 pixels, and gravity code 3 is expected to become Gravity.BOTTOM.
        page.call("loadAds", "banner", "{\"adsPlatformType\":1,\"adsType\":1,\"codeId\":\"945\",\"gravity\":3,"
                + "\"margin_left\":5,\"margin_top\":6,\"margin_right\":7,\"margin_botton\":8,"
                + "\"expressViewWidth\":300,\"expressViewHeight\":50}");
        FrameLayout frame = (FrameLayout) page.activity.app_rootView.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(List.of(10, 12, 14, 16), List.of(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin));
        // The frame's first child is the shared banner's view; its second child is the tap area.
        assertSame(BannerAds.getInstance(page.activity).getAdsView(), frame.getChildAt(0));
        assertEquals(List.of(4, 2), JsPage.codes("banner"));
        // Element 1 of a callback is keepCallback; the banner's first answer is not kept, unlike
        // the video ads below.
        assertEquals("false", JsPage.callbacks("banner").get(0)[1]);

        View tapArea = frame.getChildAt(1);
        // At this density the tap area is expected to be 80 px wide.
        assertEquals(80, tapArea.getLayoutParams().width);
        tapArea.performClick();
        // A tap on the area empties the frame and sends code 11 to the same callback id.
        assertEquals(0, frame.getChildCount());
        assertEquals(List.of(4, 2, 11), JsPage.codes("banner"));
    }

    @Test
    public void interactionAdPopsUpAndClosesItsFrame() throws Exception {
        JsPage page = new JsPage();
        page.call("loadAds", "pop", "{\"adsPlatformType\":1,\"adsType\":2,\"codeId\":\"946\"}");
        assertEquals(List.of(4, 2), JsPage.codes("pop"));
        // Closing the pop-up dialog must lead to onAdDismiss, which sends code 11.
        ShadowDialog.getLatestDialog().dismiss();
        // Work started by the dismissal is posted to the main looper, so idle runs it before the
        // assertions.
        JsPage.idle();
        assertEquals(List.of(4, 2, 11), JsPage.codes("pop"));
        assertEquals(0, page.activity.app_rootView.getChildCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closingAnInteractionAdUnregistersEveryInteractionAd() throws Exception {
        JsPage page = new JsPage();
        page.call("loadAds", "pop1", "{\"adsPlatformType\":1,\"adsType\":2,\"codeId\":\"946\"}");
        page.call("loadAds", "pop2", "{\"adsPlatformType\":1,\"adsType\":2,\"codeId\":\"946\"}");
        // Only the latest dialog, the one for pop2, is dismissed, yet the loop below expects no ad
        // of type 2 left in the registry.
        ShadowDialog.getLatestDialog().dismiss();
        JsPage.idle();
        Field registry = AdsFactory.class.getDeclaredField("adsList");
        registry.setAccessible(true);
        // Reads the private registry; each entry is the one-key map from ad id to ad that
        // createAds adds.
        for (HashMap<String, BaseAds> entry : (List<HashMap<String, BaseAds>>) registry.get(AdsFactory.getInstance())) {
            for (BaseAds ad : entry.values()) {
                assertNotEquals(2, ad.getAdsType());
            }
        }
    }

    @Test
    public void fullScreenVideoPlaysThroughWithKeptCallback() throws Exception {
        JsPage page = new JsPage();
        page.call("loadAds", "full", "{\"adsPlatformType\":1,\"adsType\":3,\"codeId\":\"947\"}");
        // Expected order: 4 loaded, 4 cached, 2 shown, 12 completed, 11 closed, all within a
        // single call.
        assertEquals(List.of(4, 4, 2, 12, 11), JsPage.codes("full"));
        // keepCallback is true, so the same JS callback id can receive the later codes.
        assertEquals("true", JsPage.callbacks("full").get(0)[1]);
        assertEquals(0, page.activity.app_rootView.getChildCount());
    }

    @Test
    public void rewardVideoGrantsTheRewardFromJs() throws Exception {
        JsPage page = new JsPage();
        page.call("loadAds", "reward", "{\"adsPlatformType\":1,\"adsType\":4,\"codeId\":\"948\","
                + "\"rewardname\":\"金币\",\"rewardamount\":20,\"userid\":\"u1\"}");
        // Reward verification adds a second 12, making six codes; index 4 is that reward callback.
        assertEquals(List.of(4, 4, 2, 12, 12, 11), JsPage.codes("reward"));
        String[] reward = JsPage.callbacks("reward").get(4);
        assertEquals("true", reward[1]);
        // The message is also passed as the failure text, so a mismatch prints it.
        assertTrue(reward[2], reward[2].contains("金币,20"));
    }

    @Test
    public void sharedBannerIsReusedFor180Seconds() throws Exception {
        JsPage page = new JsPage();
        startBannerWindow(181);
        BannerAds banner = BannerAds.getInstance(page.activity);
        startBannerWindow(170);
        // Ten seconds inside the window, getInstance returns the same banner; at 181 s it builds a
        // new one.
        assertSame(banner, BannerAds.getInstance(page.activity));
        startBannerWindow(181);
        assertNotSame(banner, BannerAds.getInstance(page.activity));
    }

    @Test
    public void emptyCodeIdReportsFailureAndShowsNoAd() throws Exception {
        JsPage page = new JsPage();
        // An empty codeId should give a single failure code 3, with no frame attached and no
        // dialog shown.
        page.call("loadAds", "empty", "{\"adsPlatformType\":1,\"adsType\":2,\"codeId\":\"\"}");
        assertEquals(List.of(3), JsPage.codes("empty"));
        assertEquals(0, page.activity.app_rootView.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void missingOrBadJsonAttachesNothing() {
        JsPage page = new JsPage();
        // Four inputs: one with no JSON argument, one with malformed JSON, one with
        // JSONObject.NULL and one with no arguments at all. Each must attach nothing and throw
        // nothing out of call.
        page.call("loadAds", "none");
        page.call("loadAds", "bad", "{adsType:");
        page.call("loadAds", "null", JSONObject.NULL);
        page.call("loadAds");
        assertEquals(0, page.activity.app_rootView.getChildCount());
    }
}
