/*
 * Builds one tile of the daily reward grid: a reward picture, a checkbox below it, the short-form
 * amount over the checkbox and a "day N" label above. The tile compares its 1-based day with the
 * saved login streak and adds a checkmark to days already claimed. setDisable lets the dialog mark
 * a tile after a claim.
 */
package com.game.classes.menugroups.dailygift;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

public class GroupDay extends Group {
    public Image imgReward;
    public Image imgBoxTitle;
    public Image imgBox;
    public Label labelDay;
    public Label labelReward;
    public Group groupEffects;
    public Integer day, streak, maxStreak;

    public GroupDay(String imgRegion, Integer rewardValue, Integer day) {
        this.day = day;
        // streak and maxStreak are read once here; maxStreak is the length of the saved
        // claimed-reward array.
        streak = GameData.getInstance().dailyRewardData.loginStreak;
        maxStreak = GameData.getInstance().dailyRewardData.claimedReward.length;
        imgReward = GUI.createImage(Assets.dailyGift.findRegion(imgRegion));
        imgReward.setScale(0.9f);
        imgReward.setPosition(0, 0, Align.center);
        addActor(imgReward);

        imgBox = GUI.createImage(Assets.commonNew.findRegion("checkbox"));
        imgBox.setPosition(0, -imgReward.getHeight() / 2 - 25, Align.center);
        addActor(imgBox);

        // Positions are in tile coordinates: the amount sits half a checkbox height below the tile
        // center, and the day label sits 10 units above the reward image's top.
        Vector2 position1 = new Vector2(0, -imgBox.getHeight() / 2);

        labelReward = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(rewardValue), Color.WHITE, 0.45f);
        labelReward.setAlignment(Align.center);
        labelReward.setPosition(position1.x, position1.y, Align.center);
        addActor(labelReward);

        Vector2 position2 = new Vector2(0, imgReward.getHeight() / 2 + 10);

        labelDay = GUI.createLabel(Assets.font, String.format("%s %s", Util.getTextLocale("day"), day), Color.WHITE, 0.25f);
        labelDay.setAlignment(Align.center);
        labelDay.setPosition(position2.x, position2.y, Align.center);
        addActor(labelDay);

        // Days already claimed get a checkmark
        if (day < streak || (day == streak && GameData.getInstance().dailyRewardData.isClaimRewardToday)) {
            // Example: with a streak of 3 not yet claimed, days 1 and 2 get checkmarks; once today
            // is claimed, day 3 gets one too.
            setDisable();
        }
    }

    /**
     * Removes groupEffects if one was set, then adds the checkmark over the checkbox.
     */
    public void setDisable() {
        if (groupEffects != null) groupEffects.remove();
        claimed();
    }

    public void claimed() {
        Image imgCheckMark = GUI.createImage(Assets.commonNew.findRegion("checkmark"));
        // Centers the checkmark on the checkbox's center in tile coordinates.
        imgCheckMark.setPosition(imgBox.getX(Align.center), imgBox.getY(Align.center), Align.center);
        addActor(imgCheckMark);
    }
}
