/*
 * Runs its own scene2d Stage on a stretch viewport 500/FACTOR units square, drawing with the
 * SpriteBatch passed in, and loads a texture atlas for it. Construction routes input to this inner
 * stage. Each draw calls action, then acts and draws the inner stage. dispose frees the atlas and
 * the stage; the shared batch is not disposed here.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class FinalMenu extends Actor implements TouchAction, Disposable {

    private TextureAtlas spriteSheet;
    private MenuButton nextButton;
    private MenuButton restartButton;
    private MenuButton mainMenuButton;
    private Stage stage;
    private MyGame gameInst;
    private int curLevel, nextLevel;
    private TextureRegion backgr;
    private Boolean enable;

    public FinalMenu(int curLevel, int nextLevel, SpriteBatch sb, MyGame gameInst) {
        this.curLevel = curLevel;
        this.nextLevel = nextLevel;
        this.initActors(sb);
    }
    private void initActors(SpriteBatch batch) {
        this.spriteSheet = new TextureAtlas("data/finalMenu.txt");
        this.stage = new Stage(new StretchViewport(500 / GameConst.FACTOR, 500 / GameConst.FACTOR), batch);

        // From here touches go to the inner stage instead of any processor set before, until
        // something else replaces it.
        Gdx.input.setInputProcessor(this.stage);

    }


    @Override
    public void draw(Batch batch, float alpha) {
                action();
                // With no argument, act uses the frame delta from Gdx.graphics, capped by the
                // library.
                stage.act();
                stage.draw();
    }

    @Override
    public void action() {
    }

    @Override
    public void setActionEnable() {
        this.enable=true;
    }

    @Override
    public void dispose() {
        spriteSheet.dispose();
        // The atlas and the stage are the two resources created in initActors.
        stage.dispose();
    }
}
