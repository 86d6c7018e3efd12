/*
 * A menu button that draws a localized feedback label over its inherited visuals. When activated,
 * it calls the rate handler, plays the select sound, and removes the dialog, its title, the close
 * button and itself. setActors must supply those three actors before activation.
 */
package com.belvania.game.RateDialogPack;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.belvania.game.CustomDialog;
import com.belvania.game.GameConst;
import com.belvania.game.MenuButton;
import com.belvania.game.MyGame;

public class RateButton extends MenuButton {
    public MenuButton noButton;
    private RDCloseButton rdCloseButton;
    public RDTitle rdTitle;
    public CustomDialog rateDialog;
    private static final String TEXT_RU = "Оставить отзыв";
    private static final String TEXT_EN = "Leave feedback";
    private static final String TEXT_BEL = "Пакiнуць водгук";

    public RateButton(TextureRegion grayTexture, Array<Sprite> anima, TextureRegion lightTextureOk, int index, int fromIndex, Vector2 position, MyGame gameInst, SpriteBatch batch) {
        super(grayTexture, anima, lightTextureOk, index, fromIndex, position, gameInst, batch);

        // Position divides the given coordinates by both FACTOR and posFact, while the size below
        // divides only by FACTOR. The size is taken from the first animation frame, so anima must
        // not be empty.
        setPosition(position.x/GameConst.FACTOR/GameConst.posFact, position.y/GameConst.FACTOR/ GameConst.posFact);
        setSize(anima.get(0).getRegionWidth()/GameConst.FACTOR, anima.get(0).getRegionHeight()/GameConst.FACTOR);

    }

    @Override
    public boolean getAvailable() {
        // Reports itself as available no matter what the inherited state is.
        return true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The label sits 35 units right of and 83 units above the actor's own position, so it
        // moves with the button.
        MyGame.getMidFont().draw(batch, getText(), getX() + 35, getY() + 83);
    }
    private String getText() {
        // There is no lat case here, so that code shows the English label.
        switch (GameConst.getLANG()) {
            case "rus":
                return TEXT_RU;
            case "bel":
                return TEXT_BEL;
            default:
                return TEXT_EN;
        }
    }

    @Override
    public void setActionEnable() {
        MyGame.rateHandler.rate();
        MyGame.getSelectObjectSound().play();
        // If setActors was not called, rdTitle or rdCloseButton is null at this point and the call
        // throws.
        rateDialog.remove();
        rdTitle.remove();
        rdCloseButton.remove();
        remove();
    }

    public void setActors(CustomDialog dialog, RDTitle title, RDCloseButton closeButton) {
        this.rateDialog = dialog;
        this.rdTitle = title;
        this.rdCloseButton = closeButton;
    }
}
