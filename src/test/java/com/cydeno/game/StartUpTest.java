/*
 * A Robolectric test that builds a JsPage and then checks the start-up state of its activity. The
 * ad ids in AdUtils must hold the expected values, exactly the two locker services must have been
 * started, and TTAdManagerHolder must hold an ad manager.
 */
package com.cydeno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorverel.kaixinzhuangyuan.AdUtils;
import com.dorverel.kaixinzhuangyuan.config.TTAdManagerHolder;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void mainActivityReadsManifestAndStartsServicesAndSdk() {
        JsPage page = new JsPage();
        // These checks run after JsPage is built, so the values must already be in place by then.
        assertEquals("1234567", AdUtils.APPID);
        assertEquals("7654321", AdUtils.OPENSCREENADS_ID);
        Set<String> started = new HashSet<>();
        Intent intent;
        // Drains the application's queue of started-service intents; the loop ends when
        // getNextStartedService returns null.
        while ((intent = shadowOf(page.activity.getApplication()).getNextStartedService()) != null) {
            started.add(intent.getComponent().getShortClassName());
        }
        // Set equality means no third service may be started, and repeated starts of the same
        // service count once.
        assertEquals(Set.of("com.dorverel.kaixinzhuangyuan.locker.service.LockerService",
                "com.dorverel.kaixinzhuangyuan.locker.service.TraceService"), started);
        assertNotNull(TTAdManagerHolder.get());
    }
}
