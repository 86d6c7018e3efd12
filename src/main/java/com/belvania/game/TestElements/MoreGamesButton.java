package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belvania.game.GameConst;
import com.belvania.game.Levels;
import com.belvania.game.MyGame;
import com.belvania.game.TouchAction;

/**
 * Shown when a level is finished; a tap opens the gate in front of the other games.
 */
public class MoreGamesButton extends Actor implements TouchAction {
    private Levels level;
    private Stage stage;
    private TextureRegion texture;

    public MoreGamesButton(Levels level, Stage stage, TextureRegion texture, Vector2 position) {
        this.level = level;
        this.stage = stage;
        this.texture = texture;
        setPosition(position.x / GameConst.FACTOR / GameConst.posFact, position.y / GameConst.FACTOR / GameConst.posFact + GameConst.yKoef);
        setSize(texture.getRegionWidth() / GameConst.FACTOR, texture.getRegionHeight() / GameConst.FACTOR);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void action() {
    }

    @Override
    public void setActionEnable() {
        MyGame.getSelectObjectSound().play();
        level.showTestDialogForMoreGames(stage, level, null);
    }
}
