/*
 * Stacks two tags, score above combo, to the left of the table centre, and makes them behave as a
 * radio pair. Score starts selected. Clicking either tag selects it, deselects the other and
 * reports the matching board constant through the events interface.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboardTags;

public class GroupLeaderboardTags extends Group {
    public GroupLeaderboardTag tagScore;
    public GroupLeaderboardTag tagCombo;

    public IEventGroupLeaderboardTags events;

    public GroupLeaderboardTags(IEventGroupLeaderboardTags events) {
        this.events = events;
        init();
    }

    public void init() {
        setPosition(Config.CENTER.x - LeaderboardConfig.TABLE_ROW_SIZE.x * 1.2f/2, Config.CENTER.y + 120, Align.center);

        tagScore = new GroupLeaderboardTag(LeaderboardConfig.TAG_TEXT_SCORE);
        // Each tag is offset by half the tag image height plus one unit, leaving a two-unit gap at
        // the group origin. For example, a height of 100 puts score at y 51 and combo at y -51.
        tagScore.setPosition(0, tagScore.imgTagSelected.getHeight()/2 + 1, Align.center);

        tagCombo = new GroupLeaderboardTag(LeaderboardConfig.TAG_TEXT_COMBO);
        tagCombo.setPosition(0, -tagScore.imgTagSelected.getHeight()/2  - 1, Align.center);

        // This runs before the handlers are set, so it only moves the tag and no tag-change event
        // fires at startup.
        initSelectedTag();


        tagScore.setOnChange(new GroupLeaderboardTagOnChangeEvent(tagScore) {
            @Override
            public void run() {
                tagScore.setSelected(true);
                tagCombo.setSelected(false);

                // Fires even when score was already selected, so the receiver can get repeated
                // events for the same board.
                events.fireGroupLeaderboardTagsTagChange(LeaderboardConfig.GAME_LEADERBOARD_SCORE);
            }
        });


        tagCombo.setOnChange(new GroupLeaderboardTagOnChangeEvent(tagCombo) {
            @Override
            public void run() {
                tagScore.setSelected(false);
                tagCombo.setSelected(true);

                events.fireGroupLeaderboardTagsTagChange(LeaderboardConfig.GAME_LEADERBOARD_COMBO);
            }
        });

        addActor(tagScore);
        addActor(tagCombo);
    }

    public void initSelectedTag() {
        tagScore.setSelected(true);
    }
}
