package core.sdk.leaderboard.data;

/**
 * Answer of GET /leaderboard: the ranked rows and the asking user.
 */
public class ResponseDataLeaderboard {
    public DataLeaderboard data;
}
