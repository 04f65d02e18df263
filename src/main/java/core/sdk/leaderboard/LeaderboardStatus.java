package core.sdk.leaderboard;

import core.DataStorage;

/**
 * Saved: whether the player has named themself on the leaderboard yet.
 */
public class LeaderboardStatus {
    static LeaderboardStatus instance;
    public boolean isEditedUserName = false;

    public static LeaderboardStatus getInstance() {
        if (instance == null)
            instance = DataStorage.loadData(LeaderboardStatus.class);
        return instance;
    }

    public void setIsEditedUserName() {
        isEditedUserName = true;
        DataStorage.saveData(this, LeaderboardStatus.class);
    }
}
