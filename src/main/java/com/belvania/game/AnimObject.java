/*
 * Animates a looping run of sprites as a stage actor that drifts a fixed step each draw and jumps
 * back to its start once its x reaches the target x. The constructor turns the start and target
 * points into actor units by dividing by FACTOR times posFact. It derives the per-draw step from
 * the raw distance spread over moveTime draws. anim moves the frame counter on a millisecond clock
 * and is polled from outside, while draw only moves and paints.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class AnimObject extends Actor {
    private int currentFrame = 0;
    private MyGame refer;
    private long animInterval = 0;
    private Array<Sprite> anima;
    private float moveTime1 = 1000;
    private long time;
    private Vector2 moveVelocity, position, movePosition;
    private Boolean start = true;

    public AnimObject(MyGame refer, Array<Sprite> anima, Vector2 position, Vector2 movePosition, float moveTime) {
        this.movePosition = new Vector2();
        this.position = new Vector2();
        this.moveVelocity = new Vector2();
        this.refer = refer;
        this.anima = anima;
        this.position = position;
        this.movePosition = movePosition;
        moveTime1 = moveTime;

        moveVelocity.x = (movePosition.x - position.x) / moveTime / GameConst.FACTOR / GameConst.posFact;
        moveVelocity.y = (movePosition.y - position.y) / moveTime / GameConst.FACTOR / GameConst.posFact;

        position.x = position.x / (GameConst.FACTOR * GameConst.posFact);
        position.y = position.y / (GameConst.FACTOR * GameConst.posFact);

        movePosition.x = movePosition.x / (GameConst.FACTOR * GameConst.posFact);
        movePosition.y = movePosition.y / (GameConst.FACTOR * GameConst.posFact);
        // Size comes from the first sprite, so anima must not be empty.
        setSize(this.anima.get(0).getWidth() / GameConst.FACTOR, this.anima.get(0).getHeight() / GameConst.FACTOR);
        setPosition(position.x, position.y + GameConst.yKoef);
    }

    public void setAnimStart(Boolean bool) {
        start = bool;
    }

    public void setAnimInterval(long lon) {
        animInterval = lon;
    }

    public boolean anim(int curFrame) {
        if (start) {
            // The time field starts at 0, so the first call advances at once. After that, a step
            // needs animationInterval plus the extra animInterval milliseconds.
            if ((System.currentTimeMillis() - time >= GameConst.animationInterval + animInterval)) {
                currentFrame++;
                time = System.currentTimeMillis();
                // True comes back once the counter reaches anima.size + curFrame, and the counter
                // resets to 0. With 4 sprites and curFrame 2 that is the sixth step, and the last
                // sprite holds for the two extra steps because draw clamps the index.
                if (currentFrame == anima.size + curFrame) {
                    currentFrame = 0;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setPosition(getX() + moveVelocity.x, getY() + moveVelocity.y);
        // The wrap test checks only x: it fires when x has reached or passed the target from the
        // right. It then restores the stored start, with the same yKoef offset the constructor
        // used.
        if (getX() <= movePosition.x) {
            setPosition(this.position.x, this.position.y + GameConst.yKoef);
        }
        batch.draw(anima.get(Math.min(currentFrame, anima.size - 1)), getX(), getY(), getWidth(), getHeight());
    }

}
