/*
 * Told when the selected leaderboard tag changes, with its name.
 */
package core.sdk.leaderboard.ui.events;

public interface IEventGroupLeaderboardTags {
    void fireGroupLeaderboardTagsTagChange(String currentRequestTagName);
}
