package com.belvania.game.RateDialogPack;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.belvania.game.CustomDialog;
import com.belvania.game.MenuButton;
import com.belvania.game.MyGame;

/**
 * Decline variant: dismisses the dialog without calling the rate handler or playing the sound.
 */
public class RateButtonNo extends RateButton {
    public RateButtonNo(TextureRegion grayTexture, Array<Sprite> anima, TextureRegion lightTextureOk, int index, int fromIndex, Vector2 position, MyGame gameInst, SpriteBatch batch) {
        super(grayTexture, anima, lightTextureOk, index, fromIndex, position, gameInst, batch);
    }

    @Override
    public void setActionEnable() {
        // rateDialog and noButton come from this class's own setActors, which must run first.
        rateDialog.remove();
        noButton.remove();
        remove();
    }

    /**
     * Overload with a different signature: the dialog and the other button that a tap removes.
     */
    public void setActors(CustomDialog dialog, MenuButton menuButton) {
        this.rateDialog = dialog;
        this.noButton = menuButton;
    }
}
