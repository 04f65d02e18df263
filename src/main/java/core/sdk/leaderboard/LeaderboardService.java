/*
 * Static front over UserService for callers outside the services package. Score and name updates
 * pass straight through. getLeaderboardUser chains two steps: it first makes sure the device has a
 * user, then fetches the board for the given tag. A failure at either step goes to the same fail
 * callback.
 */
package core.sdk.leaderboard;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import core.sdk.leaderboard.services.UserService;

public class LeaderboardService {
     public static void getUserOfDevice() {
         UserService.getUserOfDevice();
     }
    public static void getUserOfDevice(RunnableAction runnableActionSuccess, RunnableAction runnableActionFail) {
        UserService.getUserOfDevice(runnableActionSuccess, runnableActionFail);
    }

    /**
     * The tag is stored in the shared LeaderboardData before the update. It is later read when the
     * score URL is built.
     */
    public static void updateCurrentUserScore(final Double score, String requestTagName) {
        LeaderboardData.requestTagName = requestTagName;
        UserService.updateScore(score);
    }
    public static void updateCurrentUserName(final String name) {
        UserService.updateUserInfo(name);
    }
    /**
     * Either callback may be null and is then skipped. If a stored user with a token already
     * exists, the board request starts within this call; otherwise it waits for the new-user
     * reply. Both outcomes are delivered later on the render thread.
     */
    public static void getLeaderboardUser(RunnableAction runnableActionSuccess, RunnableAction runnableActionFail, String tagName) {
        UserService.getUserOfDevice(new RunnableAction() {
            @Override
            public void run() {
                UserService.getListUserLeaderboard(new RunnableAction(){
                    @Override
                    public void run() {
                        if(runnableActionSuccess != null) runnableActionSuccess.run();
                    }
                },new RunnableAction(){
                    @Override
                    public void run() {
                        if(runnableActionFail != null) runnableActionFail.run();
                    }
                }, tagName);
            }
        }, new RunnableAction() {
            @Override
            public void run() {
                if(runnableActionFail != null) runnableActionFail.run();
            }
        });
    }
}
