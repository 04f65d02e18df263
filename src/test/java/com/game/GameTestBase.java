package com.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.game.data.GameData;
import com.game.data.PlayingData;
import com.game.data.PlayingMaxRecord;
import com.game.data.SessionData;
import com.game.iap.services.IAPManager;
import com.game.screens.HomeScreen;
import com.game.screens.LoadingScreen;

import org.junit.Before;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import standins.LeaderboardServerStandIn;
import standins.LocalFolderFiles;
import standins.PlatformStandIns;

import static org.junit.Assert.fail;

/**
 * Runs the game on libGDX's headless backend, on its own loop thread, with a GL stand-in and saved
 * data in a temporary folder that each test starts empty. Tests act on that thread through gdx().
 */
public abstract class GameTestBase {
    static HeadlessApplication app;
    protected static Pikachu20 game;
    static File saves;
    static LeaderboardServerStandIn leaderboardServer;

    /**
     * Headless has no GL: shaders compile and link, everything else does nothing.
     */
    static GL20 glStandIn() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            }
            Class<?> type = method.getReturnType();
            if (type == int.class) return 0;
            if (type == boolean.class) return false;
            if (type == String.class) return "";
            return null;
        });
    }

    static synchronized void startApp() throws Exception {
        if (app != null) return;
        saves = Files.createTempDirectory("saves").toFile();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        app = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void render() {
                if (game != null) game.render();
            }
        }, config);
        Gdx.gl = Gdx.gl20 = glStandIn();
        final MockGraphics graphics = (MockGraphics) Gdx.graphics;
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 1280;
            }

            @Override
            public int getHeight() {
                return 720;
            }

            @Override
            public float getDeltaTime() {
                return graphics.getDeltaTime();
            }
        };
        Gdx.files = new LocalFolderFiles(Gdx.files, saves);
    }

    /**
     * Each test has a leaderboard server of its own: the replies to the last test's calls are
     * taken before its state is cleared, and no later one comes.
     */
    @Before
    public void resetGame() throws Exception {
        startApp();
        if (leaderboardServer != null) leaderboardServer.stop();
        sleep(50);
        gdx(() -> {
        });
        leaderboardServer = new LeaderboardServerStandIn(0);
        gdx(() -> {
            game = null;
            for (File file : saves.listFiles()) file.delete();
            GameData.instance = null;
            PlayingMaxRecord.instance = null;
            Util.initted = false;
            PlayingData.currentLevel = 1;
            PlayingData.currentTitleLevel = 1;
            PlayingData.lastTimeShowInterstitialAds = System.currentTimeMillis();
            SessionData.GamePlayBoardLoaded = false;
            SessionData.GamePlayAlreadyAskedForMoreTime = false;
            LeaderboardData.currentUser = null;
            LeaderboardData.dataLeaderboard = null;
            Gdx.input.setInputProcessor(null);
            PlatformProxy.proxy = null;
            PlatformStandIns.register();
        });
    }

    /**
     * Writes the saved file of a data type, as the game left it.
     */
    protected static void saved(Class<?> type, String json) {
        gdx(() -> Gdx.files.local(type.getName()).writeString(json, false));
    }

    /**
     * Starts the game as Pikachu20 does, without waiting for an app-open ad.
     */
    protected static Pikachu20 boot() {
        gdx(() -> {
            Pikachu20 pikachu = new Pikachu20();
            pikachu.create();
            LeaderboardConfig.SERVICE_URL = "http://localhost:" + leaderboardServer.getPort();
            ((LoadingScreen) pikachu.getScreen()).delayedCallback.run();
            game = pikachu;
        });
        return game;
    }

    /**
     * A started game on the home screen with nothing popping up over it: the tutorial done, the
     * daily gift claimed and the no-ads offer closed before.
     */
    protected static HomeScreen bootHome() {
        boot();
        gdx(() -> {
            GameData.getInstance().settingsData.completeTutorial();
            GameData.getInstance().dailyRewardData.isClaimRewardToday = true;
            IAPManager.getData().iAPStorageData.isNotifyNoAdsPack = false;
            game.goHomeScreen();
        });
        return (HomeScreen) screen();
    }

    /**
     * Runs the current screen's actions for the given time at once, as frames of 1/20 s.
     */
    protected static void advance(float seconds) {
        gdx(() -> {
            for (float time = 0; time < seconds; time += 0.05f) ((BaseGdxScreen) game.getScreen()).stage.act(0.05f);
        });
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object object, String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * The first actor of the type under root, depth first.
     */
    protected static <T extends Actor> T find(Group root, Class<T> type) {
        return gdx(() -> findActor(root, type));
    }

    static <T extends Actor> T findActor(Group root, Class<T> type) {
        for (Actor child : root.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Group) {
                T found = findActor((Group) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static BaseGdxScreen screen() {
        return gdx(() -> (BaseGdxScreen) game.getScreen());
    }

    protected static Group root() {
        return screen().stage.getRoot();
    }

    protected static void gdx(Runnable runnable) {
        gdx(() -> {
            runnable.run();
            return null;
        });
    }

    protected static <T> T gdx(Callable<T> callable) {
        FutureTask<T> task = new FutureTask<>(callable);
        Gdx.app.postRunnable(task);
        try {
            return task.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e.getCause() != null ? e.getCause() : e);
        }
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (gdx(condition::getAsBoolean)) return;
            sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the actor's origin (the centre of the game's buttons) through its stage, as a finger
     * would, so whatever lies on top of it takes the tap instead. Then lets the press effect end.
     */
    protected static void click(Actor actor) {
        gdx(() -> tap(actor));
        sleep(250);
    }

    /**
     * click() without waiting, on the game's thread.
     */
    protected static void tap(Actor actor) {
        Stage stage = actor.getStage();
        Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(
                actor instanceof Group && actor.getWidth() == 0 ? new Vector2() : new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        stage.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        stage.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
    }

    /**
     * The first visible label, under root, whose text is the given text.
     */
    protected static Label label(Group root, String text) {
        return gdx(() -> findLabel(root, text));
    }

    static Label findLabel(Group root, String text) {
        SnapshotArray<Actor> children = root.getChildren();
        for (Actor child : children) {
            if (!child.isVisible()) continue;
            if (child instanceof Label && ((Label) child).getText().toString().equals(text)) return (Label) child;
            if (child instanceof Group) {
                Label found = findLabel((Group) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
