/*
 * Callbacks a board raises: ready to play, pair selections, combo count, board completion, and the
 * end of hint or reshape help.
 */
package com.game.classes.events;

public interface IEventBoardAnimal {
    public void fireBoardAnimalOnReadyToPlay();
    public void fireBoardAnimalOnCompleteBoard();
    public void fireBoardAnimalFirstPairSelected();
    public void fireBoardAnimalOnSelectedPair();
    public void fireBoardAnimalOnCombo(int combo);
    public void fireBoardAnimalOnCompleteHintHelp();
    public void fireBoardAnimalOnCompleteReShapeHelp();
}
