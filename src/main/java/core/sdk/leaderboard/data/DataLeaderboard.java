/*
 * Holds one leaderboard reply: the ranked rows and the viewing user. getSample builds an offline
 * board of 100 users whose rank and score both equal their position, from 1 to 100, and installs
 * it as the shared board.
 */
package core.sdk.leaderboard.data;

import core.sdk.leaderboard.LeaderboardData;

import java.util.ArrayList;

public class DataLeaderboard {
    public ArrayList<UserLeaderboard> leaderboard = new ArrayList<UserLeaderboard>();
    public User user = new User();

    public static DataLeaderboard getSample() {
        DataLeaderboard leaderboard = new DataLeaderboard();
        for (int i = 0; i < 100; i++) {
            final int idx = i+1;
            User user = new User() {
                {
                    rank = idx;
                    name = "guest_" + idx;
                    token = "token_" + idx;
                    score = idx + 0d;
                }
            };
            UserLeaderboard userLeaderboard = new UserLeaderboard(user);
            leaderboard.leaderboard.add(userLeaderboard);
        }
        // The current user is the same object as row 0, so setting the flag also marks that row.
        leaderboard.user = leaderboard.leaderboard.get(0).user;
        leaderboard.user.isCurrentUser = true;

        LeaderboardData.dataLeaderboard = leaderboard;
        return leaderboard;
    }
}
