/*
 * Shows a loading image while each update checks whether an app-open ad can be shown. Once an ad
 * finishes, or the maximum wait passes without one, delayedCallback is posted. The looping flag
 * stops further checks after the handoff. Elapsed times are measured in milliseconds from
 * loadedTime.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

import java.util.Calendar;

public class LoadingScreen extends BaseGdxScreen {
    public int COUNTER_TIME;
    Image background;

    public Runnable delayedCallback;
    public Runnable runnable = null;

    /**
     * Remote config value with a 3500 ms default.
     */
    long maxTimeToWaitOpenAds = PlatformProxy.getInstance().analyticsController.getConfigIntValue("max_time_wait_open_ads", 3500);
    long minTimeToRedirectScreen = 1500;

    public IScreenProxy game;
    public long loadedTime;
    boolean isShowingOpenAds, looping, preloadResourceGameSuccess;


    public LoadingScreen(final IScreenProxy game) {
        this.game = game;
        this.loadedTime = Calendar.getInstance().getTimeInMillis();
        this.isShowingOpenAds = false;
        this.looping = true;
        this.preloadResourceGameSuccess = false;
        init();
    }

    public LoadingScreen(final IScreenProxy game, final Runnable editor, Runnable delayedCallback) {
        this(game);
        this.delayedCallback = delayedCallback;
        // The editor task runs synchronously inside the constructor; marking preloading done
        // afterwards lets update skip the minimum wait.
        editor.run();
        this.preloadResourceGameSuccess = true;
    }

    public LoadingScreen(final IScreenProxy game, Runnable editor) {
        this(game);
        this.runnable = editor;
    }

    @Override
    public void update() {
        if (looping) {

            // Checks start after 1.5 s, or immediately once preloading has succeeded.
            if ((Calendar.getInstance().getTimeInMillis() - loadedTime) >= minTimeToRedirectScreen
            || preloadResourceGameSuccess) {
                System.out.println("Looping loading screen");
                // An exception from the ad controller clears the showing flags, leaving the
                // timeout path below in charge.
                try {
                    if (PlatformProxy.getInstance().openAdsController.isAdAvailable()) {
                        isShowingOpenAds = true;
                        // Clearing looping first means showOpenAds is requested only once, unless
                        // it throws.
                        looping = false;

                        PlatformProxy.getInstance().openAdsController.showOpenAds(new Runnable() {
                            @Override
                            public void run() {
                                PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_open_showed_loading_screen");
                                // Posts the callback to run on the libGDX render thread rather
                                // than inside the ad callback.
                                Gdx.app.postRunnable(delayedCallback);
                            }
                        });
                    }
                } catch (Exception e) {
                    isShowingOpenAds = false;
                    looping = true;
                }

                if (!isShowingOpenAds) {
                    // With the defaults, an ad is polled every frame from 1.5 s to 3.5 s; after
                    // that the screen gives up and hands off.
                    if ((Calendar.getInstance().getTimeInMillis() - loadedTime) >= maxTimeToWaitOpenAds) {
                        System.out.println("On max time waiting");
                        looping = false;
                        Gdx.app.postRunnable(delayedCallback);
                    }
                }

            }
        }
    }

    public void init() {
        background = GUI.createImage(new Texture(Gdx.files.internal("images/loading.jpg")), Config.WIDTH, Config.HEIGHT);
        Util.setActualSizeByHeight(background, Config.HEIGHT);
        background.setPosition(0, 0);
        stage.addActor(background);
    }
}
