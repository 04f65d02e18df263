/*
 * Tutorial board events; redeclares only the complete-board callback from its parent.
 */
package com.game.classes.tutorialgroups;

import com.game.classes.events.IEventBoardAnimal;

public interface IGroupTutorialBoardEvent extends IEventBoardAnimal {
    @Override
    void fireBoardAnimalOnCompleteBoard ();
}
