package core.sdk.leaderboard;

import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.User;

/**
 * The device's user, the last board fetched and the board tag of the last request.
 */
public class LeaderboardData {
    public static User currentUser;
    public static DataLeaderboard dataLeaderboard;
    public static String requestTagName;
}
