package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.belvania.game.IPurchasing;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;

/**
 * Main menu button that buys all levels; the purchase waits behind the parental gate.
 */
public class BuyButton extends DrawnButton implements IPurchasing {
    /**
     * Kept so that getTexture can look the region up in whichever purchase atlas is current.
     */
    private MyGame gameInst;
    private MainMenu menu;

    public BuyButton(MyGame gameInst, MainMenu menu) {
        // The position is in design pixels; DrawnButton scales it to the screen.
        super(gameInst.getNewPurchAtlas().findRegion("buy"), new Vector2(1460, 930));
        this.gameInst = gameInst;
        this.menu = menu;
    }

    /**
     * The atlas is loaded anew on each return to the menu and the old one disposed.
     */
    @Override
    protected TextureRegion getTexture() {
        return gameInst.getNewPurchAtlas().findRegion("buy");
    }

    @Override
    public void setActionEnable() {
        MyGame.getSelectObjectSound().play();
        // Passes itself to the gate as the IPurchasing, so purchase runs only after the right
        // number.
        menu.showTestDialog(menu.getMainStage(), menu, this);
    }

    @Override
    public void purchase() {
        // MenuTest expects exactly this product id in the store's requests after a right answer.
        MyGame.billingProcessor.purchasedItem(MyGame.PRODUCT_ID_ALL_LEVELS);
    }
}
