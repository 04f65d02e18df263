/*
 * Builds one board cell: a block image behind an animal image chosen by the cell's value, with a
 * hidden selection particle effect in front. A click toggles selection, which scales the cell,
 * shows or hides the effect and fires the replaceable callback actions. startConnectedAnimation
 * turns off input, plays a burst effect, enlarges and fades the animal, then removes the cell from
 * its parent. Sizes are static and shared by every instance, recomputed from the current board row
 * count each time one is built.
 */
package com.game.classes.objects;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.ActorParticleEffect;
import core.classes.GUI;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class BlockAnimal extends Group {
    /**
     * Source art sizes. Only their ratios are used, to keep width in proportion to height.
     */
    public static final float OrgBlockWidth = 80f, OrgBlockHeight = 80f;
    public static final float OrgAnimalWidth = 80f, OrgAnimalHeight = 80f;
    public static final Integer MaxAnimals = 32;
    public static final Integer ZIndexForceOver = 1000;
    /**
     * Shared by all instances and overwritten by each constructor, so after cells are built for
     * boards with different row counts, these hold the size computed last.
     */
    public static float BlockWidth = 80f, BlockHeight = 80f;
    public static float AnimalWidth = 80f, AnimalHeight = 80f;
    public Image blockImage;
    public Image animalImage;
    public Integer value;
    public ClickListener clickListener;
    public Group groupBack;
    public Group groupFront;
    public Integer mRow;
    public Integer mCol;
    /**
     * Effect scale at the source block width; selectedEffectScale is derived from it for the
     * current block size.
     */
    public float orgSelectedEffectScale = 0.55f;
    public float selectedEffectScale = 0.8f;
    public int preZindex;
    public Boolean selected = false;
    public Boolean deleted = false;
    Group groupSelectedEffect;
    /**
     * Callbacks default to actions that do nothing, so selection code can run them without null
     * checks. Owners replace them through the setters.
     */
    public RunnableAction onUnSelected = new RunnableAction() {
        @Override
        public void run() {
        }
    };
    public RunnableAction onSelected = new RunnableAction() {
        @Override
        public void run() {
        }
    };
    public RunnableAction onClickEvent = new RunnableAction() {
        @Override
        public void run() {
        }
    };
    public RunnableAction onHideSelectedEffect = new RunnableAction() {
        @Override
        public void run() {
        }
    };
    public RunnableAction onConnectedAnimation = new RunnableAction() {
        @Override
        public void run() {
        }
    };

    public BlockAnimal(Integer value, Integer mRow, Integer mCol) {
        // Block size scales with the number of board rows
        BlockHeight = Config.HEIGHT / (GameData.getInstance().playingData.rows + 2.5f);
        // Example: with 8 rows, the height is Config.HEIGHT / 10.5. Width and animal size equal it
        // because the source art is square.
        BlockWidth = BlockHeight * OrgBlockWidth / OrgBlockHeight;
        AnimalHeight = BlockHeight;
        AnimalWidth = AnimalHeight * OrgAnimalWidth / OrgAnimalHeight;

        // At a block width of 120, the effect scale is 120 / 80 * 0.55 = 0.825.
        selectedEffectScale = BlockWidth / OrgBlockWidth * orgSelectedEffectScale;
        this.value = value;
        this.mRow = mRow;
        this.mCol = mCol;
        // initGroup must run first, because initElement and initSelectedEffect add actors into
        // groupBack and groupFront.
        this.initGroup();
        this.initElement();
        this.initEffect();
        this.initEvent();
        this.initSelectedEffect();
    }


    /**
     * Only updates the stored grid coordinates; the on-screen position is left to the caller.
     */
    public void setRowCol(int mRow, int mCol) {
        this.mRow = mRow;
        this.mCol = mCol;
    }

    public void initSelectedEffect() {
        groupSelectedEffect = new Group();
        // Takes a particle effect from a shared pool for each block. The group starts hidden and
        // is made visible only while the block is selected.
        ParticleEffect effect = Assets.poolSelected5BlockEffect.obtain();
        ActorParticleEffect actorEffect = new ActorParticleEffect(effect, true);

        actorEffect.setScale(selectedEffectScale);
        groupSelectedEffect.addActor(actorEffect);
        groupSelectedEffect.setPosition(getX(), getY(), Align.center);
        groupSelectedEffect.setOrigin(Align.center);
        groupSelectedEffect.setVisible(false);
        addToFront(groupSelectedEffect);
    }

    public void initEffect() {

    }

    public void setConnected() {
        hideSelectedEffect();
    }

    /**
     * Raises the block above its siblings. scene2d moves an actor to the end of its parent's
     * children when the index is past the last one, so the block draws on top. The earlier index
     * is kept in preZindex.
     */
    public void showSelectedEffect() {
        groupSelectedEffect.setVisible(true);
        if (this.getZIndex() != ZIndexForceOver) {
            this.preZindex = this.getZIndex();
        }
        this.setZIndex(ZIndexForceOver);
    }

    public void hideSelectedEffect() {
        groupSelectedEffect.setVisible(false);
        // Runs onHideSelectedEffect on every call, including calls through unselected and
        // setConnected.
        this.onHideSelectedEffect.run();
    }

    /**
     * Each overload replaces one or both callbacks; a callback not passed keeps its current
     * action.
     */
    public void setSelectedEvent(RunnableAction onSelected, RunnableAction onUnSelected) {
        this.onSelected = onSelected;
        this.onUnSelected = onUnSelected;
    }

    public void setOnUnSelectedEvent(RunnableAction onUnSelected) {
        this.onUnSelected = onUnSelected;
    }

    public void setOnClickEvent(RunnableAction onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public void setSelectedEvent(RunnableAction onSelected) {
        this.onSelected = onSelected;
    }


    public void initGroup() {
        groupBack = new Group();
        groupFront = new Group();
        addActor(groupBack);
        addActor(groupFront);

    }

    /**
     * groupFront is added after groupBack, so anything placed here draws over the block image.
     */
    public void addToFront(Actor actor) {
        groupFront.addActor(actor);
    }

    public void addToBack(Actor actor) {
        groupBack.addActor(actor);
    }

    public void initElement() {
        blockImage = getBlockImage();
        blockImage.setSize(BlockWidth, BlockHeight);
        blockImage.setPosition(0, 0, Align.center);
        addToBack(blockImage);

        // The animal and the block are both centered on the cell origin, so the cell's position is
        // its center.
        animalImage = getAnimalImage(this);
        animalImage.setSize(AnimalWidth, AnimalHeight);
        animalImage.setPosition(0, 0, Align.center);

        addToFront(animalImage);
        setScale(1f);

    }

    public void initEvent() {
        this.addListener(this.clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                toggleSelect();
            }
        });
    }

    public void toggleSelect() {
        if (this.selected) {
            this.unselected();
        } else {
            this.selected();
        }
    }

    /**
     * The flag is set before the callback runs, so onSelected sees selected as true. The cell
     * scales down to 0.9 in 0.02 seconds.
     */
    public void selected() {
        this.selected = true;
        this.addAction(Actions.scaleTo(0.9f, 0.9f, 0.02f));
        this.showSelectedEffect();
        this.onSelected.run();
    }

    /**
     * Restores full scale over 0.1 seconds, then runs onHideSelectedEffect followed by
     * onUnSelected.
     */
    public void unselected() {
        this.selected = false;
        this.addAction(Actions.scaleTo(1f, 1f, 0.1f));
        this.hideSelectedEffect();
        this.onUnSelected.run();
    }


    /**
     * The listener is removed and touch is turned off first, so no click can toggle the block
     * during the animation. onConnectedAnimation runs before unselected, so its owner acts before
     * onHideSelectedEffect and onUnSelected fire.
     */
    public void startConnectedAnimation() {
        if (this.clickListener != null) {
            removeListener(clickListener);
        }
        setTouchable(Touchable.disabled);
        onConnectedAnimation.run();
        this.unselected();

        this.blockImage.setVisible(false);
        ParticleEffect poolHitEffect = Assets.poolConnectedBlockBoom.obtain();
        ActorParticleEffect actorEffect = new ActorParticleEffect(poolHitEffect, false);
        this.addToFront(actorEffect);
        actorEffect.start();

        // Enlarge and fade the animal, then remove the block
        this.animalImage.setOrigin(Align.center);
        // Timeline from the run: the animal grows to 3x over 0.3 s. The whole block waits 0.15 s
        // and fades over 0.15 s, so it is transparent at 0.3 s. The block is removed from its
        // parent at 0.45 s.
        this.animalImage.addAction(
                sequence(
                        run(new Runnable() {
                            @Override
                            public void run() {
                                // toFront moves the block to the end of its parent's children, so
                                // the enlarged animal draws over neighbouring cells.
                                BlockAnimal.this.toFront();
                                BlockAnimal.this.animalImage.addAction(
                                        sequence(
                                                alpha(1f),
                                                scaleTo(3, 3, 0.3f)
                                        )
                                );
                                BlockAnimal.this.addAction(sequence(
                                        delay(0.15f),
                                        alpha(0f, 0.15f)
                                ));

                                BlockAnimal.this.animalImage.addAction(
                                        sequence(
                                                delay(0.45f),
                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        BlockAnimal.this.remove();
                                                    }
                                                })
                                        )
                                );
                            }
                        })
                )
        );
    }

    /**
     * Each call creates a new image from the shared atlas region.
     */
    public static Image getBlockImage() {
        Image blockImage = GUI.createImage(Assets.animalsAtlas.findRegion("block"));
        return blockImage;
    }

    /**
     * The region name is the value as a decimal string, so value 5 looks up "5" in the animals
     * atlas.
     */
    public static Image getAnimalImage(BlockAnimal blockAnimal) {
        return GUI.createImage(Assets.animalsAtlas.findRegion(blockAnimal.value.toString()));
    }

    /**
     * Convenience factory taking primitive ints, which are boxed into the constructor's Integer
     * parameters.
     */
    public static BlockAnimal createBlockAnimal(int value, int mRow, int mCol) {
        BlockAnimal blockAnimal = new BlockAnimal(value, mRow, mCol);
        return blockAnimal;
    }


    @Override
    public String toString() {
        // Formats as [row, col, value]; for example row 2, col 3, value 5 gives "[2, 3, 5]".
        return String.format("[%d, %d, %d]", this.mRow, this.mCol, this.value);
    }

}
