/*
 * Runs the interactive tutorial on a board that reuses the matching game: it loads a fixed 4×4
 * layout from TutorialData, centers the board and walks through numbered steps, each with a
 * localized message and a demo image, advanced by the Next button. At the last step it hides Next,
 * moves Skip under the board and hints a pair after one second. Each match clears both cells from
 * the board arrays, and a complete board brings up the CompleteTutorial overlay. Skip and the
 * overlay's button both lead either to the first game level or, once the tutorial is marked
 * complete, to the home screen.
 */
package com.game.classes.tutorialgroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.objects.BlockAnimal;
import com.game.classes.objects.BoardAnimal;
import com.game.classes.objects.BoardDrawConnectedPathHelper;
import com.game.classes.objects.BoardFindPathResult;
import com.game.classes.objects.BoardScrollHelper;
import com.game.data.GameData;
import com.game.data.SessionData;
import com.game.management.AdsManager;
import com.game.screens.TutorialScreen;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.IScreenProxy;

import java.util.Calendar;

public class GroupTutorialBoard extends BoardAnimal {
    float basePosX;
    float basePosY;
    int tutorialStep;
    TutorialData tutorialData;
    public IScreenProxy game;
    Group skipTutorial;
    GroupDemoImage groupDemoImage;
    GroupMessage groupMessage;
    Group btnNextProcess;
    int tutorialMaxStep = Config.TUTORIAL_MAX_STEP;
    int FIRST_GAME_LEVEL_TITLE = 1;
    CompleteTutorial completeTutorial;
    Vector2[][] listHintPair;
    float marginLeft;

    public GroupTutorialBoard (IGroupTutorialBoardEvent events, IScreenProxy game) {
        // Order matters: initData sets rows, cols and numOfAnimals before init uses them, and
        // reCenterScreen sets basePosX and basePosY before the message, buttons, overlay and demo
        // images are placed from them.
        super();
        this.events = events;
        this.game = game;
        initData();
        init(rows, cols, numOfAnimals);
        reCenterScreen();
        initProcessTutorial();
        processTutorial();
        initBtnNextProcess();
        start();
        initGroupWinner();
        animationDuration = 0.1f;
        initGroupDemoImage();
    }

    @Override
    public void start () {
        Events.playSound(Assets.entrySound);

        SessionData.GamePlayBoardLoaded = true;
    }

    void initData () {
        tutorialData = new TutorialData();

        rows = tutorialData.rows;
        cols = tutorialData.cols;
        numOfAnimals = tutorialData.numOfAnimals;
        matrixValue = tutorialData.matrix;
        listHintPair = tutorialData.listHintPair;
    }

    void initProcessTutorial () {
        tutorialStep = 0;
        tutorialMaxStep = Config.TUTORIAL_MAX_STEP;
        groupMessage = new GroupMessage();
        addActor(groupMessage);
    }

    public  void processTutorial(){
        // The text key is "tutorialStep" plus the step, so step 2 reads "tutorialStep2"; the
        // message sits 30 units below three quarters of the screen height.
        groupMessage.setMessageAndPosition(Util.getTextLocale("tutorialStep" + this.tutorialStep),
                new Vector2(basePosX, Config.HEIGHT * 3f / 4f - 30f),Align.center);
        groupMessage.show();
    }
    void initGroupDemoImage(){
        groupDemoImage = new GroupDemoImage(basePosX,basePosY);
        addActor(groupDemoImage);
        groupDemoImage.setVisibleStepImage(tutorialStep);
    }
    public void processNextTutorial () {
        // The step never passes tutorialMaxStep; a call made at the maximum repeats the final-step
        // setup below.
        if (this.tutorialStep < this.tutorialMaxStep) {
            this.tutorialStep++;
        }

        processTutorial();

        if(this.tutorialStep == tutorialMaxStep){
            generateMatrixAnimal();
            btnNextProcess.setVisible(false);
            // With Next hidden, Skip moves from the left side to basePosX, which maps to the
            // screen center, and drops below the board.
            skipTutorial.setPosition(basePosX, -30f, Align.center);
            addAction(Actions.sequence(
                    Actions.delay(1f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run () {
                            hintAPair();
                        }
                    })));
        }
        // Steps past the last demo image leave all of them hidden.
        groupDemoImage.setVisibleStepImage(this.tutorialStep);


    }

    void initBtnNextProcess () {
        btnNextProcess = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("tutorialNextStep"), 220f, 80f, Assets.font, 0.5f);
        btnNextProcess.setScale(0.8f);
        // Next sits right of basePosX and Skip mirrors it on the left, each offset by half its
        // first child's width plus 5, leaving a 10-unit gap around the screen center.
        btnNextProcess.setPosition(basePosX + btnNextProcess.getChild(0).getWidth() / 2 + 5f, 20f, Align.center);
        addActor(btnNextProcess);

        skipTutorial = GUI.createButton(Assets.commonNew.findRegion("purple_button"), Util.getTextLocale("tutorialSkip"), 220f, 80f, Assets.font, 0.5f);
        skipTutorial.setScale(0.8f);
        skipTutorial.setPosition(basePosX - skipTutorial.getChild(0).getWidth() / 2 - 5f, 20f, Align.center);
        addActor(skipTutorial);


        Events.touch(btnNextProcess, new RunnableAction() {
            @Override
            public void run () {
                processNextTutorial();
            }
        });
        Events.touch(skipTutorial, new RunnableAction() {
            @Override
            public void run () {
                skipTutorial();
            }
        });

    }


    @Override
    public void setGroupEffectOverlay () {
        // The overlay comes from TutorialScreen's static field.
        groupEffectOverlay = TutorialScreen.groupEffectOverlay;
    }


    public void reCenterScreen () {
        float width = BlockAnimal.BlockWidth;
        float height = BlockAnimal.BlockHeight;

        float boardHeight = rows * height;
        basePosY = height;
        float offsetX = 5f * width;
        // children are placed relative to basePosX, so the group offset plus basePosX lands on the screen center
        basePosX = Config.WIDTH / 2f - offsetX;

        // The effect overlay gets the same offset as the board so drawn paths share its
        // coordinates; it must already be assigned when this runs.
        groupEffectOverlay.setPosition(offsetX, Config.CENTER.y - boardHeight / 2 - basePosY);

        // The board drops half its height plus one block below the screen center: with 4 rows of
        // height 100, y is CENTER.y − 200 − 100.
        setPosition(offsetX, Config.CENTER.y - boardHeight / 2 - basePosY);
    }

    @Override
    public void setSelectedPairConnected (BoardFindPathResult findPathResult) {
        BlockAnimal blockA = selectedPair.get(0);
        BlockAnimal blockB = selectedPair.get(1);

        blockA.setConnected();
        blockB.setConnected();
        // Both cells are cleared in the value and block matrices before the path helper and
        // rollMatrix run on this board.
        matrixValue[blockA.mRow][blockA.mCol] = BoardAnimal.MatrixNoneValue;
        matrixValue[blockB.mRow][blockB.mCol] = BoardAnimal.MatrixNoneValue;
        matrixAnimal[blockA.mRow][blockA.mCol] = null;
        matrixAnimal[blockB.mRow][blockB.mCol] = null;

        blockA.startConnectedAnimation();
        blockB.startConnectedAnimation();

        // draw effect
        BoardDrawConnectedPathHelper.drawConnectedPath(this, blockA, blockB, findPathResult);
        BoardScrollHelper.rollMatrix(this);

        // Records the time of this match in milliseconds.
        previousSelectedTime = Calendar.getInstance().getTimeInMillis();

        events.fireBoardAnimalOnSelectedPair();
        selectedPairCounter++;
        // The counter only goes up, so the first-pair event fires once per board.
        if (selectedPairCounter == 1) {
            events.fireBoardAnimalFirstPairSelected();
        }

        onSelectedPair();

        checkCombo();

        Events.playSound(Assets.matchSound);

        // check win
        if (checkBoardIsComplete()) {
            // On a finished board the overlay appears, and the message and Skip are hidden so that
            // only the overlay's button leads on.
            completeTutorial.show();
            groupMessage.setVisible(false);
            skipTutorial.setVisible(false);
            Events.playSound(Assets.winSound);
        }
    }

    void initGroupWinner () {
        completeTutorial = new CompleteTutorial(game,this);
        addActor(completeTutorial);
        // Horizontally the overlay sits at basePosX, which maps to the screen center.
        completeTutorial.setPosition(basePosX, Config.CENTER.y - basePosY - BlockAnimal.BlockHeight / 2);
    }

    public void skipTutorial () {
        // The first-game path runs only while the tutorial is not yet marked complete; after that
        // Skip goes home.
        if(!GameData.getInstance().settingsData.isCompleteTutorial){
            fireGoFirstGameEvent();
            PlatformProxy.getInstance().analyticsController.trackCustomEvent("gameplay_skip_tutorial");
        }else {
            fireGoHomeScreenEvent();
        }
    }
    void fireGoFirstGameEvent(){
        fireGoPlayingScreen();
    }

    public void fireGoPlayingScreen() {
        // Marking completion first means later Skip checks and newly built overlays take the home
        // path.
        GameData.getInstance().settingsData.completeTutorial();

        AdsManager.forceShowInterstitialAds();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_interstitial_tutorial_firstgame");
        GameData.getInstance().playingData.loadDataFromTitleLevel(FIRST_GAME_LEVEL_TITLE);
        // With level title 1 the event name becomes "gameplay_tutorial_firstgame_1".
        PlatformProxy.getInstance().analyticsController.trackCustomEvent(String.format("gameplay_tutorial_firstgame_%d", FIRST_GAME_LEVEL_TITLE));
        GameData.getInstance().playingData.setPlayWithNewGame(true);
        game.goPlaying();
    }

    public void fireGoHomeScreenEvent(){
        game.goHomeScreen();
    }
}
