/*
 * Actor that draws one of two texture regions, and change() swaps between them. Size comes from
 * the first region only, so the second is drawn at the first region's size.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ShiftingObject extends Actor {

    private TextureRegion texture;

    private TextureRegion texture1;
    private TextureRegion texture2;

    public ShiftingObject(TextureRegion texture1, TextureRegion texture2, Vector2 p){
        this.texture1=texture1;
        this.texture2=texture2;
        texture=texture1;
        setSize(texture.getRegionWidth()/GameConst.FACTOR, texture.getRegionHeight()/GameConst.FACTOR);
        // Converts unscaled coordinates to stage units and adds the yKoef offset, as the other
        // actors do.
        setPosition(p.x/GameConst.FACTOR/GameConst.posFact,p.y/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(),getY(), getWidth(), getHeight());
    }

    public void change(){
        if(texture==texture1)
            texture=texture2;
        else
            texture=texture1;
    }
}
