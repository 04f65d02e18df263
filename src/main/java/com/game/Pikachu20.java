/*
 * Game entry point that owns the shared SpriteBatch and switches between screens. On create it
 * shows a loading screen whose task loads assets, platform data, saved game data, purchases and
 * utilities. Its completion callback then picks the first screen: a first-time player (tutorial
 * not finished and best score still 0) goes through language selection into the tutorial, and
 * anyone else goes home. Each go* method builds a fresh screen and hands it to setScreen. A
 * separately tracked current screen can be reached by method name through the reflection helpers,
 * so callers can invoke its public methods without knowing its type.
 */
package com.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.data.GameData;
import com.game.iap.screen.DiamondShopScreen;
import com.game.iap.services.IAPManager;
import com.game.screens.HomeScreen;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.LoadingScreen;
import com.game.screens.PlayingScreen;
import com.game.screens.SelectModeScreen;
import com.game.screens.ShopScreen;
import com.game.screens.TutorialScreen;
import com.game.screens.UserInfoScreen;

import core.classes.Util;
import core.sdk.BaseGame;
import core.sdk.leaderboard.ui.LeaderboardScreen;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

import java.lang.reflect.InvocationTargetException;

public class Pikachu20 extends BaseGame implements IScreenProxy {
	/**
	 * Set by the constructor, so getInstance() returns the last-constructed game; it stays null
	 * until then.
	 */
	private static Pikachu20 instance;
	public SpriteBatch batch;
	/**
	 * Changed only through setCurrentScreen; the go* methods call setScreen without touching it,
	 * so the reflection helpers target whichever screen last registered itself here.
	 */
	BaseGdxScreen currentScreen;

	public Pikachu20() {
		instance = this;
	}

	public static Pikachu20 getInstance() {
		return instance;
	}

	public BaseGdxScreen getCurrentScreen() {
		return currentScreen;
	}

	public void setCurrentScreen(BaseGdxScreen currentScreen) {
		this.currentScreen = currentScreen;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();

		// Runs before the first screen is created, so Config values such as WIDTH and HEIGHT are
		// already sized when screens read them.
		Config.updateSizeBaseOnScreen();

		goLoadingScreen(new Runnable() {
			@Override
			public void run() {
				// Order matters for the completion callback: it reads GameData.getInstance(),
				// which relies on GameData.load() having run in this task.
				Assets.load();
				PlatformProxy.getInstance().initData();
				GameData.load();
				IAPManager.init();
				Util.init();
			}
		}, new Runnable() {
			@Override
			public void run() {
				// First-run check: both conditions must hold, so a player whose tutorial flag is
				// unset but whose maxScore is already above 0 goes straight home.
				if (!GameData.getInstance().settingsData.isCompleteTutorial
						&& GameData.getInstance().playingData.maxScore == 0) {
					goLanguageSelectorScreen(new Runnable() {
						@Override
						public void run() {
							// Loads the chosen language before the tutorial screen is created.
							Util.loadLanguage();
							PlatformProxy.getInstance().analyticsController
									.trackCustomEvent("gameplay_start_tutorial");
							goTutorialScreen();
						}
					});
				} else
					goHomeScreen();
			}
		});
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void goMenu() {
		// Same destination as goHomeScreen; both build a new HomeScreen on every call.
		setScreen(new HomeScreen(this));
	}

	@Override
	public void goShopScreen() {
		setScreen(new ShopScreen(this));
	}

	public void goDiamondShopScreen(){
		setScreen(new DiamondShopScreen(this));
	}

	@Override
	public void goLeaderboard() {
		setScreen(new LeaderboardScreen(Config.WIDTH, Config.HEIGHT, this));
	}

	@Override
	public void goPlaying() {
		setScreen(new PlayingScreen(this));
	}

	@Override
	public void goHomeScreen() {
		setScreen(new HomeScreen(this));
	}

	public void goLoadingScreen(Runnable loadTask, Runnable onLoaded) {
		setScreen(new LoadingScreen(this, loadTask, onLoaded));
	}

	public void goLanguageSelectorScreen(Runnable onSelected) {
		setScreen(new LanguageSelectorScreen(onSelected));
	}

	@Override
	public void goTutorialScreen() {
		setScreen(new TutorialScreen(this));
	}

	@Override
	public void goUserInfoScreen() {
		setScreen(new UserInfoScreen(this));
	}

	@Override
	public void goSelectModeScreenScreen() {
		setScreen(new SelectModeScreen(this));
	}

	/**
	 * Invokes a public method with this name that takes exactly one Object parameter; getMethod
	 * matches declared types exactly, so a method declared with a narrower type such as String is
	 * not found. Every failure is printed and swallowed, including an exception thrown by the
	 * target, which arrives wrapped in InvocationTargetException. Nothing happens when no current
	 * screen is set. A call with a single argument resolves to this overload rather than the
	 * varargs one.
	 */
	public void callCurrentScreenMethod(String method, Object parameter) {
		if (getCurrentScreen() != null) {
			try {
				getCurrentScreen().getClass().getMethod(method, Object.class)
						.invoke(getCurrentScreen(), parameter);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds an all-Object signature of the same length as the arguments, so two arguments look up
	 * method(Object, Object). It does nothing for a null or empty array; a call with no extra
	 * arguments resolves to the no-argument overload instead.
	 */
	public void callCurrentScreenMethod(String method, Object... parameter) {
		if (getCurrentScreen() != null && parameter != null
				&& parameter.length > 0) {
			Class[] types = new Class[parameter.length];
			for (int i = 0; i < parameter.length; i++) {
				types[i] = Object.class;
			}
			try {
				getCurrentScreen().getClass().getMethod(method, types)
						.invoke(getCurrentScreen(), parameter);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Looks up a public no-argument method, including inherited ones, and logs rather than throws
	 * on failure.
	 */
	public void callCurrentScreenMethod(String method) {
		if (getCurrentScreen() != null) {
			try {
				getCurrentScreen().getClass().getMethod(method)
						.invoke(getCurrentScreen());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
	}
}
