package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

/**
 * Runnable action that carries the GroupLeaderboardTag it belongs to, so a handler can reach the
 * tag.
 */
public class GroupLeaderboardTagOnChangeEvent extends RunnableAction {
    public GroupLeaderboardTag groupLeaderboardTag;

    public GroupLeaderboardTagOnChangeEvent(GroupLeaderboardTag groupLeaderboardTag) {
        this.groupLeaderboardTag = groupLeaderboardTag;
    }
}
