/*
 * Plays a pop-up sequence for a found item over a full-screen backdrop. The item grows from
 * nothing at its start point to full size near the screen centre, holds, then spins and shrinks
 * toward its slot on the bottom panel. The panel then marks it found and the touch zone is hidden.
 * setInFrameTexture must run first to load the region, paths, sounds and panel, and
 * setToDraw(false) ends a run. Timing counts draw calls: frameNum per move and interval for the
 * hold.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class Frame extends Actor implements TouchAction, Disposable {
    private TextureRegion frameTexture;
    private TextureRegion frameRegion;
    private TextureRegion inFrameTexture;
    private Vector2 moveVelocity, position, size, sizeVelocity, finalPosition;
    private float x, y;
    private int frameNum1 = 20;
    public int frameNum = 20, interval = 50;
    public int currentFrame;
    private Texture groza;
    private Sound sound, exSound;
    private BottomPanel panel;
    private float rotation = 0;
    public FrameZoneActor frameZone;
    private int index;
    private Boolean toDraw = false;
    private Vector2 inFrameSize;

    public Frame(TextureRegion texture, final FrameZoneActor frameZone, String groz) {
        this.frameZone = frameZone;
        this.frameTexture = texture;
        // The backdrop is loaded per instance from a path built from the given name and is freed
        // in dispose.
        groza = new Texture(Gdx.files.internal("data/" + groz + "_fon.png"));
    }

    public void setInFrameTexture(TextureRegion textureRegion, Vector2 startPosition, Vector2 finalPosition, Sound sound, Sound exSound, BottomPanel panel, int index) {
        this.inFrameTexture = textureRegion;
        this.position = startPosition;
        this.finalPosition = finalPosition;
        // The caller's vectors are rescaled in place. The target gets posFact and the start gets
        // FACTOR times posFact, the units draw later divides back out.
        this.finalPosition.x *= GameConst.posFact;
        this.finalPosition.y *= GameConst.posFact;
        this.sound = sound;
        this.exSound = exSound;
        this.panel = panel;
        this.index = index;
        this.frameNum = frameNum1;
        rotation = 0;
        // With an extra sound the hold lasts 200 draws instead of 50, which leaves time for that
        // sound to start at frameNum + 50.
        if (exSound != null) interval = 200;
        else interval = 50;
        toDraw = true;
        if (frameTexture == null) frameTexture = textureRegion;
        // This is the centred spot in scaled units. For example, FACTOR 1, posFact 1 and a width
        // of 400 give x = 760.
        x = (GameConst.FACTOR * 1920.0f - textureRegion.getRegionWidth()) / 2.0f * GameConst.posFact;
        y = (GameConst.FACTOR * 1080.0f - textureRegion.getRegionHeight()) / 2.0f * GameConst.posFact + 100 / GameConst.FACTOR / GameConst.posFact;
        startPosition.x *= GameConst.FACTOR * GameConst.posFact;
        startPosition.y *= GameConst.FACTOR * GameConst.posFact;
        // Each velocity is distance divided by frameNum, so the move lands on its target after
        // frameNum steps. For example, 0 to 760 over 20 draws is 38 per draw.
        moveVelocity = newVelocity(startPosition, new Vector2(x, y), frameNum);
        sizeVelocity = newVelocity(new Vector2(0, 0), new Vector2(textureRegion.getRegionWidth(), textureRegion.getRegionHeight()), frameNum);
        this.setPosition(startPosition.x, startPosition.y);
        this.size = new Vector2(0, 0);
        this.setSize(0, 0);
    }

    public Vector2 newVelocity(Vector2 s, Vector2 f, int n) {
        Vector2 v = new Vector2();
        v.x = (f.x - s.x) / n;
        v.y = (f.y - s.y) / n;
        return v;
    }

    public void setToDraw(Boolean val) {
        toDraw = val;
        if (toDraw) {
            this.currentFrame = 0;
            this.frameZone.setVisible(true);
            if (this.sound != null)
                this.sound.play(1);
        }
        if (!toDraw) {
            // Ending a run relies on the panel set in setInFrameTexture, and it marks this item
            // found there.
            this.panel.setFound(this.index);
            this.currentFrame = 0;
            this.setSize(0, 0);
            if (this.exSound != null)
                this.exSound.stop();
            this.frameZone.setVisible(false);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (getToDraw()) {
            // The very high z index keeps the frame above its siblings every time it draws.
            this.setZIndex(100000);
            batch.draw(groza,0,0,1920,1080);
            frameAnimation();
            // Stored coordinates are divided back by FACTOR and posFact for drawing, and the
            // half-size origin makes the spin turn about the centre.
            batch.draw(inFrameTexture,this.getX() / GameConst.FACTOR / GameConst.posFact, this.getY() / GameConst.FACTOR / GameConst.posFact, getWidth() / GameConst.FACTOR / 2, this.getHeight() / GameConst.FACTOR / 2, this.getWidth() / GameConst.FACTOR, this.getHeight() / GameConst.FACTOR, 1, 1, rotation);
        }
    }

    public Boolean getToDraw() {
        return toDraw;
    }

    private void frameAnimation() {
        this.currentFrame++;
        incVectors(this.position, moveVelocity);
        incVectors(this.size, this.sizeVelocity);
        // With frameNum 20 and interval 50, draws 1 to 20 grow and move, the hold follows, and the
        // extra sound starts at 70. At 70 the shrink velocities are set and spinning begins at 17
        // degrees per draw. The run ends on draw 91.
        if (currentFrame == frameNum + 50)
            if (this.exSound != null) this.exSound.play();
        if (currentFrame == frameNum) {
            this.rotation = 0;
            // Zeroing the velocities keeps the item still during the hold; without it, it would
            // drift past the centre.
            moveVelocity = new Vector2(0, 0);
            this.sizeVelocity = new Vector2(0, 0);
        }
        if (this.currentFrame > 2 * this.frameNum + this.interval) setToDraw(false);
        else if (currentFrame == this.frameNum + this.interval) {
            // The return path starts from the current position and size, so it always finishes at
            // the panel slot and at zero size.
            moveVelocity = newVelocity(this.position, this.finalPosition, frameNum);
            this.sizeVelocity = newVelocity(this.size, new Vector2(0, 0), frameNum);
        }
        if (currentFrame >= this.frameNum + this.interval) {
            rotation += 17;
        }
        this.setSize(this.size.x, this.size.y);
        this.setPosition(this.position.x, this.position.y);
    }

    private void incVectors(Vector2 v1, Vector2 v2) {
        v1.x += v2.x;
        v1.y += v2.y;
    }

    @Override
    public void action() {

    }

    @Override
    public void setActionEnable() {

        // A touch ends the run at once, which also marks the item found on the panel.
        setToDraw(false);
    }

    @Override
    public void dispose() {
        groza.dispose();
    }
}
