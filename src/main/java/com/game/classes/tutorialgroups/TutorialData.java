/*
 * Fixed tutorial layout: a 4×4 grid of animal ids 0 to 2, each appearing an even number of times,
 * plus six hint pairs given as (row, column) cells; for example, (0,1) and (0,3) both hold 1.
 */
package com.game.classes.tutorialgroups;

import com.badlogic.gdx.math.Vector2;

public class TutorialData {
    int[][] matrix = {
            {0, 1, 2, 1},
            {2, 1, 0, 1},
            {0, 1, 0, 2},
            {2, 1, 0, 0}
    };
    Vector2[][] listHintPair = {
            {new Vector2(0, 1), new Vector2(0, 3)},
            {new Vector2(1, 1), new Vector2(1, 3)},

            {new Vector2(2, 3), new Vector2(0, 2)},
            {new Vector2(1, 2), new Vector2(0, 0)},

            {new Vector2(3, 3), new Vector2(3, 2)},
            {new Vector2(3, 1), new Vector2(2, 1)},
    };
    int rows = 4;
    int cols = 4;
    int numOfAnimals = 3;
}
