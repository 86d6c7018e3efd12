/*
 * LoadScreen shows a loading splash from the loading atlas on a 1920x1080 fit viewport. The atlas
 * name gets the GameConst postfix. On each frame it draws the stage and, when LANG is "eng/",
 * draws the English splash over it. It then tells the game instance that loading is in progress.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class LoadScreen implements Screen {
    private StaticObject backgr;
    private StaticObject backgr1;
    private StaticObject backgr2;
    private Stage mainStage;
    private MyGame refer;
    private SpriteBatch batch;
    private TextureAtlas spriteSheet;
    private Array<Sprite> anima;
    private int index;
    private AnimObject progressBar;

    public LoadScreen(final MyGame refer, SpriteBatch batch) {
        this.refer = refer;
          this.batch = batch;
        initActors();
    }

    /**
     * backgr1 is not added to the stage; render draws it by hand, after the stage, only for
     * English.
     */
    private void initActors() {
        mainStage = new Stage(new FitViewport(1920, 1080), batch);

        spriteSheet = new TextureAtlas("data/loadingAtlas" + GameConst.getPostfix() + ".txt");
        backgr = new StaticObject(spriteSheet.findRegion("loadScreen"), null, new Vector2(0, 0), 0);
        mainStage.addActor(backgr);

        backgr1 = new StaticObject(spriteSheet.findRegion("loadScreeneng"), null, new Vector2(0, 0), 0);
        anima = spriteSheet.createSprites("leaf");

    }


    @Override
    public void show() {

    }

    /**
     * setIsLoading(true) is called after drawing on every frame, so at least one frame of the
     * splash is shown first.
     */
    @Override
    public void render(float delta) {
        Gdx.input.setInputProcessor(mainStage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        mainStage.act(delta);
        mainStage.draw();
        if (GameConst.LANG.equals("eng/")) {
            batch.begin();
            backgr1.draw(batch, 1.0f);
            batch.end();
        }


        refer.setIsLoading(true);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    /**
     * Releases the atlas and the stage and nulls both, so the screen cannot be rendered again
     * afterward.
     */
    @Override
    public void dispose() {
        spriteSheet.dispose();
        spriteSheet = null;
        mainStage.clear();
        mainStage.dispose();
        mainStage = null;
    }

    public void setIndex(int i) {
        index = i;
    }
}
