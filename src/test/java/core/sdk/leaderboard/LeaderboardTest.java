/*
 * Exercises the leaderboard against its service. A first visit asks for a player name, and after a
 * score is sent the combo and score tabs each reload the board. The user service creates a device
 * user and reuses it when asked again, while a request to an unreachable URL ends in its fail
 * callback. The callbacks are RunnableActions, which action builds from plain Runnables.
 */
package core.sdk.leaderboard;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.GameTestBase;
import com.game.data.GameData;
import com.game.screens.HomeScreen;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

import core.sdk.leaderboard.services.UserService;
import core.sdk.leaderboard.ui.LeaderboardScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LeaderboardTest extends GameTestBase {
    /**
     * Wraps a Runnable in a RunnableAction by overriding run, so service callbacks can run test
     * code.
     */
    static RunnableAction action(Runnable runnable) {
        return new RunnableAction() {
            @Override
            public void run() {
                runnable.run();
            }
        };
    }

    @Test
    public void firstVisitNamesThePlayerThenTheBoardsRankTheSentScores() {
        HomeScreen home = bootHome();
        // Clearing the status instance makes this visit count as the first, so the name editor
        // opens.
        gdx(() -> LeaderboardStatus.instance = null);
        click(home.btnLeaderboard);
        LeaderboardScreen board = (LeaderboardScreen) screen();
        waitFor("the name editor", () -> board.groupEditUserInfo != null && board.groupEditUserInfo.isVisible());
        TextField name = field(board.groupEditUserInfo, "textField");
        gdx(() -> name.setText("Lan"));
        // Child 3 of the editor is tapped as its confirm button.
        click(gdx(() -> board.groupEditUserInfo.getChild(3)));
        waitFor("the score board", () -> board.groupLeaderboardTable != null);
        assertTrue(LeaderboardStatus.getInstance().isEditedUserName);
        assertEquals("Lan", LeaderboardData.dataLeaderboard.user.name);
        // Once the name is saved, the screen's stage holds three top-level actors.
        assertEquals(3, (int) gdx(() -> board.stage.getActors().size));

        // Sets score 700 and combo 4, then sleeps half a second before the tabs reload the board.
        gdx(() -> GameData.getInstance().playingData.changeScore(700, 4));
        sleep(500);
        click(board.groupLeaderboardTags.tagCombo.groupSelected);
        // The combo tab's board has one entry, the player, with combo 4 as the score.
        waitFor("the combo board", () -> LeaderboardData.dataLeaderboard.leaderboard.size() == 1);
        assertEquals(4, LeaderboardData.dataLeaderboard.user.score, 0);
        click(board.groupLeaderboardTags.tagScore.groupSelected);
        waitFor("the score board", () -> LeaderboardData.dataLeaderboard.user.score == 700);
        // On the score tab, 700 ranks first under the name "Lan".
        assertEquals(1, (int) LeaderboardData.dataLeaderboard.user.rank);
        assertEquals("Lan", LeaderboardData.dataLeaderboard.leaderboard.get(0).user.name);
    }

    @Test
    public void theDeviceUserIsSavedAndReusedAndAFailedCallReachesTheFailCallback() {
        boot();
        // The first call creates a device user, and the wait ends once that user has a token.
        gdx(() -> UserService.getUserOfDevice());
        waitFor("a new user", () -> LeaderboardData.currentUser != null && LeaderboardData.currentUser.token != null);
        String token = LeaderboardData.currentUser.token;

        // With the in-memory user cleared, the second call runs its success action before gdx
        // returns and loads the same token, so the user is reused rather than created again.
        gdx(() -> LeaderboardData.currentUser = null);
        AtomicBoolean reused = new AtomicBoolean();
        gdx(() -> UserService.getUserOfDevice(action(() -> reused.set(true)), null));
        assertTrue(reused.get());
        assertEquals(token, LeaderboardData.currentUser.token);

        AtomicBoolean failed = new AtomicBoolean();
        gdx(() -> {
            // Pointing the service URL at localhost port 1 makes the request fail, so only the
            // fail action should run; the success action would throw.
            LeaderboardConfig.SERVICE_URL = "http://localhost:1";
            LeaderboardService.getLeaderboardUser(action(() -> fail()), action(() -> failed.set(true)), LeaderboardConfig.GAME_LEADERBOARD_SCORE);
        });
        waitFor("the fail callback", failed::get);
    }

    /**
     * Thrown from a callback that must not run.
     */
    static void fail() {
        throw new AssertionError("the call should have failed");
    }
}
