package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;
import com.belvania.game.MyGame;
import com.belvania.game.TouchAction;

/**
 * Number button of a parental gate; a tap answers the gate with its value.
 */
public class NumericButton extends Actor implements TouchAction {
    private TextureRegion texture;
    private int value;
    private TestDialog dialog;

    public NumericButton(TextureRegion texture, Vector2 position, int value, TestDialog dialog) {
        this.texture = texture;
        this.value = value;
        this.dialog = dialog;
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
        dialog.answer(value);
    }
}
