/*
 * Plays the board game through its real screens. Each test boots to home, opens the first title
 * and waits out the 4.5 s ready-go before tapping tiles. matchAPair asks BoardHelper for a pair
 * that can be joined and taps both ends; clearBoard repeats this until checkBoardIsComplete, so
 * the win, tutorial and restart tests all empty a board the same way. playLevel jumps to a given
 * title and level through the static position in PlayingData. Scores, hint counts, timers and
 * empty cells are read from PlayingData and the board's matrix.
 */
package com.game.screens;

import com.game.GameTestBase;
import com.game.classes.objects.BlockAnimal;
import com.game.classes.objects.BoardAnimal;
import com.game.classes.objects.BoardHelper;
import com.game.classes.objects.BoardHelperResult;
import com.game.classes.tutorialgroups.GroupTutorialBoard;
import com.game.data.GameData;
import com.game.data.PlayingData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayJobsTest extends GameTestBase {
    static PlayingData data() {
        return GameData.getInstance().playingData;
    }

    /**
     * Home, play, the first title: the first level once ready-go has ended.
     */
    static PlayingScreen playFirstTitle() {
        HomeScreen home = bootHome();
        click(home.btnOffline);
        SelectModeScreen select = (SelectModeScreen) screen();
        click(select.groupItems.get(0));
        // 4.5 s covers the ready-go, and the same wait follows every level start in these tests.
        advance(4.5f);
        return (PlayingScreen) screen();
    }

    /**
     * Taps the first pair that the rules can join, as a player would. False when there is none.
     */
    static boolean matchAPair(BoardAnimal board) {
        return gdx(() -> {
            // Drops any half-made selection first, so the two taps below form a single pair.
            board.clearSelectedOnSelectedPair();
            BoardHelperResult pair = BoardHelper.find2BlockCanConnect(board);
            // Returns false without tapping when no pair can be joined; clearBoard answers that
            // with a one-second wait.
            if (!pair.exist2BlockCanConnect) return false;
            tap(pair.startBlock);
            tap(pair.endBlock);
            return true;
        });
    }

    /**
     * Matches pairs until the board is empty, a frame or two apart, as the rows re-index after a
     * roll on the next frames.
     */
    static void clearBoard(BoardAnimal board) {
        // The limit of 200 rounds stops a stuck board from looping forever, and the assert after
        // the loop then fails.
        for (int i = 0; i < 200 && !gdx(board::checkBoardIsComplete); i++) {
            advance(matchAPair(board) ? 0.1f : 1);
        }
        assertTrue(gdx(board::checkBoardIsComplete));
    }

    static int emptyCells(BoardAnimal board) {
        return gdx(() -> {
            // Counts cells holding MatrixNoneValue, the value left where a tile has been removed.
            int empty = 0;
            for (int[] row : board.matrixValue)
                for (int value : row) if (value == BoardAnimal.MatrixNoneValue) empty++;
            return empty;
        });
    }

    @Test
    public void tutorialStepsThroughItsImagesClearsItsBoardThenPlaysTheFirstGame() {
        boot();
        // Boot opens the language selector, and Done leads on to the tutorial.
        click(((LanguageSelectorScreen) screen()).groupLanguageSelector.btnDone);
        TutorialScreen tutorial = (TutorialScreen) screen();
        GroupTutorialBoard board = field(tutorial, "groupTutorialBoard");
        // Four taps on next step through the tutorial images before its board can be played.
        for (int step = 0; step < 4; step++) click(field(board, "btnNextProcess"));
        advance(1.5f);
        clearBoard(board);
        advance(0.5f);
        // completeTutorial is read from the tutorial board and its play-next button is tapped,
        // which opens the first game and marks the tutorial as done.
        click(field(field(board, "completeTutorial"), "btnPlayNext"));
        assertTrue(screen() instanceof PlayingScreen);
        assertTrue(gdx(() -> GameData.getInstance().settingsData.isCompleteTutorial));
    }

    @Test
    public void selectModePlaysAnUnlockedTitleFromItsFirstLevelAndNotALockedOne() {
        HomeScreen home = bootHome();
        click(home.btnOffline);
        SelectModeScreen select = (SelectModeScreen) screen();
        // The second title is locked at the start, so tapping it keeps the mode screen open.
        click(select.groupItems.get(1));
        assertTrue(screen() instanceof SelectModeScreen);
        click(select.groupItems.get(0));
        assertTrue(screen() instanceof PlayingScreen);
        // The unlocked first title starts at title 1, level 1.
        assertEquals(1, PlayingData.currentTitleLevel);
        assertEquals(1, PlayingData.currentLevel);
    }

    @Test
    public void equalTilesJoinedByAPathVanishAndScoreWithCombosOthersStay() {
        PlayingScreen play = playFirstTitle();
        BoardAnimal board = play.groupBoard;
        gdx(() -> {
            // Taps the first tile and then the first tile with a different value. Unlike tiles do
            // not join, so every cell stays filled.
            BlockAnimal first = null, other = null;
            for (BlockAnimal[] row : board.matrixAnimal)
                for (BlockAnimal block : row) {
                    if (first == null) first = block;
                    else if (other == null && !block.value.equals(first.value)) other = block;
                }
            tap(first);
            tap(other);
        });
        assertEquals(0, emptyCells(board));
        // The first joined pair leaves 2 empty cells and scores 100.
        assertTrue(matchAPair(board));
        assertEquals(2, emptyCells(board));
        assertEquals(100, data().score);
        assertTrue(matchAPair(board));
        // A second match in a row adds 300, for 400 in all, and the test name puts the extra down
        // to the combo.
        assertEquals(100 + 100 + 200, data().score);
    }

    @Test
    public void hintAndReshapeCountDownAndAnAdGivesOneOfEachWhenNoneAreLeft() {
        PlayingScreen play = playFirstTitle();
        int hints = data().currentHintRemain, reshapes = data().currentReShapeRemain;
        // Reshape and hint each spend one. The hint leaves its two tiles selected and turns the
        // hint counter's circle red.
        click(play.groupFunctionalButtons.groupReShape);
        click(play.groupFunctionalButtons.groupHint);
        assertEquals(hints - 1, data().currentHintRemain);
        assertEquals(reshapes - 1, data().currentReShapeRemain);
        assertEquals(2, (int) gdx(() -> play.groupBoard.selectedPair.size()));
        assertEquals(com.badlogic.gdx.graphics.Color.RED, gdx(() -> ((com.badlogic.gdx.scenes.scene2d.Actor) field(play.groupFunctionalButtons.btnHintCounter, "imgCircle")).getColor()));

        // With both counts at zero, tapping hint opens the get-more dialog, and watching its video
        // gives back one hint and one reshape.
        gdx(() -> data().setHintAndReShape(0, 0));
        click(play.groupFunctionalButtons.groupHint);
        assertTrue(gdx(() -> play.groupDialogGetMoreFunctional.isVisible()));
        click(play.groupDialogGetMoreFunctional.btnVideo);
        waitFor("one hint and one reshape", () -> data().currentHintRemain == 1 && data().currentReShapeRemain == 1);
    }

    @Test
    public void timerOffersMoreTimeByAnAdThenEndsInTheFailerDialog() {
        PlayingScreen play = playFirstTitle();
        assertTrue(matchAPair(play.groupBoard));
        long total = gdx(() -> data().timerTotalTick);
        // Takes away all but 25 s of the level's time, which brings up the more-time offer.
        gdx(() -> play.groupTimerCountDown.addMoreTime(-(total - 25000)));
        waitFor("the more-time offer", () -> play.groupDialogGetMoreTime.isVisible());
        click(field(play.groupDialogGetMoreTime, "btnYes"));
        // timerDeltaTick counts elapsed milliseconds, so total minus it is the time left. The wait
        // ends once more than 60000 ms remain.
        waitFor("60 s more", () -> total - play.groupTimerCountDown.timerDeltaTick > 60000);

        advance(3);
        // Taking away ten times the total leaves no time even with the extra minute, so the failer
        // dialog opens.
        gdx(() -> play.groupTimerCountDown.addMoreTime(-10 * total));
        waitFor("the failer", () -> play.groupFailer.isVisible());
        // Play again hides the failer and, after the ready-go, deals a full board with no empty
        // cells.
        click(field(play.groupFailer, "btnPlayAgain"));
        assertFalse(gdx(() -> play.groupFailer.isVisible()));
        advance(4.5f);
        assertEquals(0, emptyCells(((PlayingScreen) screen()).groupBoard));
    }

    @Test
    public void pauseResumesByContinueOrCloseStartsANewGameTogglesSoundAndMusicAndGoesHome() {
        PlayingScreen play = playFirstTitle();
        assertTrue(matchAPair(play.groupBoard));
        click(play.groupFunctionalButtons.btnPause);
        click(play.groupPause.btnDone);
        // After Done the timer runs again, so 300 ms of real sleep must raise timerDeltaTick.
        long closedAt = gdx(() -> play.groupTimerCountDown.timerDeltaTick);
        sleep(300);
        assertTrue(gdx(() -> play.groupTimerCountDown.timerDeltaTick) > closedAt);

        click(play.groupFunctionalButtons.btnPause);
        assertTrue(gdx(() -> play.groupPause.isVisible()));
        // In the pause settings, btnSoundOn and btnEffectOn turn music and effects off with one
        // tap each.
        click(field(play.groupPause.groupSettings, "btnSoundOn"));
        click(field(play.groupPause.groupSettings, "btnEffectOn"));
        assertFalse(gdx(() -> GameData.getInstance().settingsData.isBackgroundSoundOn));
        assertFalse(gdx(() -> GameData.getInstance().settingsData.isEffectSoundOn));
        click(field(play.groupPause, "btnResume"));
        assertFalse(gdx(() -> play.groupPause.isVisible()));

        assertTrue(matchAPair(play.groupBoard));
        // By now the level's elapsed time is above zero. New game sets both tick counts back to
        // zero.
        assertTrue(gdx(() -> data().timerDeltaTick) > 0);
        click(play.groupFunctionalButtons.btnPause);
        click(play.groupPause.btnNewGame);
        assertEquals(0, (long) gdx(() -> data().timerDeltaTick));
        assertEquals(0, (long) gdx(() -> play.groupTimerCountDown.preTimerDeltaTick));
        advance(4.5f);

        click(play.groupFunctionalButtons.btnPause);
        // Home in the pause settings leaves the level for the home screen.
        click(field(play.groupPause.groupSettings, "btnHome"));
        assertTrue(screen() instanceof HomeScreen);
    }

    @Test
    public void winningALevelGoesToTheNextThenTheTitleUpThenFinishAll() {
        PlayingScreen play = playFirstTitle();
        winAndGoOn(play);
        // Clearing level 1 and tapping play next moves on to level 2.
        assertEquals(2, PlayingData.currentLevel);

        // Winning level 5 of title 1 shows the title-up dialog, moves to title 2 and unlocks it.
        playLevel(play, 1, 5);
        winAndGoOn(play);
        assertTrue(gdx(() -> play.groupTitleUp.isVisible()));
        assertEquals(2, PlayingData.currentTitleLevel);
        assertTrue(gdx(() -> data().globalTitleUnlockeds[2]));
        click(label(play.groupTitleUp, "Next"));
        advance(4.5f);
        // Next starts title 2. After its ready-go a rating prompt appears, and the test dismisses
        // it with its "No, thanks" label.
        click(label(play.groupSuggestRating, "No, thanks"));
        advance(0.5f);
        assertFalse(gdx(() -> play.groupTitleUp.isVisible()));
        assertFalse(gdx(() -> play.groupSuggestRating.isVisible()));

        // Winning title 7, level 30 opens the finish-all dialog.
        playLevel(play, 7, 30);
        winAndGoOn(play);
        assertTrue(gdx(() -> play.groupFinishAll.isVisible()));
    }

    static void playLevel(PlayingScreen play, int title, int level) {
        gdx(() -> {
            // The static position is set first. checkTitleData and updateCurrentLevelData then
            // load the data for it, and startNewLevel deals the board last.
            PlayingData.currentTitleLevel = title;
            PlayingData.currentLevel = level;
            data().checkTitleData();
            data().updateCurrentLevelData();
            play.startNewLevel();
        });
        advance(4.5f);
    }

    static void winAndGoOn(PlayingScreen play) {
        clearBoard(play.groupBoard);
        // The winner dialog appears some time after the board empties, so the test waits for it.
        waitFor("the winner", () -> play.groupWinner.isVisible());
        click(field(play.groupWinner, "btnPlayNext"));
    }

    @Test
    public void anUnfinishedGameContinuesAfterARestartAtItsTitleAndLevel() {
        PlayingScreen play = playFirstTitle();
        playLevel(play, 2, 2);
        winAndGoOn(play);
        // Title 2, level 3, after its ready-go.
        advance(4.5f);
        int hints = data().currentHintRemain;
        // Two pairs, taken again where a tap lands before the rows have settled, as clearBoard does.
        for (int i = 0; i < 10 && emptyCells(play.groupBoard) < 4; i++) {
            matchAPair(play.groupBoard);
            advance(0.1f);
        }
        // Going home in the middle of the level leaves the game unfinished.
        click(play.groupFunctionalButtons.btnPause);
        click(field(play.groupPause.groupSettings, "btnHome"));

        gdx(() -> {
            // Dropping the GameData instance and resetting the static position to 1/1 imitates a
            // restart. The resumed position then has to come from saved data.
            GameData.instance = null;
            PlayingData.currentTitleLevel = PlayingData.currentLevel = 1;
        });
        HomeScreen home = bootHome();
        click(home.btnOffline);
        // Because a game was left unfinished, the play button asks whether to continue it.
        assertTrue(gdx(() -> home.groupDialogPlayPrevious.isVisible()));
        advance(0.5f);
        click(field(home.groupDialogPlayPrevious, "btnContinue"));
        PlayingScreen again = (PlayingScreen) screen();
        advance(4.5f);
        // Continue resumes title 2, level 3 with its 4 removed cells and the hint count it had
        // before.
        assertEquals(2, PlayingData.currentTitleLevel);
        assertEquals(3, PlayingData.currentLevel);
        assertEquals(4, emptyCells(again.groupBoard));
        assertEquals(hints, data().currentHintRemain);
        winAndGoOn(again);
        // The resumed level can be won like any other, which moves on to level 4.
        assertEquals(4, PlayingData.currentLevel);
    }
}
