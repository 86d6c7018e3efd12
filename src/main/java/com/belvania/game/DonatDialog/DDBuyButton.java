/*
 * A donation button tied to one purchase ID: it shows the item's price over its image, starts that
 * purchase when clicked, and exposes the ID so DDBackground can poll whether it was bought.
 */
package com.belvania.game.DonatDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;

public class DDBuyButton extends DDButton {
    private final String purchaseID;

    public DDBuyButton(MainMenu menu, TextureRegion textureRegion, Vector2 position, String purchaseID){
        super(menu, textureRegion, position);

        this.purchaseID = purchaseID;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The price label is skipped while no billing processor exists; otherwise cost and
        // currency are joined with a space, e.g. "1.99" and "USD" give "1.99 USD", drawn 15 right
        // and 67 up from the button's corner.
        if(MyGame.billingProcessor != null){
            MyGame.getSmallFont()
                    .draw(batch,
                            MyGame.billingProcessor.getCost(purchaseID)
                                    .concat(" ")
                                    .concat(MyGame.billingProcessor.getCurrency(purchaseID)),
                            getX() + 15,
                            getY() + 67);
        }
    }




    @Override
    protected void onClick() {
        super.onClick();

        purchase();
    }

    private void purchase(){
        MyGame.billingProcessor.purchasedItem(purchaseID);
    }

    public String getPurchaseID(){
        return purchaseID;
    }
}
