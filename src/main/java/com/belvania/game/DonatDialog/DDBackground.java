/*
 * Draws the donation dialog's background texture and closes the dialog once any registered buy
 * button's item has been bought. Each frame, draw first asks the billing processor about every
 * purchase ID added through addBuyButton and calls the menu's removeDonatDialog on the first
 * match, then draws the texture.
 */
package com.belvania.game.DonatDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.belvania.game.GameConst;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;

public class DDBackground extends Actor {
    private final MainMenu menu;
    private final TextureRegion texture;
    private final Vector2 position;
    /**
     * Buy buttons whose purchase IDs are polled each frame; while it is empty, no check can close
     * the dialog.
     */
    private Array<DDBuyButton> buttons;

    public DDBackground(MainMenu menu, TextureRegion texture, Vector2 position) {
        this.menu = menu;
        this.texture = texture;
        this.position = position;
        this.buttons = new Array<DDBuyButton>();

        setPosition(0,0);
        setSize(1920, 1080);
    }

    public void addBuyButton(DDBuyButton btn){
        buttons.add(btn);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        checkPurchases();

        // Position is divided by both FACTOR and posFact but size by FACTOR alone, the same
        // mapping DDButton uses for its bounds.
        batch.draw(texture,
                position.x / GameConst.FACTOR / GameConst.posFact,
                position.y / GameConst.FACTOR / GameConst.posFact,
                texture.getRegionWidth() / GameConst.FACTOR,
                texture.getRegionHeight() / GameConst.FACTOR);
    }

    private void checkPurchases(){
        for (DDBuyButton btn : buttons ){
            if(MyGame.billingProcessor.checkIsPurchased(btn.getPurchaseID())){
                removeDialog();
                break;
            }
        }
    }

    private void removeDialog(){
        menu.removeDonatDialog();
    }
}
