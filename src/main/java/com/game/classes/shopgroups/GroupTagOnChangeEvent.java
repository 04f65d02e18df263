/*
 * A RunnableAction that carries the GroupTag that raised it, for handlers that override run().
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class GroupTagOnChangeEvent  extends RunnableAction {
    public GroupTag groupTag;
    public GroupTagOnChangeEvent(GroupTag groupTag){
        this.groupTag = groupTag;
    }
}
