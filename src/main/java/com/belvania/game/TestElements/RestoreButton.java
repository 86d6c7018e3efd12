package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;

/**
 * Main menu button beside the buy button; a tap asks the store for what was bought before.
 */
public class RestoreButton extends DrawnButton {

    /**
     * Kept for the atlas lookup in getTexture, as in BuyButton.
     */
    private MyGame gameInst;

    public RestoreButton(MyGame gameInst, MainMenu menu) {
        // 230 design pixels to the right of the buy button (1690 − 1460), at the same height.
        super(gameInst.getNewPurchAtlas().findRegion("restore"), new Vector2(1690, 930));
        this.gameInst = gameInst;
    }

    @Override
    protected TextureRegion getTexture() {
        return gameInst.getNewPurchAtlas().findRegion("restore");
    }

    @Override
    public void setActionEnable() {
        MyGame.getSelectObjectSound().play();
        // No gate here, unlike buy; MenuTest expects "restore" among the store's requests.
        MyGame.billingProcessor.restorePurchases();
    }
}
