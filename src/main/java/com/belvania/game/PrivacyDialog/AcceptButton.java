/*
 * The privacy dialog's accept button, laid out like DDButton. The constructor scales a
 * design-space position and the region size into actor bounds, draw paints the region over those
 * bounds, and a click listener calls onClick.
 */
package com.belvania.game.PrivacyDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belvania.game.GameConst;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;

public class AcceptButton extends Actor {
    protected final MainMenu menu;
    private final TextureRegion textureRegion;
    private final Vector2 position;

    public AcceptButton(MainMenu menu, TextureRegion textureRegion, Vector2 position) {
        this.menu = menu;
        this.textureRegion = textureRegion;
        this.position = position;

        this.setPosition(position.x / GameConst.FACTOR / GameConst.posFact,
                position.y / GameConst.FACTOR / GameConst.posFact);

        this.setSize(textureRegion.getRegionWidth() / GameConst.FACTOR,
                textureRegion.getRegionHeight() / GameConst.FACTOR);

        this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClick();
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(textureRegion,
                getX(),
                getY(),
                getWidth(),
                getHeight());
    }

    /**
     * Unlike PCloseButton, a click first tells the privacy handler through SetPrivacyDialogShow,
     * then plays the selection sound and removes the dialog from the menu; a subclass that
     * overrides this loses all three steps unless it calls super.
     */
    protected void onClick() {
        MyGame.privacyHandler.SetPrivacyDialogShow();
        MyGame.getSelectObjectSound().play();
        menu.removePrivacyDialog();
    }
}
