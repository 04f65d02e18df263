/*
 * Holds the user panel shown in the shop's top corner and passes on GroupShop's refresh requests
 * for user info, wallet and diamonds.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupUser;

public class GroupTop extends Group {
    public Group container;
    public Group btnBack;
    public GroupUser groupUser;
    public GroupShop shop;

    public GroupTop(GroupShop shop){
        this.shop = shop;
        init();
    }

    public void init(){
        container = new Group();
        container.setPosition(0,0);
        addActor(container);
        initContent();
    }

    public void initContent(){


        groupUser = new GroupUser();
        // Places the panel's center 3/4 of an avatar SIZE in from the right and top of a
        // Config.WIDTH by Config.HEIGHT area centered on this group's origin. With SIZE 100, that
        // is 75 units in from each edge.
        groupUser.setPosition(Config.WIDTH/2f - groupUser.groupUserAvatar.SIZE*3/4f, Config.HEIGHT/2f - groupUser.groupUserAvatar.SIZE*3/4f, Align.center);
        container.addActor(groupUser);


    }

    public void initListeners(){
        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                shop.fireGoBackEvent();
            }
        });
    }

    public void updateGroupUser(){
        groupUser.updateInfo();
    }

    public void updateUserWallet(){
        groupUser.updateUserWallet();
    }

    public void updateUserDiamond(){
        groupUser.updateUserDiamond();
    }
}
