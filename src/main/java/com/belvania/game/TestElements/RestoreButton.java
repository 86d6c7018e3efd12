package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;
import com.belvania.game.TouchAction;

/**
 * Main menu button beside the buy button; a tap asks the store for what was bought before.
 */
public class RestoreButton extends Actor implements TouchAction {
    private TextureRegion texture;

    public RestoreButton(MyGame gameInst, MainMenu menu) {
        this.texture = gameInst.getNewPurchAtlas().findRegion("restore");
        Vector2 position = new Vector2(1690, 930);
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
        MyGame.billingProcessor.restorePurchases();
    }
}
