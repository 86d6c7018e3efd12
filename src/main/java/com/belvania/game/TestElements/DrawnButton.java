/*
 * Base for tappable drawn buttons: the constructor turns a design position into stage units and
 * takes its size from the region's pixels, and draw asks getTexture every frame, so a subclass can
 * swap the region; what a tap does is left to subclasses in setActionEnable.
 */
package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;
import com.belvania.game.TouchAction;

/**
 * Button drawn from one region at a design position; subclasses act on the tap in
 * setActionEnable.
 */
public abstract class DrawnButton extends Actor implements TouchAction {
    private TextureRegion texture;

    public DrawnButton(TextureRegion texture, Vector2 position) {
        this.texture = texture;
        setPosition(position.x / GameConst.FACTOR / GameConst.posFact, position.y / GameConst.FACTOR / GameConst.posFact + GameConst.yKoef);
        // The size divides only by FACTOR, not by posFact as the position does.
        setSize(texture.getRegionWidth() / GameConst.FACTOR, texture.getRegionHeight() / GameConst.FACTOR);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(getTexture(), getX(), getY(), getWidth(), getHeight());
    }

    protected TextureRegion getTexture() {
        return texture;
    }

    @Override
    public void action() {
    }
}
