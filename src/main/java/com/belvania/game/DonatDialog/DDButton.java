/*
 * Base clickable image for the donation dialog. The constructor turns a design-space position and
 * the region's pixel size into actor bounds, and draw paints the region exactly over those bounds
 * so the clickable area matches the image. A click listener forwards to onClick, which subclasses
 * override, calling super first to keep the selection sound.
 */
package com.belvania.game.DonatDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belvania.game.GameConst;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;

public class DDButton extends Actor {
    protected final MainMenu menu;
    private final TextureRegion textureRegion;
    private final Vector2 position;

    public DDButton(MainMenu menu, TextureRegion textureRegion, Vector2 position) {
        this.menu = menu;
        this.textureRegion = textureRegion;
        this.position = position;

        // Position is divided by FACTOR and then by posFact, while size is divided by FACTOR only.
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

    protected void onClick() {
        MyGame.getSelectObjectSound().play();
    }
}
