/*
 * Builds the leaderboard view: a vertically scrolling list of ranked user rows taken from the
 * shared leaderboard data, plus a fixed row for the current user below it. Construction runs init
 * once. init centres the group on screen, fills the table for the board named by
 * currentRequestTagName, then adds the current-user row, whose click runs onUserRowClick. Each row
 * picks its background by whether it is the current user or ranked one to three, and only ranks
 * above three show a rank number. The tag is read only while building, so showing another board
 * needs a new instance.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.classes.GUI;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.data.User;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;

public class GroupLeaderboardTable extends Group {
    /**
     * Compared by reference (==) with the config constants, so only those exact constant strings
     * select the combo filter or the empty score symbol.
     */
    public String currentRequestTagName = LeaderboardConfig.GAME_LEADERBOARD_SCORE;

    // --- EVENT ----
    public RunnableAction onTagChange;
    public RunnableAction onUserRowClick;

    public GroupLeaderboardTable() {
        init();
    }

    public GroupLeaderboardTable(String currentRequestTagName) {
        this.currentRequestTagName = currentRequestTagName;

        this.onTagChange = new RunnableAction() {
            @Override
            public void run() {

            }
        };
        // Both events start as the same no-op action, and either setter replaces one of them
        // independently.
        this.onUserRowClick = onTagChange;

        init();
    }

    public void setOnTagChange(RunnableAction onTagChange) {
        this.onTagChange = onTagChange;
    }

    public void setOnUserRowClick(RunnableAction onUserRowClick) {
        this.onUserRowClick = onUserRowClick;
    }


    public void init() {
        setPosition(Config.WIDTH/2.0f, Config.HEIGHT/2.0f, Align.center);

        initImages();

        initTable();

        initCurrentUserRow();
    }

    public void initCurrentUserRow() {
        // Marks the shared data's own user as current, which getImgTableRow uses to pick the
        // highlighted background.
        User user = LeaderboardData.dataLeaderboard.user;

        user.isCurrentUser = true;

        Group group = createRow(user);
        // Placed at a fixed offset below the group centre, outside the scroll pane, so it stays in
        // place while the list scrolls.
        group.setPosition(0, -148, Align.center);

        addActor(group);

        group.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The field is read at click time, so a callback set after construction still
                // takes effect.
                onUserRowClick.run();
            }
        });

    }

    public void initImages() {

    }

    public Image getImgTableRow(User user) {
         // The current-user check comes first, so the player's own row keeps the user-row
         // background even when it is ranked 1 to 3.
         if(user.isCurrentUser) {
            return  LeaderboardResource.getInstance().createImage(LeaderboardResourceName.table_user_row);
        } else if(user.rank == 1) {
            return  LeaderboardResource.getInstance().createImage(LeaderboardResourceName.table_row_top1);
        } else if(user.rank == 2) {
            return  LeaderboardResource.getInstance().createImage(LeaderboardResourceName.table_row_top2);
        } else if(user.rank == 3) {
            return  LeaderboardResource.getInstance().createImage(LeaderboardResourceName.table_row_top3);
         } else  {
    return  LeaderboardResource.getInstance().createImage(LeaderboardResourceName.table_row);
        }
    }

    public Image getSymbol() {
        // The score board gets an empty Image and every other board gets a star.
        if(currentRequestTagName == LeaderboardConfig.GAME_LEADERBOARD_SCORE) return new Image();
        return  LeaderboardResource.getInstance().createImage(LeaderboardResourceName.star);
    }

    public Group createRow(User user) {
        Group group = new Group();

        Image imgTableRow = getImgTableRow(user);
        imgTableRow.setOrigin(Align.center);
        imgTableRow.setSize( LeaderboardConfig.TABLE_ROW_SIZE.x,  LeaderboardConfig.TABLE_ROW_SIZE.y);
        imgTableRow.setPosition(0, 0);
        group.addActor(imgTableRow);

        Label userName = GUI.createLabel( LeaderboardConfig.FONT_TEXT, user.name, Color.WHITE, Config.FONT_SCALE);
        userName.setOrigin(Align.center);
        userName.setWidth(LeaderboardConfig.TABLE_ROW_SIZE.x);
        userName.setPosition(LeaderboardConfig.TABLE_ROW_SIZE.x/2 + 170, 30, Align.center);
        userName.setAlignment(Align.left);
        userName.setWrap(true);
        group.addActor(userName);


        Label textScore = GUI.createLabel( LeaderboardConfig.FONT_TEXT, String.valueOf(user.score.intValue()), Color.WHITE, Config.FONT_SCALE);
        textScore.setOrigin(Align.center);
        textScore.setWidth(LeaderboardConfig.TABLE_ROW_SIZE.x);
        textScore.setAlignment(Align.right);
        textScore.setWrap(true);
        group.addActor(textScore);

        // Ranks 1 to 3 get no number label; their backgrounds from getImgTableRow set them apart
        // instead.
        if(user.rank > 3) {
            Label rank = GUI.createLabel( LeaderboardConfig.FONT_TEXT, String.valueOf(user.rank.intValue()), Color.WHITE, Config.FONT_SCALE);
            rank.setOrigin(Align.center);
            rank.setWidth(LeaderboardConfig.TABLE_ROW_SIZE.x);

            if(!user.isCurrentUser) {
                rank.setPosition(LeaderboardConfig.TABLE_ROW_SIZE.x/2 + 20, 40, Align.center);
            } else {
                rank.setPosition(LeaderboardConfig.TABLE_ROW_SIZE.x/2 + 20, 40, Align.center);
            }

            rank.setAlignment(Align.left);
            rank.setWrap(true);
            group.addActor(rank);
        }

        group.setPosition(0, 0, Align.center);

        // The group is 1.1 row heights tall, so rows stacked in the table are separated by a tenth
        // of a row.
        group.setSize( LeaderboardConfig.TABLE_ROW_SIZE.x,  LeaderboardConfig.TABLE_ROW_SIZE.y * 1.1f);

        return group;
    }


    public void initTable() {
        Table table = new Table();

        // Ranks count only the entries kept after filtering. For example, on the combo board, if
        // the second entry scores 151 and is skipped, the third entry gets rank 2.
        int rank = 1;
        for (int i = 0; i < LeaderboardData.dataLeaderboard.leaderboard.size(); i++) {
            User user = LeaderboardData.dataLeaderboard.leaderboard.get(i).user;

            // The combo board hides scores above 150
            if( currentRequestTagName == LeaderboardConfig.GAME_LEADERBOARD_COMBO ) {
                if(user.score > 150.0) continue;
            }

            // Writes the rank into the shared User object, so later readers of the leaderboard
            // data see the rank from this board's filtering.
            user.rank = rank;

            Group createdRow = createRow(user);

            table.add(createdRow);
            table.row();

            rank++;
        }

        ScrollPane scrollPane = new ScrollPane(table);
        // Scrolling is forced and overscroll is allowed on the vertical axis only.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);

        Table tableCombination = new Table();
        tableCombination.add(scrollPane).row();

        // The visible area is 5.5 rows tall, so part of a sixth row shows at the edge.
        tableCombination.setSize(LeaderboardConfig.TABLE_SIZE.x, LeaderboardConfig.TABLE_ROW_SIZE.y * 5.5f);
        tableCombination.setPosition(0, 50, Align.center);

        addActor(tableCombination);
    }
}
