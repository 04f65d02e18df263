package core.sdk.leaderboard.data;

/**
 * Answer of GET /user and /user/score: data.user is the user with its token and rank.
 */
public class ResponseDataUser {
    public DataLeaderboard data;
}
