/*
 * Builds a full-screen popup that reveals a newly obtained item. It layers a dark backdrop, a
 * caption, a rotating sunshine, a particle effect and the given image, plus a Claim button that
 * closes it all. Every child is centered on (0,0), so the caller has to place this group at the
 * point the popup should be centered on. Action timings alone stage the reveal: the item pops in
 * over 0.3 s, the button shows at 0.3 s and the sunshine at 0.36 s. Tapping Claim plays the exit
 * animation, after which the group removes itself from its parent.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupClaimNewItem extends Group {
    public Group btnClaim;
    public ActorBackgroundOpacity backgroundOpacity;
    public Group container;
    public Label labelCongratulation;
    public Image sunshine;
    public ActorParticleEffect effect;

    public GroupClaimNewItem(Image image){
        // The backdrop covers Config.WIDTH by Config.HEIGHT at 80% black, dimming whatever is
        // drawn behind the popup.
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH,Config.HEIGHT,new Color(0,0,0,0.8f));
        backgroundOpacity.setPosition(0,0,Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(0,0,Align.center);
        addActor(container);

        labelCongratulation = GUI.createLabel(
                Assets.font,
                Util.getTextLocale("shopCongratsClaimNewItem"),
                0.6f
        );
        labelCongratulation.setPosition(0,Config.HEIGHT/4f,Align.center);
        container.addActor(labelCongratulation);

        sunshine = GUI.createImage(Assets.commonNew.findRegion("sunshine1"),600,600);
        sunshine.setColor(255,255,255,1f);
        sunshine.setPosition(0,0,Align.center);
        container.addActor(sunshine);
        sunshine.setVisible(false);
        // The sunshine stays hidden until 0.36 s, just after the item's 0.3 s pop-in. It then
        // turns 5 degrees every 0.1 s (50 degrees per second) for as long as the popup exists.
        sunshine.addAction(sequence(
                delay(0.36f),
                visible(true),
                forever(Actions.rotateBy(5f,0.1f))
                )
        );

        effect = new ActorParticleEffect(Assets.effectClaimReward,false);
        effect.setPosition(0,0);
        container.addActor(effect);

        // The item starts invisible at scale 0 so it never shows at full size for a frame. The two
        // parallel sequences then scale it to 1 and fade it from alpha 0 to 1 together over 0.3 s.
        image.setVisible(false);
        image.setPosition(0,0,Align.center);
        image.addAction(
                parallel(
                sequence(
                        scaleTo(0,0),
                        scaleTo(1,1,0.3f)
                ),
                        sequence(
                        alpha(0),
                        visible(true),
                        alpha(1.0f,0.3f)
                        )
                )
        );
        container.addActor(image);
        initButtonClaim();

        Events.playSound(Assets.openRewardSound);
    }

    public void initButtonClaim(){
        btnClaim = GUI.createButton(
                Assets.commonNew.findRegion("yellow_button"),
                Util.getTextLocale("shopClaim"),
                Config.BTN_DIALOG_SIZE.x,
                Config.BTN_DIALOG_SIZE.y,
                Assets.font,
                0.45f);
        btnClaim.setPosition(0, -Config.HEIGHT/5f, Align.center);
        container.addActor(btnClaim);
        btnClaim.setVisible(false);
        // The button stays hidden until 0.3 s, so the player cannot claim before the item has
        // finished appearing.
        btnClaim.addAction(
                sequence(
                        delay(0.3f),
                        visible(true)
                )
        );
        Events.touch(btnClaim, new RunnableAction() {
            @Override
            public void run() {
                // Removing the button first means a second tap cannot restart the exit animation.
                // The caption goes too, so only the item and the effects shrink away.
                btnClaim.remove();
                labelCongratulation.remove();
                // The container scales around its origin (0,0), where every child is centered. The
                // popup grows to 1.5x in 0.3 s, then collapses toward its middle in 0.15 s before
                // the whole group is detached.
                container.addAction(
                        sequence(
                                scaleTo(1.5f,1.5f,0.3f),
                                scaleTo(0,0,0.15f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        GroupClaimNewItem.this.remove();
                                    }
                                })
                        )
                );
            }
        });
    }
}
