/*
 * Moves a findable object along a list of waypoints and cycles an extra frame sequence once the
 * object has been found. The caller calls moving() repeatedly, and it acts at most once every
 * movingTimeInterval milliseconds. At each waypoint the object pauses, then newVelocity aims it at
 * the next point. At the end of the list, turnArray reverses the path so the object walks it back
 * and forth, flipping the sprite if flipping is enabled.
 */
package com.belvania.game.fishes;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.belvania.game.GameConst;
import com.belvania.game.Levels;
import com.belvania.game.ToFindObject;

public class AnimationFish extends ToFindObject {

    private long movingTime;
    private int movingIndex = 0;
    private int movingTimeInterval = 1;
    private Array<Vector2> coordinates = new Array<Vector2>();
    private int pauseCounter = 1, pauseLength = 1;
    private float velx = 3, vely = 10;
    private boolean enableTurn = true;
    private boolean enableYTurn = false;
    /**
     * This per-tick step is built from the default velx and vely. It is replaced only by
     * newVelocity, so it stays (3, 10) until the first waypoint is reached.
     */
    private Vector2 movingVelocity = new Vector2(velx, vely);
    private Vector2 currentPosition = new Vector2();

    private boolean enableAT;

    private int indexOfActivationFrame;

    private Array<TextureRegion> afterTouchAnima;

    private int currentFrameAT;
    private int timeIntervalAT;
    private long timeAT;

    public AnimationFish(Levels parentLevel, int index, Array<Sprite> animationList, Array<Sprite> detectAnimationList,
                         Vector2 position, long timeInterval, TextureRegion textureInFrame,
                         Vector2 movePosition, Sound detectSound, Sound exSound) {
        super(parentLevel, index, animationList, detectAnimationList, position,
                timeInterval, textureInFrame, movePosition, detectSound, exSound);
        // This keeps the caller's position vector itself, so moving() shifts that same object in
        // place.
        this.currentPosition = position;
    }

    /**
     * Only velx changes here. It is both the step size and the arrival tolerance, and the current
     * movingVelocity keeps its value until the next newVelocity call.
     */
    public void setVelocity(int velocity){
        velx = velocity;
    }

    @Override
    public void moving() {
        // With an empty path nothing moves. The timestamp check throttles updates to the
        // configured interval in milliseconds.
        if (coordinates.size > 0 && System.currentTimeMillis() - movingTime >= movingTimeInterval){
            movingTime = System.currentTimeMillis();
            // at a waypoint: wait pauseLength ticks, then head for the next one; the path is reversed at its end
            if (Math.abs(currentPosition.x - coordinates.get(movingIndex).x) < velx &&
                    Math.abs(currentPosition.y - coordinates.get(movingIndex).y) < velx){
                // A waypoint counts as reached when both axes are within velx of it, so a smaller
                // velx demands a closer match. A single waypoint is where the fish stays.
                pauseCounter--;
                // With pauseLength 1, the first tick spent at a waypoint already moves on to the
                // next one.
                if (pauseCounter == 0 && coordinates.size > 1) {
                    movingIndex++;

                    if (movingIndex >= coordinates.size){
                        coordinates = turnArray(coordinates);
                        // After reversal index 0 is the point just reached, so the walk resumes at
                        // index 1.
                        movingIndex = 1;

                        if (enableTurn){
                            if (isFliped) isFliped = false;
                            else          isFliped = true;
                        }
                        if (enableYTurn){
                            if (isFlipedY) isFlipedY = false;
                            else           isFlipedY = true;
                        }
                    }
                    // This runs only after movingIndex has moved, so the new velocity aims at the
                    // next target.
                    newVelocity();
                }
            }
            else {
                currentPosition.x += movingVelocity.x;
                currentPosition.y += movingVelocity.y;

                // The path is kept in unscaled units and divided down to screen coordinates here.
                // The y value also gets the yKoef offset.
                setX((currentPosition.x/ GameConst.FACTOR)/ GameConst.posFact);
                setY((currentPosition.y/ GameConst.FACTOR)/ GameConst.posFact + GameConst.yKoef);
                // Reloads the wait counter while travelling, so every waypoint gets the full
                // pauseLength ticks of pause.
                pauseCounter = pauseLength;
            }
        }
    }

    public void enableTurn(){
        enableTurn = true;
    }

    public void disableTurn(){
        enableTurn = false;
    }

    /**
     * The step count is the larger per-axis distance divided by velx. Dividing the offset by that
     * count makes the longer axis move velx per tick, and both axes arrive together. Example: from
     * (0,0) to (30,10) with velx 3, the step count is max(10, 3.33) = 10, so the velocity is
     * (3,1).
     */
    public void newVelocity(){
        float sum, sum1;
        sum  = Math.abs(currentPosition.x - coordinates.get(movingIndex).x)/velx;
        sum1 = Math.abs(currentPosition.y - coordinates.get(movingIndex).y)/velx;
        sum = Math.max(sum, sum1);

        movingVelocity = new Vector2((coordinates.get(movingIndex).x - currentPosition.x)/sum,
                (coordinates.get(movingIndex).y - currentPosition.y)/sum);
    }

    /**
     * This builds a new reversed Array and leaves the input unchanged, but the elements themselves
     * are shared.
     */
    public <T> Array<T> turnArray(Array<T> array){
        Array<T> newArray = new Array<T>();
        for (int i = array.size -1; i >= 0; i--){
            newArray.add(array.get(i));
        }
        return newArray;
    }

    public void setMovingTimeInterval(int movingTimeInterval) {
        this.movingTimeInterval = movingTimeInterval;
    }

    @Override
    public void setCoordinates(Array<Vector2> coordinates) {
        // This keeps the caller's array. Later addCoordinates calls add to that array until the
        // first reversal replaces the field with a new one.
        this.coordinates = coordinates;
    }

    public void setPauseLength(int pauseLength) {
        this.pauseLength = pauseLength;
    }

    public void addCoordinates(float x, float y){
        coordinates.add(new Vector2(x, y));
    }

    public void setIndexOfActivationFrame(int indexOfActivationFrame) {
        this.indexOfActivationFrame = indexOfActivationFrame;
    }

    public void setAnimationAT(Array<TextureRegion> animationAT, int timeInterval){
        afterTouchAnima = animationAT;
        timeIntervalAT = timeInterval;
    }

    @Override
    public void afterFoundingAction(){
        // Frames advance only after setAnimationAT has supplied a sequence.
        if (afterTouchAnima != null){
            incFrame();
        }
    }

    public void incFrame(){
        if (System.currentTimeMillis() - timeAT >= timeIntervalAT){
            currentFrameAT++;
            timeAT = System.currentTimeMillis();

            // The index wraps after the last frame. With 3 frames it runs 0, 1, 2, 0, and so on.
            if (currentFrameAT >= afterTouchAnima.size){
                currentFrameAT = 0;
            }
        }
    }

    public boolean isEnableYTurn() {
        return enableYTurn;
    }

    public void setEnableYTurn(boolean enableYTurn) {
        this.enableYTurn = enableYTurn;
    }
}
