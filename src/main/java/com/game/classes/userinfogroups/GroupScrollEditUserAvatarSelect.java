/*
 * Builds a horizontally scrolling row of avatar thumbnails, one per entry in Config.LIST_AVATAR,
 * and marks the equipped one with a single shared check image. Tapping a thumbnail equips that
 * avatar in the user's item data, notifies the owning screen and moves the check onto the tapped
 * item.
 */
package com.game.classes.userinfogroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;
import com.game.screens.UserInfoScreen;

import core.classes.GUI;

import java.util.ArrayList;

public class GroupScrollEditUserAvatarSelect extends Group {
    /**
     * Items are stored in the same order as Config.LIST_AVATAR, so an avatar's list index is also
     * its item index in chooseAvatar.
     */
    public ArrayList<Group> arrBoardItems;

    public Table tableBoards;

    public ScrollPane scrollPaneBoard;

    /**
     * One image instance reused across items; an actor has a single parent, so at most one item
     * shows it.
     */
    public Image checkAvatarSelected;

    UserInfoScreen screen;

    int selectedAvatarID = 1;

    public GroupScrollEditUserAvatarSelect(UserInfoScreen screen) {

        this.screen = screen;
        init();
    }

    public void init() {
        initScrollPanelBoard();
    }

    public void initScrollPanelBoard() {
        tableBoards = new Table();

        checkAvatarSelected = GUI.createImage(Assets.commonNew.findRegion("check"), 45, 55);
        // Set in item coordinates, toward the lower right of the 130-unit square item.
        checkAvatarSelected.setPosition(110, 30, Align.center);

        arrBoardItems = new ArrayList<>();

        // Add the board items to the scrolled table
        for (int i = 0; i < Config.LIST_AVATAR.size(); i++) {
            Group grBoardItem = createBoardItem(i);
            arrBoardItems.add(grBoardItem);
            // No row() call is made, so all items share one table row, which the pane scrolls
            // sideways.
            tableBoards.add(grBoardItem);
        }

        // SCROLL PANEL
        scrollPaneBoard = new ScrollPane(tableBoards);
        scrollPaneBoard.setForceScroll(true, false);
        scrollPaneBoard.setFlickScroll(true);
        scrollPaneBoard.setOverscroll(true, false);

        // TABLE
        Table tb = new Table();
        tb.add(scrollPaneBoard);
        tb.setSize(550, 130);

        tb.setPosition(0, 0, Align.center);

        addActor(tb);
    }

    public Group createBoardItem(int index) {
        Group grItem = new Group();

        Image avatar = GUI.createImage(Assets.avatar.findRegion(Config.LIST_AVATAR.get(index)), 110, 110);
        avatar.setPosition(65, 65, Align.center);

        avatar.setOrigin(Align.center);

        grItem.addActor(avatar);

        Events.touch(avatar, new RunnableAction() {
            @Override
            public void run() {
                chooseAvatar(index);
            }
        });

        grItem.setSize(130, 130);

        // The check starts only on the item whose name equals the equipped avatar; with no match,
        // no check shows until a tap.
        if (Config.LIST_AVATAR.get(index).equals(GameData.getInstance().userItemsData.avatarEquipped))
            grItem.addActor(checkAvatarSelected);

        return grItem;
    }

    public void chooseAvatar(int index) {
        GameData.getInstance().userItemsData.equipAvatar(Config.LIST_AVATAR.get(index));
        // The screen is notified right after the equip call, before the check mark moves.
        screen.fireUpdateUserAvatarEvent();

        //Re-locate the check mark
        checkAvatarSelected.remove();
        arrBoardItems.get(index).addActor(checkAvatarSelected);
    }
}
