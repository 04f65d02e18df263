/*
 * A selectable vertical tag: a background image and a rotated label inside groupSelected, which
 * slides left when selected. A tap on groupSelected runs onChange. Until setOnChange replaces it,
 * onChange is a no-op GroupTagOnChangeEvent bound to this tag.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GUI;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupTag extends Group {
    public String text;
    public Boolean isSelected = false;
    public Image imgTagSelected;
    public Group groupSelected;

    public RunnableAction onChange;
    public GroupTag(String s){
        text = s;
        // onChange gets its default before init() installs the click listener, so a tap never
        // finds it unset.
        onChange = new GroupTagOnChangeEvent(this) {

            @Override
            public void run() {

            }
        };
        init();
    }

    public void init(){
        initSelected();
    }

    public void setOnChange(GroupTagOnChangeEvent event){
        onChange = event;
    }

    /**
     * Stores the flag and then animates; the no-argument overloads only animate and leave
     * isSelected unchanged.
     */
    public void setSelected(Boolean isActive){
        this.isSelected = isActive;
        if(isSelected){
            setSelected();
        }else{
            setUnSelected();
        }
    }

    public void setSelected(){
        // The target x comes from this tag's own x. With getX() at 50, the group moves to x 20
        // when selected and back to 50 when not, over 0.2 s, with y reset to 0.
        groupSelected.addAction(sequence(moveTo(getX()-30, 0,0.2f, Interpolation.smooth)));
    }

    public void setUnSelected(){
        groupSelected.addAction(sequence(moveTo(getX(), 0,0.2f, Interpolation.smooth)));
    }

    public void initSelected(){
        groupSelected = new Group();
        imgTagSelected = GUI.createImage(Assets.shop.findRegion("tag_background"));
        imgTagSelected.setOrigin(Align.center);
        imgTagSelected.setPosition(0,0,Align.center);
        Label label = GUI.createLabel(Assets.font,
                text,
                Color.WHITE,
                0.35f
        );
        label.setPosition(0,10,Align.center);
        label.setAlignment(Align.center);
        label.setOrigin(Align.center);
        Group group = new Group();
        group.addActor(label);
        setOrigin(Align.center);
        // The wrapper group is rotated rather than the label, which turns the text 90 degrees.
        group.addAction(Actions.rotateBy(90));
        groupSelected.addActor(imgTagSelected);
        groupSelected.addActor(group);
        groupSelected.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Lets ClickListener do its own click handling before the tag's handler runs.
                super.clicked(event, x, y);
                onChange.run();
            }
        });
        addActor(groupSelected);
    }



}
