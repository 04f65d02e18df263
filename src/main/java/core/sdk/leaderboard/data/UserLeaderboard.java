package core.sdk.leaderboard.data;

/**
 * One row of a board.
 */
public class UserLeaderboard {
    public User user;

    public UserLeaderboard() {
    }

    public UserLeaderboard(User user) {
        this.user = user;
    }
}
