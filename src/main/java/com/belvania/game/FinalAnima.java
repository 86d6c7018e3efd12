/*
 * Loops a run of sprites at a fixed place and size, moving one frame whenever
 * GameConst.animationInterval milliseconds have passed. After setActionEnable, every later draw
 * also calls the level's finalActions before painting.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class FinalAnima extends Actor implements TouchAction{
    private Levels level;
    private Array<Sprite> anima;
    private int currentFrame =0;
    private long time;
    private Boolean enable =false;
    private long timeInterval;
    public FinalAnima(Levels level,Array<Sprite> anima,long interval,Vector2 pos,Vector2 size) {
        this.level=level;
        this.anima=anima;
        timeInterval=interval;
        // Position and size come in raw units and are divided by FACTOR into stage units.
        setPosition(pos.x/GameConst.FACTOR,pos.y/GameConst.FACTOR);
        setSize(size.x/GameConst.FACTOR, size.y/GameConst.FACTOR);
    }
    @Override
    public void draw(Batch batch, float alpha) {
        if(enable) action();
        if(System.currentTimeMillis()-time>= GameConst.animationInterval){
            currentFrame++;
            time=System.currentTimeMillis();
            // Wrapping on reaching anima.size keeps the index valid, which needs a non-empty
            // anima.
            if(currentFrame==anima.size){currentFrame =0;}
        }
        batch.draw(anima.get(currentFrame), getX(),getY(), getWidth(), getHeight());
    }

    @Override
    public void action() {
        level.finalActions();
    }

    @Override
    public void setActionEnable() {
        this.enable=true;
    }
}
