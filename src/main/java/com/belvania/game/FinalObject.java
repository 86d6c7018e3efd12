/*
 * Makes a collectible that floats around the final scene. It starts at a random spot, moves 1 or 2
 * units per draw in a random direction on each axis, spins at a random rate, and bounces inside
 * the 1920x1080 area inset by yKoef at top and bottom. Each draw paints it rotated about its
 * centre, then moves it. Once setActionEnable plays the catch sound, every move shrinks it by 10
 * on each side. When width or height reaches zero, state turns false and it leaves the stage.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

public class FinalObject extends Actor implements  TouchAction{
    private TextureRegion texture;
    private float rotation,rotationVel;
    private Random rand = new Random();
    private Vector2 pos, vel;
    private Boolean ind, state = true, act = false;

    public FinalObject(TextureRegion texture) {
        rand = new Random();
        this.texture=texture;
        pos = new Vector2();
        vel = new Vector2();
        pos.x = rand.nextInt(1920 - 150);
        pos.y = rand.nextInt(1080 - (int) GameConst.yKoef - 200 - (int) GameConst.yKoef) + GameConst.yKoef;
        vel.x = rand.nextInt(2) + 1;
        vel.y = rand.nextInt(2) + 1;
        rotationVel = rand.nextFloat();

        ind = rand.nextBoolean();
        if (!ind) vel.x *= -1;
        ind = rand.nextBoolean();
        if (!ind) vel.y *= -1;


        if (texture != null) {
            // 2/posFact is integer division, so posFact 1 doubles the region size and posFact 2
            // keeps it.
            setSize(texture.getRegionWidth() / GameConst.FACTOR*(2/GameConst.posFact), texture.getRegionHeight() / GameConst.FACTOR*(2/GameConst.posFact));
        }
        setPosition(pos.x,pos.y+ GameConst.yKoef);

    }
    @Override
    public void draw(Batch batch, float alpha) {
        batch.draw(texture, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1, 1, rotation);

        move();
    }


    public void move() {
        pos.x += vel.x;
        pos.y += vel.y;
        rotation += rotationVel;
        check();
        setPosition(pos.x,pos.y);
        if (act) action();
    }

    public void check() {
        // Position moves before this test, so the object can overshoot an edge by one step before
        // its velocity flips.
        if (pos.x <= 0 || (pos.x + getWidth()) >= 1920) vel.x *= -1;
        if (pos.y <= 0 + GameConst.yKoef || (pos.y + getHeight()) >= 1080 - GameConst.yKoef) vel.y *= -1;
    }

    @Override
    public void action() {
        act = true;
        // For example, an 80 unit tall object reaches height 0 after 8 shrinking moves and is
        // removed then.
        setSize(getWidth() -10,getHeight()-10);
        if (getWidth() <= 0 || getHeight()<=0) {
            state = false;
            remove();
        }
    }

    public Boolean getState() {
        return state;
    }

    @Override
    public void setActionEnable() {
        act = true;
        MyGame.getCatchFinalSound().play();
    }
}
