/*
 * Base group that can show a LOADING row and swap it for a TRY AGAIN LATER row, both built once
 * per instance from the user-row texture at 600 by 100.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;

import core.classes.GUI;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;

public class GroupLeaderboardLoading extends Group {
    /**
     * Built in field initializers, which run before any subclass constructor body, so the
     * leaderboard resource atlas must already be loaded.
     */
    Group imgLoading = GUI.createButton(LeaderboardResource.getInstance().textureAtlas.findRegion(LeaderboardResourceName.table_user_row.name()), "LOADING...",  600,  100,  LeaderboardConfig.FONT_TEXT, 0.7f, 0, 0);
    Group imgLoadingFail = GUI.createButton(LeaderboardResource.getInstance().textureAtlas.findRegion(LeaderboardResourceName.table_user_row.name()), "TRY AGAIN LATER T_T",  600,  100,  LeaderboardConfig.FONT_TEXT, 0.7f, 0, 0);

    public GroupLeaderboardLoading() {}

    public void showLoading() {
        addActor(imgLoading);
    }

    public void hideLoading() {
        removeActor(imgLoading);
    }

    public void showLoadingFail() {
        // Removing the loading row first makes the failure row replace it instead of stacking on
        // top.
        removeActor(imgLoading);
        addActor(imgLoadingFail);
    }
}
