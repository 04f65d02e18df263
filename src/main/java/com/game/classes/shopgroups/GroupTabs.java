/*
 * Builds the shop's two tabs, Background (index 0) and Frame (index 1). The title tags form a
 * vertical column on the shop's back layer, and a content area on the front layer shows one tab at
 * a time. Both content groups are created once and swapped in and out of groupTabContent by
 * changeTab, so their state survives tab switches. The selected title slides 30 units left and the
 * others slide back to x 0.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupTabs extends Group {
    public Group groupTabsTitle;
    public List<Group> tabsTitle = new ArrayList<>();
    public List<String> tabsString = new ArrayList<>(
            Arrays.asList(
                    Util.getTextLocale("shopBackground"),
                    Util.getTextLocale("shopFrame")
            )
    );

    public Vector2 TAB_SIZE;
    public Vector2 TAB_CONTENT_SIZE;

    public BackgroundTab backgroundTab;
    public FrameTab frameTab;

    public Group groupTabContent;

    public Integer currentTab = -1;

    public GroupShop shop;
    public GroupTabs(GroupShop shop){
        this.shop = shop;
        init();
    }

    public void init(){
        TAB_SIZE = new Vector2(shop.DIALOG_WIDTH, shop.DIALOG_HEIGHT);
        // The content area is 90% of the dialog's width and 75% of its height, so an 800 by 500
        // dialog gives 720 by 375. This needs shop.initDialog to have run first, since the dialog
        // sizes are 0 before that.
        TAB_CONTENT_SIZE = new Vector2(TAB_SIZE.x * 0.9f,TAB_SIZE.y * 0.75f);
        initTabs();
    }

    public void initTabs(){
        groupTabContent = new Group();
        groupTabContent.setPosition(0,0,Align.center);
        shop.frontLayer.addActor(groupTabContent);

        initTabsTitle();
        initFrameTab();
        initBackgroundTab();

        // Frame is shown first, but currentTab stays -1. The first tap on either title, Frame
        // included, therefore still passes the check in changeTab and re-adds the content.
        setSelected(tabsTitle.get(1));
        groupTabContent.addActor(frameTab);
    }

    public void initTabsTitle(){
        groupTabsTitle = new Group();
        // The title column's origin is on the dialog's left edge, 150 units below its top.
        groupTabsTitle.setPosition(-shop.DIALOG_WIDTH/2f,shop.DIALOG_HEIGHT/2f - 150,Align.center);
        shop.backLayer.addActor(groupTabsTitle);

        for(int i=0;i<tabsString.size();i++){
            Image tag = GUI.createImage(Assets.shop.findRegion("tag_background"));
            Group label = GUI.createGroupLabel(Assets.font,
                    tabsString.get(i),
                    Config.COLOR_WHITE,
                    0.35f
            );
            label.setPosition(-15,0,Align.center);
            label.addAction(Actions.rotateBy(90));


            Group container = new Group();
            // With a 100-high tag, Frame (i = 1) sits at y 0 and Background (i = 0) at y -102,
            // leaving a 2-unit gap between them.
            container.setPosition(0,(i-1)*(tag.getHeight() + 2),Align.center);
            groupTabsTitle.addActor(container);


            tagSetting(tag,container);
            container.addActor(label);
            tabsTitle.add(container);
            // A local copy of i, made for the touch handler to capture.
            Integer index = i;

            Events.touchWithoutAnimation(container, new RunnableAction() {
                @Override
                public void run() {
                    changeTab(index);
                }
            });
        }
    }

    public void changeTab(Integer index){
        // Ignores a tap on the tab already open. Otherwise it updates the title slides, empties
        // the content group and adds frameTab for index 1 or backgroundTab for any other index.
        if(currentTab != index){
            currentTab = index;
            changeTabTitleActive(index);
            groupTabContent.clearChildren();
            if(index == 1) groupTabContent.addActor(frameTab);
            else groupTabContent.addActor(backgroundTab);
        }
    }

    void tagSetting(Image tag, Group container){
            tag.setOrigin(Align.center);
            tag.setPosition(0,0,Align.center);
            container.addActor(tag);
    }

    public void changeTabTitleActive(Integer index){
        for(int i=0;i<tabsTitle.size();i++){
            if(i == index){
                setSelected(tabsTitle.get(i));
            }else{
                setUnSelected(tabsTitle.get(i));
            }
        }
    }

    public void setSelected(Actor tag){
        // Keeps the tag's current y and animates only x, over 0.2 s with smooth interpolation.
        tag.addAction(sequence(moveTo(-30, tag.getY(),0.2f, Interpolation.smooth)));
    }

    public void setUnSelected(Actor tag){
        tag.addAction(sequence(moveTo(0, tag.getY(),0.2f, Interpolation.smooth)));
    }

    public void initFrameTab(){
        frameTab = new FrameTab(shop, TAB_CONTENT_SIZE);
        frameTab.setPosition(0,0,Align.center);
    }

    public void initBackgroundTab(){
        backgroundTab = new BackgroundTab(shop, TAB_CONTENT_SIZE);
        backgroundTab.setPosition(0,0,Align.center);
    }

    /**
     * Only the frame tab is asked to refresh its ads button.
     */
    public void updateButtonViewAds(){
        frameTab.updateButtonViewAds();
    }
}
