/*
 * Starts the two Android activities under Robolectric. The splash activity must start
 * AndroidLauncher and finish itself. The launcher must fill the analytics, ads, open-ads, in-app
 * review and in-app purchase controllers in PlatformProxy, become Gdx.app, run the Pikachu20
 * singleton as its listener and start NotificationService.
 */
package com.qualabex.pikachu30;

import android.app.Application;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.game.Pikachu20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.sdk.platform.PlatformProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidStartTest {
    @Test
    public void splashOpensTheLauncher() {
        // setup takes the activity through create, start and resume before the started intent is
        // read.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherRegistersServicesStartsTheGameAndTheReminder() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        PlatformProxy proxy = PlatformProxy.getInstance();
        assertNotNull(proxy.analyticsController);
        assertNotNull(proxy.adsController);
        assertNotNull(proxy.openAdsController);
        assertNotNull(proxy.inAppReviewController);
        assertNotNull(proxy.inAppPurchaseController);
        // The launcher itself is registered as the libGDX application.
        assertSame(launcher, Gdx.app);
        assertSame(Pikachu20.getInstance(), launcher.getApplicationListener());
        Application application = RuntimeEnvironment.getApplication();
        // The reminder service is found as the next service the application was asked to start.
        assertEquals(NotificationService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
    }
}
