/*
 * Runs one play session of a timed pair-matching board. The constructor calls init, which builds
 * the background, three stacked layers and the long-lived dialogs, then calls startNewLevel, which
 * discards and rebuilds the per-level groups (board, ready-go, timer, level, score). The child
 * groups report back through the implemented event interfaces: ready-go finishing starts the
 * board, the first selected pair starts the timer, clearing the board wins and the timer running
 * out loses. Progress lives in the GameData singleton's playingData, in SessionData statics and in
 * gameLoopLogic, which must be updated before startNewLevel so the rebuilt groups read the new
 * state.
 */
package com.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupAlert;
import com.game.classes.commongroups.GroupNewScore;
import com.game.classes.events.IEventBoardAnimal;
import com.game.classes.events.IEventDialogGetMoreFunctional;
import com.game.classes.events.IEventGroupDialogGetMoreTime;
import com.game.classes.events.IEventGroupFailer;
import com.game.classes.events.IEventGroupFinishAll;
import com.game.classes.events.IEventGroupPause;
import com.game.classes.events.IEventGroupTitleUp;
import com.game.classes.events.IEventGroupWinner;
import com.game.classes.events.IEventPlayGroupTopBar;
import com.game.classes.events.IEventReadyGo;
import com.game.classes.events.IEventTimerCountDown;
import com.game.classes.menugroups.GroupClaimReward;
import com.game.classes.objects.GameLoopLogic;
import com.game.classes.objects.ScoreHelper;
import com.game.classes.playinggroups.GroupBoard;
import com.game.classes.playinggroups.GroupComboScore;
import com.game.classes.playinggroups.GroupDialogGetMoreFunctional;
import com.game.classes.playinggroups.GroupDialogGetMoreTime;
import com.game.classes.playinggroups.GroupFailer;
import com.game.classes.playinggroups.GroupFinishAll;
import com.game.classes.playinggroups.GroupFunctionalButtons;
import com.game.classes.playinggroups.GroupLevel;
import com.game.classes.playinggroups.GroupPause;
import com.game.classes.playinggroups.GroupReadyGo;
import com.game.classes.playinggroups.GroupScore;
import com.game.classes.playinggroups.GroupSuggestRating;
import com.game.classes.playinggroups.GroupTimerCountDown;
import com.game.classes.playinggroups.GroupTitleUp;
import com.game.classes.playinggroups.GroupWinner;
import com.game.data.BackgroundData;
import com.game.data.GameData;
import com.game.data.SessionData;
import com.game.management.AdsManager;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class PlayingScreen extends BaseGdxScreen implements IEventBoardAnimal, IEventReadyGo, IEventTimerCountDown, IEventGroupWinner, IEventPlayGroupTopBar, IEventGroupFailer,
		IEventGroupPause, IEventGroupTitleUp, IEventGroupFinishAll, IEventDialogGetMoreFunctional, IEventGroupDialogGetMoreTime {
    /**
     * Tracks level and title progression; startNewLevel, finishLevel and the restart handlers
     * change it before or after rebuilding the board.
     */
    public GameLoopLogic gameLoopLogic;
    /**
     * Screen navigation proxy; each goMenu call leaves this screen.
     */
    public IScreenProxy game;

    public GroupBoard groupBoard;
	public GroupLevel groupLevel;
    public GroupTimerCountDown groupTimerCountDown;
	public GroupWinner groupWinner;
	public GroupFailer groupFailer;
	public GroupPause groupPause;
	public GroupTitleUp groupTitleUp;
	public GroupFinishAll groupFinishAll;
	public GroupFunctionalButtons groupFunctionalButtons;
	public GroupDialogGetMoreFunctional groupDialogGetMoreFunctional;
	public GroupDialogGetMoreTime groupDialogGetMoreTime;
    public GroupSuggestRating groupSuggestRating;
	public GroupScore groupScore;
	public GroupNewScore groupNewScore;
	public GroupComboScore groupComboScore;

    /**
     * Static, so each new PlayingScreen replaces the shared group; it is added to the stage after
     * init so it draws above the background and all three layers.
     */
    public static Group groupEffectOverlay;

	public Group backLayer;
	public Group middleLayer;
	public Group frontLayer;

	public Group tutorialLayer;

	GroupAlert groupAlert;
	GroupReadyGo groupReadyGo;

	public PlayingScreen(IScreenProxy pGame) {
		game = pGame;
		
		groupEffectOverlay = new Group();
		
		// Must run before the overlay is added, or the layers would be stacked on top of it.
		init();

        stage.addActor(groupEffectOverlay);
	}

	/**
	 * Order matters: gameLoopLogic must exist before groupLevel asks it for level text, the layers
	 * before any group is added, and groupFunctionalButtons before startNewLevel calls its counter
	 * update.
	 */
	public void init() {
		initPlayingData();

		initGameLoopLogic();
		initBackground();
		initLayers();

		initGroupFunctionalButtons();
		initGroupComboScore();

		initGroupScore();
		initGroupNewScore();

		// These three groups are removed by startNewLevel and replaced by new instances a few
		// steps later.
		initGroupTimerCountDown();
		initGroupLevel();
		initGroupWinner();
		initGroupFail();
		initGroupPause();

		initGroupDialogGetMoreTime();

		initGroupFinishAll();
		initGroupDialogGetMoreFunctional();
        initGroupSuggestRating();

		initAlertMessage();

		// Called before initGroupTitleUp, so on the first level the title-up group is added after
		// ready-go and sits above it on the front layer.
		startNewLevel();
	   
		initGroupTitleUp();
	}
	
	public void initAlertMessage() {
		groupAlert = new GroupAlert();
		frontLayer.addActor(groupAlert);
	}
	
	public void initGroupDialogGetMoreTime() {
		groupDialogGetMoreTime = new GroupDialogGetMoreTime(this);
		frontLayer.addActor(groupDialogGetMoreTime);
	}

    public void initGroupSuggestRating() {
        groupSuggestRating = new GroupSuggestRating(this);
        frontLayer.addActor(groupSuggestRating);
    }

	public void initGroupNewScore() {
		groupNewScore = new GroupNewScore();
		frontLayer.addActor(groupNewScore);
	}
	
	public void initGroupDialogGetMoreFunctional() {
		groupDialogGetMoreFunctional = new GroupDialogGetMoreFunctional(this);
		frontLayer.addActor(groupDialogGetMoreFunctional);
	}
	
	public void initGroupFinishAll() {
		groupFinishAll = new GroupFinishAll(this);
		frontLayer.addActor(groupFinishAll);
	}
	
	public void initGroupScore() {
		groupScore = new GroupScore();
		backLayer.addActor(groupScore);
	}
	
	public void initGroupTitleUp() {
		groupTitleUp = new GroupTitleUp(this);
		frontLayer.addActor(groupTitleUp);
	}
	
	public void initGroupComboScore() {
		groupComboScore = new GroupComboScore();
		frontLayer.addActor(groupComboScore);
	}

	public void initGroupFail() {
		groupFailer = new GroupFailer(this);
		frontLayer.addActor(groupFailer);
	}
	
	/**
	 * The null checks cover the first call from init, when groupReadyGo and groupBoard do not yet
	 * exist. Rebuilt groups are appended to their layers, so they draw above groups added once in
	 * init, such as the functional buttons on the back layer or the winner dialog on the front
	 * layer.
	 */
	public void startNewLevel() {
		if(groupLevel != null) groupLevel.remove();
		if(groupScore != null) groupScore.remove();
		if(groupReadyGo != null) groupReadyGo.remove();
		if(groupBoard != null) groupBoard.remove();
		if(groupTimerCountDown != null) groupTimerCountDown.remove();
		
		// Cleared before the new board is built so a flag from the previous board does not carry
		// over.
		SessionData.GamePlayBoardLoaded = false;
		
		initGroupBoard();
		initGroupReadyGo();
		initGroupTimerCountDown();
		initGroupLevel();
		initGroupScore();

		// The board is not started here; fireReadyGoCompleteAnimation starts it when this
		// animation ends.
		groupReadyGo.startAnimation();
		
		groupFunctionalButtons.updateCounterWithAnimation();

		// The counter rises on every start, including restarts after a loss. The more-time flag is
		// reset so the flag set in fireTimerCountDownAskMoreTime applies to one level attempt
		// only.
		SessionData.GamePlayCounter++;
		SessionData.GamePlayAlreadyAskedForMoreTime = false;

		// Snapshot of the running score at level start, so the level's own gain is score minus
		// this value.
		GameData.getInstance().playingData.beginLevelScore = GameData.getInstance().playingData.score;

		GameData.getInstance().userData.updateGamePlayed();
		// Event names carry the counters, e.g. gamePlayed 5 gives "start_game_5" and
		// GamePlayCounter 3 gives "gameplay_counter_3"; gamePlayed is read after updateGamePlayed.
		PlatformProxy.getInstance().analyticsController
				.trackCustomEvent("start_game_" + GameData.getInstance().userData.gamePlayed);
		PlatformProxy.getInstance().analyticsController
				.trackCustomEvent("gameplay_counter_" + SessionData.GamePlayCounter);
	}
	
	/**
	 * Reached from the winner dialog. setPlayingDataOfLevel runs first, so the checks below see
	 * the level just finished. It leads to one of three outcomes: the finish-all dialog, the
	 * title-up dialog plus rating prompt (whose play-next handler calls startNewLevel), or the
	 * next level at once.
	 */
	public void completeLevelAndStartNextLevel() {
		AdsManager.showInterstitialAds();
		PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_interstitial_next_level");

		gameLoopLogic.setPlayingDataOfLevel();
		
		if(GameData.getInstance().playingData.isCompleteAll()) {
			groupFinishAll.show();
		} else {
			if(gameLoopLogic.isTitleUp()) {
				gameLoopLogic.completeTitleUp();
				groupTitleUp.show();

                groupSuggestRating.show();
			} else {
				startNewLevel();
			}
		}
	}

	public void initGroupWinner() {
		groupWinner = new GroupWinner(this);
		frontLayer.addActor(groupWinner);
	}

	public void initGameLoopLogic() {
		gameLoopLogic = new GameLoopLogic();
	}
	

	/**
	 * Level text comes from gameLoopLogic, so the group shows the level that gameLoopLogic holds
	 * when the group is built.
	 */
	public void initGroupLevel() {
		groupLevel = new GroupLevel();
		groupLevel.setLevel(gameLoopLogic.getLevelText());
		backLayer.addActor(groupLevel);
	}

	public void initGroupTimerCountDown() {
		// The tick size is read from playingData when the group is built, which is why
		// startNewLevel creates a new timer for every level.
		groupTimerCountDown = new GroupTimerCountDown(this, GameData.getInstance().playingData.timerDeltaTick);
		backLayer.addActor(groupTimerCountDown);
	}

	public void finishLevel() {
		backLayer.addAction(Actions.sequence(Actions.delay(1.f), Actions.run(new Runnable() {

			@Override
			public void run() {
			}
		})));

		// The timer is paused before the winner dialog appears. The winner text is filled from
		// playingData before completeLevelWin records the win.
		groupTimerCountDown.pause();
		groupWinner.updateTextByPlayingData();
		groupWinner.show();
		Events.playSound(Assets.winSound);

		gameLoopLogic.completeLevelWin();
		
		groupFunctionalButtons.updateCounterWithAnimation();
	}

	public void initGroupReadyGo() {
		groupReadyGo = new GroupReadyGo(this);
		frontLayer.addActor(groupReadyGo);
	}

	public void initBackground() {
		// The equipped background index selects the texture. The image is added to the stage
		// before the layers, so it stays behind them.
		Image bgImage = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
		bgImage.setSize(Config.WIDTH, Config.HEIGHT);
		bgImage.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		stage.addActor(bgImage);
	}
	
	/**
	 * childrenOnly means a layer Group never takes a touch itself and only its children do, so
	 * empty parts of the front layer let touches reach the board underneath.
	 */
	public void initLayers() {
		backLayer = new Group();
		middleLayer = new Group();
		frontLayer = new Group();
		tutorialLayer = new Group();
		
		backLayer.setTouchable(Touchable.childrenOnly);
		middleLayer.setTouchable(Touchable.childrenOnly);
		frontLayer.setTouchable(Touchable.childrenOnly);
		
		tutorialLayer.setTouchable(Touchable.enabled);
		tutorialLayer.setSize(Config.WIDTH, Config.HEIGHT);
		tutorialLayer.setPosition(0, 0);
		
		// Adding order sets drawing order: back, then middle, then front on top.
		stage.addActor(backLayer);
		stage.addActor(middleLayer);
		stage.addActor(frontLayer);
	}
	
	public void initGroupFunctionalButtons() {
		groupFunctionalButtons = new GroupFunctionalButtons(this);
		backLayer.addActor(groupFunctionalButtons);
	}

	public void initGroupBoard() {
		groupBoard = new GroupBoard(this, GameData.getInstance().playingData);
		backLayer.addActor(groupBoard);
	}
	
	public void initGroupPause() {
		groupPause = new GroupPause(this);
		frontLayer.addActor(groupPause);
	}
	
	/**
	 * Stops only the timer and shows no pause dialog; used when another dialog takes over the
	 * screen.
	 */
	public void pauseGameOnly() {
		groupTimerCountDown.pause();
	}

	public void pauseGame() {
		groupTimerCountDown.pause();
		groupPause.show();
	}

	/**
	 * Also hides the pause dialog, which is harmless when the pause came from pauseGameOnly.
	 */
	public void resumeGame() {
		groupTimerCountDown.resume();
		groupPause.hide();
	}
	
	public void initBannerPlaying() {
        PlatformProxy.getInstance().adsController.showBannerPlayingAd(new Runnable() {
            @Override
            public void run() {
            }
        });
	}
	
	public void checkConditionAdsInterstitial() {
		AdsManager.showInterstitialAds();
	}
	
	public void fireBtnHintClicked() {
		groupBoard.hintAPair();
	}

    public void fireBtnReShapeClicked() {
        groupBoard.reShape();
    }

	@Override
	public void fireBoardAnimalOnCombo(int combo) {
		// The same combo value sets both the score change and the floating number, so the two
		// always match.
		GameData.getInstance().playingData.changeScore(ScoreHelper.getScoreInCombo(combo), combo);
		groupComboScore.showAddScore(ScoreHelper.getScoreInCombo(combo));
	}

	@Override
	public void fireBoardAnimalOnSelectedPair() {
		// The matrix and the current timer tick go into playingData first. The score is then read
		// before and after the fixed per-pair change (combo 0), so groupScore animates from the
		// old value to the new one, e.g. 120 to 120 plus ScorePerPairSelected.
		GameData.getInstance().playingData.updateOnBoardSelectedPair(groupBoard.matrixValue, groupTimerCountDown.timerDeltaTick);

		long oldScore = GameData.getInstance().playingData.score;

		GameData.getInstance().playingData.changeScore(ScoreHelper.ScorePerPairSelected, 0);

		long newScore = GameData.getInstance().playingData.score;

		groupComboScore.showAddScore(ScoreHelper.ScorePerPairSelected);
		groupScore.start(oldScore, newScore);
	}
	
	@Override
	public void fireBoardAnimalOnCompleteBoard() {
		finishLevel();
	}
	
	@Override
	public void fireBoardAnimalFirstPairSelected() {
		// The countdown begins with the first pair rather than when the board appears, so ready-go
		// and idle time before the first move are not counted.
		groupTimerCountDown.start();
	}
	
	@Override
	public void fireBoardAnimalOnCompleteHintHelp() {
	}

	@Override
	public void fireBoardAnimalOnCompleteReShapeHelp() {
	}

	@Override
	public void fireTimerCountDownOnStart() {
	}

	@Override
	public void fireTimerCountDownOnTick() {
	}

	/**
	 * Ready-go ends, then the board starts; this is the only place shown here that calls
	 * groupBoard.start.
	 */
	@Override
	public void fireReadyGoCompleteAnimation() {
		groupBoard.start();
	}

	public void fireAlertMessage(Vector2 pPositionAlert, String pMessageAlert, Runnable pCallbackAfterAlert) {
        groupAlert.showAlert(pPositionAlert, pMessageAlert, pCallbackAfterAlert);
	}

	@Override
	public void fireBoardAnimalOnReadyToPlay() {
	}

	@Override
	public void fireTimerCountDownOnComplete() {
		// Loss path: the timer stops, the failer dialog appears and the level is recorded as not
		// won.
		groupTimerCountDown.pause();
		groupFailer.show();

		GameData.getInstance().playingData.completeLevelWinOrLose(false);
		
		Events.playSound(Assets.loseSound);
	}

	@Override
	public void fireTimerCountDownAskMoreTime() {
		// Marks the session so this level attempt has already been offered more time; the timer is
		// paused without the pause dialog.
		pauseGameOnly();
		SessionData.GamePlayAlreadyAskedForMoreTime = true;
		
        groupDialogGetMoreTime.show();
	}

	@Override
	public void fireGroupWinnerPlayAgain() {
		completeLevelAndStartNextLevel();
	}
	
	@Override
	public void firePlayGroupTopBarBtnPauseClicked() {
		pauseGame();
	}

	@Override
	public void fireGroupFailerPlayAgain() {
		// Retry keeps the title and rewinds gameLoopLogic to the current level before the board is
		// rebuilt.
		gameLoopLogic.restartCurrentLevel();
		startNewLevel();
	}

	@Override
	public void fireGroupFailerPlayOtherTitle() {
		game.goMenu();
	}
	
	@Override
	public void fireGroupFailerPlayNewGame() {
		// Starts the title over instead of retrying only the level.
		gameLoopLogic.restartCurrentTitle();
		startNewLevel();
	}

	@Override
	public void fireGroupPauseBtnHomeClicked() {
		game.goMenu();
	}

	@Override
	public void fireGroupPauseBtnResumeClicked() {
		resumeGame();
	}

	@Override
	public void fireGroupPauseBtnNewGameClicked() {
		gameLoopLogic.restartCurrentTitle();
		startNewLevel();
	}

	@Override
	public void fireGroupTitleUpPlayNext() {
		startNewLevel();
	}
	
	public void initPlayingData() {
		
	}
	
	@Override
	public void fireGroupFinishAllPlayAgain() {
		game.goMenu();
	}
	
	/**
	 * Only the timer pauses, so the pause dialog does not open under the get-more dialog.
	 */
	public void fireOutOfFunctionals() {
		pauseGameOnly();
		groupDialogGetMoreFunctional.show();
	}
	
	@Override
	public void fireGetMoreFunctionalQuit() {
		groupDialogGetMoreFunctional.hide();
		resumeGame();
	}

	/**
	 * On reward, one hint and one reshape are added. callbackOnHided is set before hide, so the
	 * claim-reward animation starts only after the dialog closes and flies from the functional
	 * buttons. If no video can be shown, a label and an alert both appear, and closing the alert
	 * hides the dialog and resumes play. If an exception is thrown, only the label appears, and
	 * the dialog stays open with the game paused.
	 */
	@Override
	public void fireGetMoreFunctionalViewVideo() {
		try {
            PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                @Override
                public void run() {
                    GameData.getInstance().playingData.addHintAndReShape(1, 1);
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_rewarded_get_more_function");

                    groupDialogGetMoreFunctional.callbackOnHided = new Runnable() {
                        @Override
                        public void run() {
                            showGroupClaimRewardEvent(1, groupFunctionalButtons, Config.PLAYING_REWARD_TYPE_FUNCTION);
                        }
                    };

                    groupDialogGetMoreFunctional.hide();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    alert(Util.getTextLocale("adFailMessage"));
                    fireAlertMessage(Config.CENTER, Util.getTextLocale("NotEnoughVideoToShow"), new Runnable() {
                        @Override
                        public void run() {
                            groupDialogGetMoreFunctional.hide();
                            resumeGame();
                        }
                    });
                }
            });
		} catch (Exception e) {
			alert(Util.getTextLocale("adCanNotLoadMessage"));
		}
	}
	
	@Override
	public void fireGroupDialogGetMoreTimeYesClicked() {
		try {
            PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                @Override
                public void run() {
                    // The reward shown is defaultTimeAdditional / 1000 with integer division, e.g.
                    // 30000 gives 30 and 1500 gives 1.
                    groupTimerCountDown.addMoreTime(GameData.getInstance().playingData.defaultTimeAdditional);
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_rewarded_get_more_time");

                    groupDialogGetMoreTime.callbackOnHided = new Runnable() {
                        @Override
                        public void run() {
                            showGroupClaimRewardEvent(GameData.getInstance().playingData.defaultTimeAdditional/1000, groupTimerCountDown, Config.PLAYING_REWARD_TYPE_TIMES);
                        }
                    };

                    groupDialogGetMoreTime.hide();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // On failure only the floating label appears; the dialog stays open and the
                    // timer stays paused, so the player can still press yes or no.
                    alert(Util.getTextLocale("adFailMessage"));
                }
            });
		} catch (Exception e) {
			alert(Util.getTextLocale("adCanNotLoadMessage"));
		}
	}

    /**
     * The first argument is 1 for the hint/reshape reward and the added seconds for the time
     * reward. PLAYING_REWARD_TYPE_FUNCTION refreshes the button counters; the countdown, which
     * already holds the added time, goes on when the game resumes.
     */
    public void showGroupClaimRewardEvent(int type, Actor actorClicked, int rewardType) {
        // The reward starts from the clicked actor's stage position, so it starts where the
        // functional buttons or timer appear on screen.
        Vector2 positionEventReward = Util.getActorPositionOnStage(actorClicked);
        GroupClaimReward groupClaimReward = new GroupClaimReward(type, positionEventReward, new RunnableAction() {
            @Override
            public void run() {
                if(rewardType == Config.PLAYING_REWARD_TYPE_FUNCTION) {
                    groupFunctionalButtons.updateCounterWithAnimation();
                }
                // The game resumes inside this action, so play stays paused until the reward
                // animation runs it.
                resumeGame();
                Events.playSound(Assets.coinStopChangeSound);
            }
        });
        stage.addActor(groupClaimReward);
    }

	@Override
	public void fireGroupDialogGetMoreTimeNoClicked() {
		resumeGame();
	}
	
	/**
	 * Shows a short floating message at screen centre without blocking play.
	 */
	public void alert(String pTextAlert) {
        Label alertLabel = GUI.createLabel(Assets.font, pTextAlert, Color.WHITE, 0.5f);
        alertLabel.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        // Hidden until alpha is set to 0, so the label never shows at full opacity for a frame
        // before the fade-in.
        alertLabel.setVisible(false);
        stage.addActor(alertLabel);

        // Both sequences run together: a 0.2 s fade-in while the label rises 20 px over 0.5 s,
        // then a 1.5 s hold, a 0.2 s fade-out and removal, about 2.2 s in total.
        alertLabel.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.alpha(0),
                        Actions.visible(true),
                        Actions.alpha(1, 0.2f)
                ),
                Actions.sequence(
                        Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 20, Align.center, 0.5f, Interpolation.sine),
                        Actions.delay(1.5f),
                        Actions.alpha(0, 0.2f),
                        new RunnableAction() {
                            @Override
                            public void run() {
                                // Removing the label keeps repeated alerts from piling up
                                // invisible actors on the stage.
                                alertLabel.remove();
                            }
                        }
                )
        ));
	}
}
