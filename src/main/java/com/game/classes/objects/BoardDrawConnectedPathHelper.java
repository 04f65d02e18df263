/*
 * Draws the route between two matched blocks as short-lived laser sprites on the board's effect
 * overlay. drawConnectedPath walks from A through each cell of result.path and ends at B, and
 * getSprite turns each pair of consecutive cells into a vertical or horizontal bar. The static
 * AnimationDuration is copied from the board first, because every bar animation reads it.
 */
package com.game.classes.objects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GroupSpriteAnimation;

public class BoardDrawConnectedPathHelper {
    /**
     * Shared by all boards and overwritten on each drawConnectedPath call.
     */
    public static float AnimationDuration = 0.1f;

    /**
     * Example: A at (2,3), path [(2,1)] and B at (5,1) draw a leftward bar two blocks wide, then
     * an upward bar three rows tall. With an empty path a single bar joins A to B. Each sprite
     * removes itself after AnimationDuration * 6, which is 0.6 s at the default 0.1.
     */
    public static void drawConnectedPath(BoardAnimal board, BlockAnimal A, BlockAnimal B, BoardFindPathResult result) {

        Cell a = new Cell(A.mRow, A.mCol);

        Cell b = a, c;
        AnimationDuration = board.animationDuration;

        for (int i = 0; i < result.path.size(); i++) {
            c = result.path.get(i);
            final GroupSpriteAnimation sprite = getSprite(board, b, c);

            sprite.addAction(
                    Actions.sequence(
                            Actions.delay(AnimationDuration * 2 * 3),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    sprite.remove();
                                }
                            })
                    )
            );

            board.groupEffectOverlay.addActor(sprite);
            b = c;
        }

        // Closes the route from the last path cell, or from A if the path is empty, to B.
        Cell end = new Cell(B.mRow, B.mCol);

        final GroupSpriteAnimation lastSprite = getSprite(board, b, end);

        lastSprite.addAction(
                Actions.sequence(
                        Actions.delay(AnimationDuration * 2 * 3),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                lastSprite.remove();
                            }
                        })
                )
        );
        board.groupEffectOverlay.addActor(lastSprite);

    }

    /**
     * Rows are compared first, so consecutive cells are expected to share a row or a column; if
     * both differ, a vertical bar is drawn. Equal cells fall through to a zero-width right bar.
     */
    public static GroupSpriteAnimation getSprite(BoardAnimal board, Cell A, Cell B) {
        if (A.row > B.row) {
            return getSpriteDown(board, A, B);
        } else if (A.row < B.row) {
            return getSpriteUp(board, A, B);
        } else if (A.col > B.col) {
            return getSpriteLeft(board, A, B);
        } else {
            return getSpriteRight(board, A, B);
        }
    }

    /**
     * Anchored by its top edge at A's center, so a bar one BlockHeight tall per row reaches down
     * to B. It flashes 2.5 times wide, settles to normal width over 2.5 durations, then thins to
     * nothing over 4.
     */
    public static GroupSpriteAnimation getSpriteDown(BoardAnimal board, Cell A, Cell B) {
        GroupSpriteAnimation p = getSpriteUpDown();

        Cell cell = BoardHelper.getBlockPositionByRowCol(board, A.row, A.col);
        p.setSize(10, BlockAnimal.BlockHeight * Math.abs(B.row - A.row));
        p.setPosition(cell.x, cell.y, Align.top);
        p.setOrigin(Align.center);
        p.setScale(0, 0);
        p.addAction(
                Actions.sequence(
                        Actions.scaleTo(2.5f, 1.0f),
                        Actions.scaleTo(1.0f, 1.0f, AnimationDuration * 2.5f, Interpolation.swingOut),
                        Actions.scaleTo(0.0f, 1.0f, AnimationDuration * 4.0f)
                )
        );
        return p;
    }

    /**
     * Mirror of getSpriteDown anchored at the bottom edge; B.row exceeds A.row here, so the height
     * is positive without abs.
     */
    public static GroupSpriteAnimation getSpriteUp(BoardAnimal board, Cell A, Cell B) {
        GroupSpriteAnimation p = getSpriteUpDown();

        Cell cell = BoardHelper.getBlockPositionByRowCol(board, A.row, A.col);
        p.setSize(10, BlockAnimal.BlockHeight * (B.row - A.row));
        p.setPosition(cell.x, cell.y, Align.bottom);
        p.setOrigin(Align.center);
        p.setScale(0, 0);
        p.addAction(
                Actions.sequence(
                        Actions.scaleTo(2.5f, 1.0f),
                        Actions.scaleTo(1.0f, 1.0f, AnimationDuration * 2.5f, Interpolation.swingOut),
                        Actions.scaleTo(0.0f, 1.0f, AnimationDuration * 4.0f)
                )
        );
        return p;
    }

    /**
     * The right edge sits 2 px past A's center; the width is A.col - B.col blocks, which is
     * positive because B lies to the left. The thickness pulses vertically instead of
     * horizontally.
     */
    public static GroupSpriteAnimation getSpriteLeft(BoardAnimal board, Cell A, Cell B) {
        GroupSpriteAnimation p = getSpriteLeftRight();

        Cell cell = BoardHelper.getBlockPositionByRowCol(board, A.row, A.col);
        p.setSize(BlockAnimal.BlockWidth * (A.col - B.col), 10);
        p.setPosition(cell.x + 2, cell.y, Align.right);
        p.setOrigin(Align.center);
        p.setScale(0, 0);
        p.addAction(
                Actions.sequence(
                        Actions.scaleTo(1.0f, 2.5f),
                        Actions.scaleTo(1.0f, 1.0f, AnimationDuration * 2.5f, Interpolation.swingOut),
                        Actions.scaleTo(1.0f, 0.0f, AnimationDuration * 4.0f)
                )
        );
        return p;
    }

    /**
     * The left edge sits 2 px before A's center, and the bar animates like the left-going one.
     */
    public static GroupSpriteAnimation getSpriteRight(BoardAnimal board, Cell A, Cell B) {
        GroupSpriteAnimation p = getSpriteLeftRight();

        Cell cell = BoardHelper.getBlockPositionByRowCol(board, A.row, A.col);
        p.setSize(BlockAnimal.BlockWidth * Math.abs(B.col - A.col), 10);
        p.setPosition(cell.x - 2, cell.y, Align.left);
        p.setOrigin(Align.center);
        p.setScale(0, 0);
        p.addAction(
                Actions.sequence(
                        Actions.scaleTo(1.0f, 2.5f),
                        Actions.scaleTo(1.0f, 1.0f, AnimationDuration * 2.5f, Interpolation.swingOut),
                        Actions.scaleTo(1.0f, 0.0f, AnimationDuration * 4.0f)
                )
        );
        return p;
    }

    public static GroupSpriteAnimation getSpriteUpDown() {
        return new GroupSpriteAnimation(Assets.playAtlas, "laser1", 0.005f);
    }

    public static GroupSpriteAnimation getSpriteLeftRight() {
        return new GroupSpriteAnimation(Assets.playAtlas, "laser2", 0.005f);
    }

}
