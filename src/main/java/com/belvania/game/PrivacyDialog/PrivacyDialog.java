/*
 * Draws the privacy dialog's background image. The actor's bounds are fixed at 1920 by 1080 from
 * the origin, while the texture is placed from its own position divided by FACTOR and posFact and
 * sized by FACTOR alone.
 */
package com.belvania.game.PrivacyDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;
import com.belvania.game.MainMenu;

public class PrivacyDialog extends Actor {
    private final MainMenu menu;
    private final TextureRegion texture;
    private final Vector2 position;

    public PrivacyDialog(MainMenu menu, TextureRegion texture, Vector2 position) {
        this.menu = menu;
        this.texture = texture;
        this.position = position;

        setPosition(0,0);
        setSize(1920, 1080);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture,
                position.x / GameConst.FACTOR / GameConst.posFact,
                position.y / GameConst.FACTOR / GameConst.posFact,
                texture.getRegionWidth() / GameConst.FACTOR,
                texture.getRegionHeight() / GameConst.FACTOR);
    }

    /**
     * Delegates closing to the menu's removePrivacyDialog, the same call both privacy buttons
     * make.
     */
    private void removeDialog(){
        menu.removePrivacyDialog();
    }
}
