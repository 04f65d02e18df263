/*
 * One-shot reward animation on a transparent full-screen layer. A centered container shows a
 * rotating sunshine, a particle effect and the reward amount popping in. It then flies to
 * endPoint, shrinks away, runs endAction and removes the whole group. The reward sound plays as
 * soon as the group is constructed, whether or not it has been added to a stage yet.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

public class GroupClaimReward extends Group {
	public ActorBackgroundOpacity backgroundOpacity;
	public Group container;
	public Image sunshine;
	public ActorParticleEffect effect;
	public Group labelMoney;
	public Group btnClaim;

	public GroupClaimReward(double money, Vector2 endPoint, RunnableAction endAction) {
		backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0));
		backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		this.addActor(backgroundOpacity);

		container = new Group();
		container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		this.addActor(container);

		sunshine = GUI.createImage(Assets.commonNew.findRegion("sunshine"), 300, 300);
		sunshine.setColor(255, 255, 255 ,1);
		sunshine.setPosition(0, 0, Align.center);
		container.addActor(sunshine);
		sunshine.setVisible(false);
		// Appears after 0.36s, then turns 5 degrees every 0.1s, 50 degrees per second, until the
		// group is removed.
		sunshine.addAction(
				Actions.sequence(
						Actions.delay(0.36f),
						Actions.visible(true),
						Actions.forever(Actions.rotateBy(5, 0.1f))
				)
		);

		effect = new ActorParticleEffect(Assets.effectClaimReward, false);
		effect.setPosition(0,0);
		container.addActor(effect);

		labelMoney = GUI.createGroupLabel(Assets.font, String.format("%s", Util.convertMoneyToString(money)),
				Config.COLOR_ORANGE, 1);
		labelMoney.setVisible(false);
		// Scale and fade run in parallel over 0.3s; alpha is zeroed before the label becomes
		// visible so it does not flash.
		labelMoney.addAction(Actions.parallel(
				Actions.sequence(
						Actions.scaleTo(0, 0),
						Actions.scaleTo(1, 1, 0.3f)
				),
				Actions.sequence(
						Actions.alpha(0),
						Actions.visible(true),
						Actions.alpha(1, 0.3f)
				)
		));
		container.addActor(labelMoney);

		// Timeline: a 1.5s hold, a 0.5s move of the container's center to endPoint, then a 0.1s
		// shrink, followed by endAction and removal, about 2.1s in total. endAction runs before
		// remove(), so the group is still attached when it fires.
		container.addAction(
				Actions.sequence(
						Actions.delay(1.5f),
						Actions.moveToAligned(endPoint.x, endPoint.y, Align.center, 0.5f),
						Actions.scaleTo(0, 0, 0.1f),
						endAction,
						Actions.run(new Runnable() {
							@Override
							public void run() {
								// Resolves to GroupClaimReward.remove(), which detaches the whole
								// group, background layer included, not just the container.
								remove();
							}
						})
				)
		);

		Events.playSound(Assets.openRewardSound);
	}

	public void initListener() {}
}
