/*
 * Exercises GDT reward videos, platform 2, through JsPage, keyed by the id given in their JSON.
 * The tests load a video, show it once with showVideoAds, refuse a second show and a show after
 * closeAds, and close it by id. Showing a video also sets TraceService's stop flag.
 */
package com.cydeno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorverel.kaixinzhuangyuan.locker.service.TraceService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GdtVideoTest {
    /**
     * %s takes the video id that later showVideoAds and closeAds calls must name.
     */
    private static final String VIDEO = "{\"adsPlatformType\":2,\"adsType\":4,\"id\":\"%s\",\"rewardname\":\"金币\"}";

    @Test
    public void loadedVideoShowsOnceThenIsRefused() throws Exception {
        JsPage page = new JsPage();
        page.call("loadAds", "gdt", String.format(VIDEO, "v1"));
        // Two 4s, for loaded and cached; nothing is shown until showVideoAds.
        assertEquals(List.of(4, 4), JsPage.codes("gdt"));
        assertEquals("true", JsPage.callbacks("gdt").get(0)[1]);
        // One frame stays on app_rootView while the loaded video waits to be shown.
        assertEquals(1, page.activity.app_rootView.getChildCount());

        assertFalse(TraceService.sShouldStopService);
        page.call("showVideoAds", "v1");
        assertEquals(List.of(4, 4, 2, 12, 12, 11), JsPage.codes("gdt"));
        // Showing the video sets the static stop flag of TraceService.
        assertTrue(TraceService.sShouldStopService);

        page.call("showVideoAds", "v1");
        // A second show for the same id adds no callback, so the count stays at six.
        assertEquals(6, JsPage.codes("gdt").size());
    }

    @Test
    public void showBeforeLoadIsRefused() throws Exception {
        JsPage page = new JsPage();
        // execute does not idle, so the load's posted work is still pending when showVideoAds for
        // v2 arrives; that show is refused and only the load codes follow.
        page.execute("loadAds", "early", String.format(VIDEO, "v2"));
        page.execute("showVideoAds", "v2");
        JsPage.idle();
        assertEquals(List.of(4, 4), JsPage.codes("early"));
    }

    @Test
    public void closeAdsRemovesOnlyThatVideo() throws Exception {
        JsPage page = new JsPage();
        page.call("loadAds", "closed", String.format(VIDEO, "v3"));
        // Neither an unknown id nor a missing id removes the loaded video's frame.
        page.call("closeAds", "unknown");
        page.call("closeAds");
        assertEquals(1, page.activity.app_rootView.getChildCount());

        page.call("closeAds", "v3");
        assertEquals(0, page.activity.app_rootView.getChildCount());
        // After its close, a show for v3 sends no further codes.
        page.call("showVideoAds", "v3");
        assertEquals(List.of(4, 4), JsPage.codes("closed"));
    }
}
