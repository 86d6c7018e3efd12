/*
 * Closes the privacy dialog without recording anything. The constructor scales a design-space
 * position by FACTOR and posFact, and the region size by FACTOR, into actor bounds; draw paints
 * the region over them, and the click listener routes to onClick.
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

public class PCloseButton extends Actor {
    protected final MainMenu menu;
    private final TextureRegion textureRegion;
    private final Vector2 position;

    public PCloseButton(MainMenu menu, TextureRegion textureRegion, Vector2 position) {
        this.menu = menu;
        this.textureRegion = textureRegion;
        this.position = position;

        // Dividing position by both constants but size by FACTOR alone keeps these bounds in step
        // with the way PrivacyDialog places its background.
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
     * Only plays the sound and asks the menu to remove the dialog; unlike AcceptButton's click,
     * the privacy handler is not called.
     */
    protected void onClick() {
        MyGame.getSelectObjectSound().play();
        menu.removePrivacyDialog();
    }
}
