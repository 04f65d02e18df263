/*
 * Builds the decorative "no ads" button as a group centred on its own origin. A glow image sits
 * behind the button image, with a localized title label below them. The glow pulses through
 * IAPDialog.addEffectScaleInOut. No click handling is attached here.
 */
package com.game.iap.classes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.iap.classes.dialog.IAPDialog;
import com.game.iap.services.assets.IAPAssets;

import core.classes.GUI;
import core.classes.Util;

public class BButtonNoAds extends Group {

    public BButtonNoAds(){
        Image lightEffect = GUI.createImage(IAPAssets.atlas.findRegion("light_effect"));
        // Both images are centred on (0, 5). The glow is added first, so it draws beneath the
        // button.
        lightEffect.setPosition(0, 5, Align.center);
        addActor(lightEffect);

        Image btn = GUI.createImage(IAPAssets.atlas.findRegion("noAdsBtn"));
        btn.setPosition(0, 5, Align.center);
        addActor(btn);

        Label labelPrice = GUI.createLabel(Assets.font,  Util.getTextLocale("inapppurchaseNoAdsTitle"), 0.4f);
        labelPrice.setAlignment(Align.center);
        labelPrice.setPosition(0, -50, Align.center);
        addActor(labelPrice);

        Float startScaleX = 1f;
        Float startScaleY = 1f;
        Float finishScaleX = 1.1f;
        Float finishScaleY = 1.1f;
        Float duration = 0.7f;
        // Pulses the glow between scale 1 and 1.1, with 0.7 as the duration argument.
        IAPDialog.addEffectScaleInOut(lightEffect, startScaleX, startScaleY, finishScaleX, finishScaleY, duration);
    }


}
