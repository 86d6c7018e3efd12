package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;
import com.belvania.game.IPurchasing;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;
import com.belvania.game.TouchAction;

/**
 * Main menu button that buys all levels; the purchase waits behind the parental gate.
 */
public class BuyButton extends Actor implements TouchAction, IPurchasing {
    private MainMenu menu;
    private TextureRegion texture;

    public BuyButton(MyGame gameInst, MainMenu menu) {
        this.menu = menu;
        this.texture = gameInst.getNewPurchAtlas().findRegion("buy");
        Vector2 position = new Vector2(1460, 930);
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
        menu.showTestDialog(menu.getMainStage(), menu, this);
    }

    @Override
    public void purchase() {
        MyGame.billingProcessor.purchasedItem(MyGame.PRODUCT_ID_ALL_LEVELS);
    }
}
