/*
 * Keeps one illustration per tutorial step, all stacked at one spot and hidden;
 * setVisibleStepImage shows only the image whose index matches the step.
 */
package com.game.classes.tutorialgroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GUI;

import java.util.ArrayList;

public class GroupDemoImage extends Group {
    float basePosX;
    float basePosY;
    int maxStep = 4;
    ArrayList<Image> listStep;

    public GroupDemoImage (float posX, float posY) {
        basePosX = posX;
        basePosY = posY;

        listStep = new ArrayList<Image>();
        initImage();
    }

    void initImage () {
        for (int i = 0; i < maxStep; i++) {
            // Index i loads region "tutorial" + (i + 1), so indexes 0 to 3 load tutorial1 to
            // tutorial4.
            Image image = GUI.createImage(Assets.playAtlas.findRegion("tutorial" + (i + 1)), 375, 200);
            image.setOrigin(Align.center);
            image.setScale(1.5f);
            // The 1.5 scale works around the center origin, so the image grows without moving; it
            // sits one unscaled height (200) above the base point.
            image.setPosition(basePosX, basePosY + image.getHeight(), Align.center);
            image.setVisible(false);
            addActor(image);
            listStep.add(image);
        }
    }

    /**
     * Any step outside 0 to 3 leaves every image hidden.
     */
    public void setVisibleStepImage (int step) {
        for (int i = 0; i < maxStep; i++) {
            if (step == i) {
                listStep.get(i).setVisible(true);
            } else {
                listStep.get(i).setVisible(false);
            }
        }
    }
}
