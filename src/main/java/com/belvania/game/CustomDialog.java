/*
 * Shows a full-screen overlay: a background stretched over the 1920x1080 area with a centred
 * sprite of the given region on top. The centre is found in raw pixels, treating the region as
 * scaled by posFact. It is then brought into stage units by dividing by FACTOR and posFact, with
 * yKoef added to y.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CustomDialog extends Actor {
    private TextureRegion texture;
    private Texture background;
    private Vector2 texturePosition;
    private Sprite textureSprite;
    public CustomDialog(TextureRegion texture, Texture background ) {
        this.texture = texture;
        this.background = background;
        // This uses integer arithmetic. For example, a 400x200 region with posFact 2 gives
        // (1920-800)/2 = 560 and (1080-400)/2 = 340.
        texturePosition = new Vector2((1920-texture.getRegionWidth()* GameConst.posFact)/2, (1080-texture.getRegionHeight()*GameConst.posFact)/2);
        textureSprite = new Sprite(texture);
        textureSprite.setSize(texture.getRegionWidth()/GameConst.FACTOR, texture.getRegionHeight()/GameConst.FACTOR);
        textureSprite.setPosition(texturePosition.x/GameConst.FACTOR/GameConst.posFact, texturePosition.y/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);
        setSize(1920/GameConst.FACTOR, 1080/GameConst.FACTOR);
        setPosition(0,0);

    }
    @Override
    public void draw(Batch batch, float alpha) {
        // The background is drawn first so the sprite lies above it.
        batch.draw(background, getX(), getY(), getWidth(), getHeight());
        textureSprite.draw(batch);
    }
}
