/*
 * Runs the pair-matching board as a scene2d group: it fills a grid of animal type codes, builds a
 * BlockAnimal actor for each non-empty cell and reacts to taps. Each tap adds a block to
 * selectedPair. When two same-type blocks are held and BoardFindPathHelper finds a path, both
 * cells are cleared, a laser path is drawn, the board is rolled, and combo and completion checks
 * follow. matrixValue and matrixAnimal share [row][col] indexing. init must run before start, and
 * PlayingScreen.groupEffectOverlay must already be set when init runs.
 */
package com.game.classes.objects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.events.IEventBoardAnimal;
import com.game.data.PlayingData;
import com.game.data.SessionData;
import com.game.screens.PlayingScreen;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Calendar;

public class BoardAnimal extends Group {
    public static final int MatrixNoneValue = -1;
    /**
     * Longest gap in milliseconds between two matches that still extends a combo.
     */
    public static final long ComboTickTime = 2000;
    public static final float[] delayTimes = {
            0.1f, 0.2f, 0.3f
    };
    /**
     * Retry count for autoReShapeCheck; static, so every board instance shares it.
     */
    static int counterAutoReShape = 0;
    public Group boardLayer;
    public Group effectLayer;
    public Group groupComboEffect;
    public Group groupEffectOverlay;
    public int rows, cols;
    /**
     * Animal type code per cell, or MatrixNoneValue once the cell is cleared.
     */
    public int[][] matrixValue;
    /**
     * Actor per cell, null wherever the cell is empty.
     */
    public BlockAnimal[][] matrixAnimal;
    public int numOfAnimals;
    public float animationDuration = 0.1f;
    public IEventBoardAnimal events;
    /**
     * Tapped blocks in tap order; only the first two are compared.
     */
    public ArrayList<BlockAnimal> selectedPair;
    public int selectedPairCounter = 0;
    public long previousSelectedTime = 0;
    boolean isInCombo = false;
    int comboCounter = 0;
    /**
     * Time of the previous match; it starts at 0, so the first match always begins a new combo.
     */
    long preSelectedTime = 0;
    long currentSelectedTime = 0;
    int midRow, midCol;
    float x, y, centerX, centerY;
    public Group groupLabelComboCounter;
    public Label labelComboCounter;
    public ActorParticleEffect comboEffect;

    protected BoardAnimal() {

    }

    public BoardAnimal(IEventBoardAnimal events, int rows, int cols, int numOfAnimals) {
        this.events = events;
        init(rows, cols, numOfAnimals);
    }

    /**
     * Passes the saved matrix into init, so generateMatrixValue keeps it instead of generating a
     * new one.
     */
    public BoardAnimal(IEventBoardAnimal events, PlayingData playingData) {
        this.events = events;
        this.playingData = playingData;
        this.init(playingData.rows, playingData.cols, playingData.numOfAnimals, playingData.matrix);
    }

    public void setGroupEffectOverlay() {
        this.groupEffectOverlay = PlayingScreen.groupEffectOverlay;
    }

    public void init(int rows, int cols, int numOfAnimals, int[][] matrixValue) {
        this.matrixValue = matrixValue;
        this.init(rows, cols, numOfAnimals);
    }

    /**
     * The layers are created before initGroupComboEffect, which adds to effectLayer. boardLayer is
     * added first, so effectLayer draws above it, which is why selected and connecting blocks are
     * moved there.
     */
    public void init(int rows, int cols, int numOfAnimals) {
        this.rows = rows;
        this.cols = cols;
        this.numOfAnimals = numOfAnimals;

        boardLayer = new Group();
        effectLayer = new Group();

        addActor(boardLayer);
        addActor(effectLayer);

        initGroupComboEffect();
        initSelectedPair();
        setGroupEffectOverlay();
    }

    /**
     * Values must exist before the actors that read them, so generateMatrixValue runs first.
     * initReShapeCheck is an empty hook for subclasses.
     */
    public void start() {
        generateMatrixValue(rows, cols, numOfAnimals);
        generateMatrixAnimal();
        events.fireBoardAnimalOnReadyToPlay();
        initReShapeCheck();

        Events.playSound(Assets.entrySound);

        SessionData.GamePlayBoardLoaded = true;
    }

    public void initSelectedPair() {
        selectedPairCounter = 0;
        selectedPair = new ArrayList<BlockAnimal>();
    }

    /**
     * Unselects from the front until the list is empty; the size is checked again before removing,
     * so the loop still ends if unselected() emptied the list itself.
     */
    public void clearSelectedOnSelectedPair() {
        while (selectedPair.size() > 0) {
            BlockAnimal t = selectedPair.get(0);
            t.unselected();
            if (selectedPair.size() > 0) selectedPair.remove(0);
        }
    }

    /**
     * Makes sure a connectable pair exists, reshaping when none does, and retries every 0.5 s
     * while none is found. isReset restarts the count at 0, each retry adds 1, and once the count
     * passes 10 the board is reported complete instead. Traced: counts 0 through 10 each run a
     * check, so after 11 failed checks the 12th call gives up. Nothing happens on a board that is
     * already complete.
     */
    public void autoReShapeCheck(boolean isReset) {
        if (isReset) {
            counterAutoReShape = 0;
        } else {
            counterAutoReShape += 1;
        }

        System.out.println(counterAutoReShape);

        final RunnableAction reShapeCheckAction = new RunnableAction() {
            @Override
            public void run() {
                boolean existConnectPair = BoardHelper.checkAndReShapeBoardAnimalIfNotExistPair(BoardAnimal.this);
                if (existConnectPair == false) {
                    addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            autoReShapeCheck(false);
                        }
                    })));
                }
            }
        };

        if (checkBoardIsComplete() == false) {
            if (counterAutoReShape > 10) {
                events.fireBoardAnimalOnCompleteBoard();
            } else {
                addAction(Actions.sequence(reShapeCheckAction));
            }
        }

    }

    public void initReShapeCheck() {

    }

    /**
     * Commits a matched pair using only indexes 0 and 1 of selectedPair. Both cells are set empty
     * in matrixValue and nulled in matrixAnimal before the path is drawn and rollMatrix is called.
     * The first-pair event fires only on the first increment of selectedPairCounter, and
     * completion is checked last, after the combo update.
     */
    public void setSelectedPairConnected(BoardFindPathResult result) {

        BlockAnimal bA1 = selectedPair.get(0);
        BlockAnimal bA2 = selectedPair.get(1);

        bA1.setConnected();
        bA2.setConnected();

        matrixValue[bA1.mRow][bA1.mCol] = MatrixNoneValue;
        matrixValue[bA2.mRow][bA2.mCol] = MatrixNoneValue;

        matrixAnimal[bA1.mRow][bA1.mCol] = null;
        matrixAnimal[bA2.mRow][bA2.mCol] = null;

        bA1.startConnectedAnimation();
        bA2.startConnectedAnimation();

        BoardDrawConnectedPathHelper.drawConnectedPath(this, bA1, bA2, result);

        BoardScrollHelper.rollMatrix(this);

        previousSelectedTime = Calendar.getInstance().getTimeInMillis();

        events.fireBoardAnimalOnSelectedPair();

        selectedPairCounter += 1;
        if (selectedPairCounter == 1) {
            events.fireBoardAnimalFirstPairSelected();
        }

        onSelectedPair();

        checkCombo();

        Events.playSound(Assets.matchSound);

        if (checkBoardIsComplete()) {
            events.fireBoardAnimalOnCompleteBoard();
        }
    }

    public void onSelectedPair() {

    }

    /**
     * Acts only once two blocks are held. A connection needs equal type values and two different
     * blocks. The selection is then cleared, and if no connection was made the second block goes
     * back in as the only selection: tapping A, then a mismatched B, leaves B ready to pair with
     * the next tap.
     */
    public void checkSelectedPairCanConnect() {
        if (selectedPair.size() >= 2) {
            BoardFindPathResult result = new BoardFindPathResult();
            BlockAnimal bA1 = selectedPair.get(0);
            BlockAnimal bA2 = selectedPair.get(1);

            if (bA2.value == bA1.value && bA1 != bA2) {
                result = BoardFindPathHelper.canConnect(this, bA1.mRow, bA1.mCol, bA2.mRow, bA2.mCol);
                if (result.canConnect) {
                    setSelectedPairConnected(result);
                }
            }

            clearSelectedOnSelectedPair();
            if (result.canConnect == false) {
                selectedPair.add(bA2);
            }

        }
    }

    /**
     * Builds the combo banner, a particle effect plus a scaled label, near the top-right of the
     * screen and hidden until showComboEffect; effectLayer must already exist.
     */
    public void initGroupComboEffect() {
        groupComboEffect = new Group();
        groupLabelComboCounter = new Group();
        labelComboCounter = GUI.createLabel(Assets.fontSaira, "", 0.7f);
        comboEffect = new ActorParticleEffect(Assets.comboEffect, false);
        groupComboEffect.setPosition(Config.WIDTH - 250, Config.HEIGHT - 30, Align.center);
        groupLabelComboCounter.setPosition(0, 0, Align.center);
        groupComboEffect.setSize(500, 100);

        groupLabelComboCounter.addActor(labelComboCounter);
        groupComboEffect.addActor(comboEffect);
        groupComboEffect.addActor(groupLabelComboCounter);
        groupComboEffect.setVisible(false);

        effectLayer.addActor(groupComboEffect);
    }

    /**
     * A match within ComboTickTime of the previous one raises comboCounter and plays combo sounds;
     * a longer gap restarts it at 1. Example: matches at 0 ms and 1500 ms give 2, and one more at
     * 4000 ms comes 2500 ms later, so the count resets to 1. The banner shows for every match,
     * including resets.
     */
    public void checkCombo() {
        currentSelectedTime = Calendar.getInstance().getTimeInMillis();
        if (currentSelectedTime - preSelectedTime <= ComboTickTime) {
            // is in combo
            comboCounter += 1;

            playComboSound();
            events.fireBoardAnimalOnCombo(comboCounter);
        } else {
            isInCombo = true;
            comboCounter = 1;
        }

        preSelectedTime = currentSelectedTime;

        showComboEffect();

    }

    /**
     * Only reached with comboCounter of 2 or more. Praise sounds at 3, 6, 8 and 10 play on top of
     * the per-count sound, so 3 plays both the good sound and combo2, and every count from 7 up
     * replays combo6.
     */
    public void playComboSound() {
        if (comboCounter == 10) {
            Events.playSound(Assets.effectPerfectSound);
        } else if (comboCounter == 8) {
            Events.playSound(Assets.effectAmazingSound);
        } else if (comboCounter == 6) {
            Events.playSound(Assets.effectGreatSound);
        } else if (comboCounter == 3) {
            Events.playSound(Assets.effectGoodSound);
        }

        switch (comboCounter) {
            case 2:
                Events.playSound(Assets.combo1Sound);
                break;
            case 3:
                Events.playSound(Assets.combo2Sound);
                break;
            case 4:
                Events.playSound(Assets.combo3Sound);
                break;
            case 5:
                Events.playSound(Assets.combo4Sound);
                break;
            case 6:
                Events.playSound(Assets.combo5Sound);
                break;
        }

        if (comboCounter >= 7) {
            Events.playSound(Assets.combo6Sound);
        }
    }

    /**
     * clearActions cancels the previous banner sequence, so a quick new match restarts the pop-in
     * and postpones the hide. The label grows over 0.15 s, holds for 1 s and shrinks over 0.15 s,
     * and then the whole group is hidden.
     */
    public void showComboEffect() {
        groupComboEffect.setVisible(true);
        labelComboCounter.setText("COMBO " + comboCounter);
        groupLabelComboCounter.setScale(0);
        groupLabelComboCounter.setOrigin(Align.center);
        groupLabelComboCounter.clearActions();

        final ActorParticleEffect f = comboEffect;

        groupLabelComboCounter.addAction(Actions.sequence(
                Actions.scaleTo(1.0f, 1.0f, 0.15f, Interpolation.swingOut),
                Actions.delay(1),
                Actions.scaleTo(0.0f, 0.0f, 0.15f, Interpolation.swingIn),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        groupComboEffect.setVisible(false);
                    }
                })
        ));

        f.start();

    }

    /**
     * Keeps matrixValue as it is when one was already supplied. Otherwise it builds a list of type
     * codes in pairs, so each code occurs an even number of times, then draws them at random into
     * the cells. Example: 8x8 with 10 animals gives 64 cells and numberPair (64/2)/10 = 3, so the
     * first loop yields 60 codes; the second loop adds 0,0 and 1,1 to reach 64 and stops. The list
     * covers every cell when rows*cols is even and numOfAnimals is at most rows*cols/2.
     */
    public void generateMatrixValue(int rows, int cols, int numOfAnimals) {
        this.rows = rows;
        this.cols = cols;
        if (matrixValue != null) return;

        int numberOfBlocks = rows * cols;
        matrixValue = new int[rows][];
        ArrayList<Integer> aArr = new ArrayList<Integer>();

        int numberPair = (numberOfBlocks / 2) / numOfAnimals;
        for (int i = 0; i < numOfAnimals; i++) {
            for (int k = 0; k < numberPair; k++) {
                // A pair is added only while two more codes still fit under numberOfBlocks.
                if (aArr.size() <= numberOfBlocks - 2) {
                    aArr.add(i);
                    aArr.add(i);
                }
            }
        }

        for (int i = 0; i < numberPair; i++) {
            for (int j = 0; j < numOfAnimals; j++) {
                if (aArr.size() <= numberOfBlocks - 2) {
                    aArr.add(j);
                    aArr.add(j);
                }
            }
        }

        // pick a random remaining value, retrying a few times to avoid repeating the previous one
        int currentBlock = -1, rndIndex = 0, maxRandomTry = 3, previousNumber = -1;
        for (int i = 0; i < rows; i++) {
            matrixValue[i] = new int[cols];
            for (int j = 0; j < cols; j++) {
                currentBlock = aArr.get(0);
                // If all maxRandomTry draws hit the previous cell's code, the last draw is kept,
                // so neighbours can still repeat; previousNumber carries across the end of each
                // row.
                for (int u = 0; u < maxRandomTry; u++) {
                    if (aArr.size() == 1) {
                        rndIndex = 0;
                    } else {
                        rndIndex = Util.getRandomNumberInRange(0, aArr.size() - 1);
                    }
                    currentBlock = aArr.get(rndIndex);

                    if (currentBlock != previousNumber) {
                        break;
                    }
                }
                previousNumber = currentBlock;
                aArr.remove(rndIndex);

                matrixValue[i][j] = currentBlock;
            }
        }
    }

    /**
     * Builds rows from the last index down, and empty cells get no actor; reIndexMatrixAnimal is
     * called once all actors are added.
     */
    public void generateMatrixAnimal() {
        midRow = rows / 2;
        midCol = cols / 2;
        centerX = Config.WIDTH / 2.0f;
        centerY = Config.HEIGHT / 2.0f;
        if (rows % 2 == 1) {
            centerY -= BlockAnimal.BlockHeight / 2.0f;
        }

        matrixAnimal = new BlockAnimal[rows][];
        for (int i = rows - 1; i >= 0; i--) {
            matrixAnimal[i] = new BlockAnimal[cols];
            for (int j = 0; j < cols; j++) {
                BlockAnimal blockAnimal = createBlockAnimal(i, j);
                matrixAnimal[i][j] = blockAnimal;
                if (matrixAnimal[i][j] != null) {
                    boardLayer.addActor(matrixAnimal[i][j]);
                }
            }
        }

        BoardHelper.reIndexMatrixAnimal(this);
    }

    /**
     * A scene2d actor has a single parent, so this moves the block out of boardLayer and draws it
     * above the other blocks.
     */
    public void showBlockAnimalToEffectLayer(BlockAnimal blockAnimal) {
        effectLayer.addActor(blockAnimal);
    }

    public void hideBlockAnimalFromEffectLayer(BlockAnimal blockAnimal) {
        effectLayer.removeActor(blockAnimal);
        boardLayer.addActor(blockAnimal);
        BoardHelper.reIndexMatrixAnimal(this);
    }

    /**
     * Returns null for empty cells. The block starts 200 px above the screen, jumps at once to
     * 50–400 px below its cell (moveTo without a duration is instant), then swings up into place
     * over 1 s. The handlers link tapping to selectedPair and move the block between layers.
     */
    public BlockAnimal createBlockAnimal(int i, int j) {
        if (matrixValue[i][j] == MatrixNoneValue) return null;

        final BlockAnimal blockAnimal = BlockAnimal.createBlockAnimal(matrixValue[i][j], i, j);
        Cell cell = BoardHelper.getBlockPositionByRowCol(this, i, j);
        x = cell.x;
        y = cell.y;
        blockAnimal.setPosition(x, Config.HEIGHT + 200, Align.center);
        blockAnimal.addAction(
                Actions.sequence(
                        Actions.delay(0f),
                        Actions.moveTo(x, y - Util.getRandomNumberInRange(50, 400)),
                        Actions.moveTo(x, y, 1f, Interpolation.swing)
                )
        );

        blockAnimal.setSelectedEvent(new RunnableAction() {
            @Override
            public void run() {
                selectedPair.add(blockAnimal);
                showBlockAnimalToEffectLayer(blockAnimal);
                checkSelectedPairCanConnect();
                Events.playSound(Assets.pickSound);
            }
        });

        blockAnimal.setOnUnSelectedEvent(new RunnableAction() {
            @Override
            public void run() {
                selectedPair.remove(blockAnimal);
                hideBlockAnimalFromEffectLayer(blockAnimal);
                Util.printMatrixZIndex(matrixAnimal, rows, cols);
            }
        });

        blockAnimal.onConnectedAnimation = new RunnableAction() {
            @Override
            public void run() {
                effectLayer.addActor(blockAnimal);
            }
        };

        return blockAnimal;
    }

    /**
     * True only when every cell is MatrixNoneValue; it returns false at the first filled cell. A
     * board with 0 rows counts as complete.
     */
    public boolean checkBoardIsComplete() {
        boolean result = true;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (matrixValue[i][j] != MatrixNoneValue) return false;
            }
        }
        return result;
    }

    /**
     * Highlights a connectable pair and leaves it in selectedPair; with Config.BOARD_TEST_HINT
     * set, the pair is matched at once instead. Nothing happens when no pair exists.
     */
    public void hintAPair() {
        clearSelectedOnSelectedPair();
        BoardHelperResult result = BoardHelper.find2BlockCanConnect(this);
        if (result.exist2BlockCanConnect) {
            result.startBlock.showSelectedEffect();
            result.endBlock.showSelectedEffect();

            selectedPair.add(result.startBlock);
            selectedPair.add(result.endBlock);
            if (Config.BOARD_TEST_HINT) {
                setSelectedPairConnected(result.findPathResult);
                clearSelectedOnSelectedPair();
            } else {
                events.fireBoardAnimalOnCompleteHintHelp();
            }
        }
    }

    public void reShape() {
        clearSelectedOnSelectedPair();
        BoardHelper.reShapeBoardAnimal(this);
        events.fireBoardAnimalOnCompleteReShapeHelp();
    }

    /**
     * Saved state from the second constructor; it stays null when the board is built from sizes
     * alone.
     */
    public PlayingData playingData;
}
