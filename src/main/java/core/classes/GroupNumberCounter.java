/*
 * Pairs a drawless ActorNumberCounter child with a left-aligned label: the child's act steps the
 * count, its update hook rewrites the label through updateUI, and its complete hook forwards to
 * this group's onCompleteCounter. Counting only progresses while the group is on a stage that
 * acts.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

/**
 * Label that shows a long counting toward a target through a child ActorNumberCounter. The suffix
 * follows the number.
 */
public class GroupNumberCounter extends Group {
    ActorNumberCounter actorNumberCounter;
    public Label label;
    public RunnableAction onUpdateNumber, onCompleteCounter;
    public String suffix = "";
    /**
     * Read during field initialisation, before any constructor body runs; the (start, font)
     * constructor replaces it before init so the label uses the given font.
     */
    public BitmapFont font = Assets.font;

    public GroupNumberCounter(long start){
        init(start);
    }

    public GroupNumberCounter(long start, BitmapFont font){
        this.font = font;
        init(start);
    }

    /**
     * init runs inside this(start) before suffix is assigned, so the first text lacks the suffix
     * until the first update.
     */
    public GroupNumberCounter(long start, String suffix){
        this(start);
        this.suffix = suffix;
    }

    public void init(long start){
        actorNumberCounter = new ActorNumberCounter();
        addActor(actorNumberCounter);
        label = GUI.createLabel(font, "", 0.7f);
        label.setAlignment(Align.left);
        // Puts the label's left edge one unit right of the group origin, vertically centred on y
        // 0.
        label.setPosition(1, 0, Align.left);
        label.setText(String.valueOf(start) + suffix);
        label.setAlignment(Align.left);
        addActor(label);
        onUpdateNumber = onCompleteCounter = new RunnableAction() { @Override public void run() {} };
        // The wrapper reads onCompleteCounter at run time, so a handler assigned after init still
        // fires; it is then reset to a no-op, so each handler fires at most once and must be
        // reassigned before the next start.
        actorNumberCounter.onCompleteCounter = new RunnableAction() { @Override public void run() { onCompleteCounter.run(); onCompleteCounter = new RunnableAction() { @Override public void run() {} }; } };
        actorNumberCounter.onUpdateCounter = new RunnableAction() { @Override public void run() { updateUI(); } };
    }

    public void setFont(BitmapFont font){
        // Only updates the field; the label created in init keeps its original font.
        this.font = font;
    }

    @Override
    public void setColor(Color color){
        label.setColor(color);
    }

    public void start(long start, long end, long duration){
        actorNumberCounter.start(start, end, duration);
        updateUI();
        // onUpdateNumber runs once per start, not per step; step updates reach only updateUI.
        onUpdateNumber.run();
    }

    public void updateUI(){
        label.setText(String.valueOf(actorNumberCounter.counter) + suffix);
    }
}
