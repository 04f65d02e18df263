package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.data.GameData;

import core.classes.GUI;

public class GroupUserAvatar extends Group {
    /**
     * Current displayed size. The images are always built at 80, and scaleBySize updates this
     * value.
     */
    public Float SIZE = 80f;
    public Image imgAvatar;
    public Image imgFrame;

    public GroupUserAvatar(String avatarName, String frameName) {
        imgAvatar = GUI.createImage(Assets.avatar.findRegion(avatarName), SIZE, SIZE);
        imgAvatar.setPosition(0, 0, Align.center);
        addActor(imgAvatar);


        // The frame is 1.32 times the avatar: 80 * 1.32 = 105.6.
        imgFrame = GUI.createImage(Assets.frame.findRegion(frameName), SIZE * 1.32f, SIZE * 1.32f);
        imgFrame.setPosition(0, 0, Align.center);
        addActor(imgFrame);
    }

    public GroupUserAvatar() {
        this(String.valueOf(GameData.getInstance().userItemsData.avatarEquipped), GameData.getInstance().userItemsData.frameEquipped);
    }

    /**
     * The scale is multiplied by newSize over the current SIZE, so from the built 80, a newSize of
     * 40 gives 0.5, and then 20 gives 0.25. SIZE then records the new size for callers that lay out
     * around it.
     */
    public void scaleBySize(Float newSize) {
        setScale(getScaleX() * newSize / SIZE);
        SIZE = newSize;
    }

    public void changeFrame(String frameString) {
        imgFrame.setDrawable(new TextureRegionDrawable(Assets.frame.findRegion(frameString)));
    }

    public void changeAvatar(String avatarName) {
        imgAvatar.setDrawable(new TextureRegionDrawable(Assets.avatar.findRegion(avatarName)));
    }
}
