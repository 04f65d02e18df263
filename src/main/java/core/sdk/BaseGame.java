/*
 * Game entry point that sets up a shared SpriteBatch and then runs GameData.load, Assets.load,
 * Util.init and Config.updateSizeBaseOnScreen in that order; Util.init reads the loaded language
 * data. Screen changes go through IScreenProxy, and goLeaderboard passes this game to the
 * LeaderboardScreen as its proxy.
 */
package core.sdk;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.Util;
import core.sdk.leaderboard.ui.LeaderboardScreen;
import core.sdk.screens.IScreenProxy;

public class BaseGame extends Game implements IScreenProxy {
	public SpriteBatch batch;

	@Override
	public void create () {
		batch = new SpriteBatch();
		GameData.load();
		Assets.load();
		Util.init();
		Config.updateSizeBaseOnScreen();
	}

	@Override
	public void render() {
		// Game.render draws the current screen.
		super.render();
	}

	@Override
	public void goHomeScreen() {

	}

	@Override
	public void goLeaderboard() {
		setScreen(new LeaderboardScreen(Config.WIDTH, Config.HEIGHT, this));
	}

	@Override
	public void goMenu() {

	}

	@Override
	public void goPlaying() {

	}

	@Override
	public void goSelectModeScreenScreen() {

	}

	@Override
	public void goShopScreen() {

	}

	@Override
	public void goTutorialScreen() {

	}

	@Override
	public void goUserInfoScreen() {

	}
}
