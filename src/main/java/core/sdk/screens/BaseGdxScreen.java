/*
 * A base libGDX screen that puts a Stage on a FitViewport of Config.WIDTH by Config.HEIGHT. Each
 * render frame calls update, then draw, which clears the screen and then acts and draws the stage.
 */
package core.sdk.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.Config;

public class BaseGdxScreen extends ScreenAdapter {
    public Viewport viewport;
    public Stage stage;


    public BaseGdxScreen(){
        viewport = new FitViewport(Config.WIDTH, Config.HEIGHT);
        stage = new Stage(viewport);
        // Building a screen routes all input to its own stage, replacing the previous processor.
        Gdx.input.setInputProcessor(stage);
    }

    public void update(){
    }
    public void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The delta comes from Gdx.graphics, not from the render argument.
        float delta = Gdx.graphics.getDeltaTime();
        stage.act(delta);
        stage.draw();
    }
    @Override public void pause() {
    }
    @Override public void resize(int width, int height) {
        // Passing true recenters the camera on the virtual size.
        viewport.update(width, height, true);
    }
    @Override public void render(float delta) {
        update();
        draw();
    }


}
