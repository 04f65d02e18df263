/*
 * Thin subclass of BoardAnimal for the playing screen; both constructors hand their arguments
 * straight to the matching superclass constructor and add no state or behaviour.
 */
package com.game.classes.playinggroups;

import com.game.classes.events.IEventBoardAnimal;
import com.game.classes.objects.BoardAnimal;
import com.game.data.PlayingData;

public class GroupBoard extends BoardAnimal {

    public GroupBoard(IEventBoardAnimal events, int width, int height, int enemyId) {
        super(events, width, height, enemyId);
    }

    public GroupBoard(IEventBoardAnimal events, PlayingData playingData) {
        super(events, playingData);
    }
}
