/*
 * Animated sheep that slides between off-screen and on-screen points and plays a sprite sequence
 * chosen by setState. States: 0 leaves, 1 shows the quest pose with spinning stars over the
 * level's object, 2 is plain, 3 and 4 greet, and 4 also plays the find-all sound. setState picks
 * frames from the sheep's own atlas, sets start and finish points and a velocity of one tenth of
 * the distance per draw. draw() moves and animates the sheep. After each state's time limit it
 * reports to the level through setTimeBetw and returns to state 0. The atlas is reloaded when null
 * in the constructor, draw and setState, so clearAtlas() can free it between uses.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class Sheep extends Actor implements Disposable {
    private Vector2 startPosition;
    private Vector2 finishPosition;
    private Vector2 velocity ;

    private int state;
    /**
     * Number of draws a slide takes; velocity is the distance divided by this.
     */
    private int frameNum=10;
    /**
     * Marks states already entered; a repeat entry starts from the current finishPosition instead
     * of off-screen.
     */
    private boolean[] animaState=new boolean[10];
    private TextureAtlas sheepAtlas=null;
    private Array<Sprite> texture;

    private long time;
    private long timeBtwFrame;
    private int currentFrameIndex;
    private float maxStarSize=300/GameConst.FACTOR/GameConst.posFact;
    private Vector2 objectPosition=new Vector2();
    /**
     * Entry time per state, indexed by state number, so states must stay within 0..9.
     */
    private long[] startTime=new long[10];

    boolean isSheepOnObject=false;
    private Vector2 curStarState=new Vector2(0,0);

    private float starSizeVelocity=10/GameConst.FACTOR;
    /**
     * Pulse applied to the star size, going from 1 down to 0.90 and back, one step per draw, so
     * one pulse lasts 20 draws.
     */
    private float[] sizeFactors={1, 0.99f, 0.98f, 0.97f, 0.96f, 0.95f, 0.94f, 0.93f, 0.92f, 0.91f,
                                 0.90f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f};

    private int factInd=0;

    private Sprite starsSprite;

    private Levels level;

    public Sheep(Levels level){
        this.level=level;

        // Positions are in unscaled units and are divided by FACTOR and posFact when the actor is
        // placed.
        startPosition=new Vector2(2000,1200);
        finishPosition=new Vector2();
        velocity=new Vector2();

        if(sheepAtlas==null) {
            sheepAtlas = new TextureAtlas("data/sheepAtlas"+GameConst.postfix+".txt");
            starsSprite=new Sprite(sheepAtlas.findRegion("stars"));
        }
    }

    @Override
    public void draw(Batch b, float parentAlpha) {
        move();

        if(sheepAtlas==null) {
            sheepAtlas = new TextureAtlas("data/sheepAtlas" + GameConst.postfix + ".txt");
            starsSprite=new Sprite(sheepAtlas.findRegion("stars"));
        }

        // startPosition is converted to stage units on every draw, so slides made through move()
        // show up at once.
        setPosition(startPosition.x/GameConst.FACTOR/GameConst.posFact,startPosition.y/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);

        if(texture!=null){
            // State 1 animates through questAnima, which only runs after 2000 ms, so the quest
            // pose holds its current frame for the first two seconds.
            if(state!=1)
                anima();

            setSize(texture.get(currentFrameIndex).getRegionWidth()/GameConst.FACTOR,texture.get(currentFrameIndex).getRegionHeight()/GameConst.FACTOR);

            b.draw(texture.get(currentFrameIndex), getX(), getY(), getWidth(), getHeight());
        }

        if(state==1){
            // If the 5000 ms limit has passed, setState(0) resets startTime[0], so the star check
            // below finds under 2000 ms and draws no stars in that frame.
            if(System.currentTimeMillis()-startTime[state]>=5000){
                level.setTimeBetw(System.currentTimeMillis(), true);
                setState(0);
            }

            if(System.currentTimeMillis()-startTime[state]>=2000) {
                questAnima();
                starsSprite.draw(b);
            }

        }

        if(state==2){
            if(System.currentTimeMillis()-startTime[state]>=2000){
                level.setTimeBetw(System.currentTimeMillis(), true);
                setState(0);
            }

        }

        if(state==3||state==4){
            if(System.currentTimeMillis()-startTime[state]>=4000){
                level.setTimeBetw(System.currentTimeMillis(), true);
                setState(0);
            }

        }

    }

    void move(){
        startPosition.x+=velocity.x;
        startPosition.y+=velocity.y;

        // Stops the slide by setting a zero velocity when the sheep lands exactly on the finish
        // point. For example, from (2000,-200) to (1320,0) the step is (-68,20), which arrives
        // after 10 draws.
        if(startPosition.equals(finishPosition)){
            velocity=newVelocity(finishPosition, finishPosition);
        }

    }

    public int getState(){
        return state;
    }

    public void setState(int state){
        // The find-all sound is stopped on every call, even when the state does not change.
        MyGame.getSoundFindAll().stop();
        if(sheepAtlas==null) {
            sheepAtlas = new TextureAtlas("data/sheepAtlas" + GameConst.postfix + ".txt");
            starsSprite=new Sprite(sheepAtlas.findRegion("stars"));
        }
    // Setting the current state again does nothing, so timers and frames are not restarted.
    if(state!=getState()){
        currentFrameIndex=0;
        this.state=state;
        startTime[state]=System.currentTimeMillis();

        switch (getState()){
            // Leaves from where it stands. It exits to (-300,-500) if it had been moved aside for
            // the object, and to (2000,-200) otherwise.
            case 0: setStartPosition(getFinishPosition()); if(!isSheepOnObject)setFinishPosition(new Vector2(2000,-200)); else setFinishPosition(new Vector2(-300,-500)); setSize(0,0); break;
            case 1: currentFrameIndex=0;
                    // First entry comes in from (2000,-200); later entries start from the last
                    // finishPosition.
                    if(!animaState[state])
                        setStartPosition(new Vector2(2000,-200));
                    else
                        setStartPosition(finishPosition);

                    // The object's centre is where questAnima draws the stars.
                    Actor o=level.getObjects();
                    if(o!=null)
                        objectPosition=new Vector2(o.getX()+o.getWidth()/2, o.getY()+o.getHeight()/2);

                    setFinishPosition(new Vector2(1320,0));
                    isSheepOnObject=false;

                    texture=sheepAtlas.createSprites("dolly_quest");

                    if(texture!=null)
                        setSize(texture.get(currentFrameIndex).getRegionWidth()/GameConst.FACTOR,texture.get(currentFrameIndex).getRegionHeight()/GameConst.FACTOR);

                    // Converts the finish point to stage units. If the object's lower-left corner
                    // falls inside the sheep's rectangle there, the sheep instead comes in from
                    // the lower left to (100,0) so it does not cover the object.
                    float fact=GameConst.FACTOR*GameConst.posFact;

                    if(o!=null)
                        if(getFinishPosition().x/fact<=o.getX() && (getFinishPosition().x/fact+getWidth())>=o.getX() &&
                           getFinishPosition().y/fact<=o.getY() && (getFinishPosition().y/fact+getHeight())>=o.getY()){
                            setFinishPosition(new Vector2(100,0));
                            setStartPosition(new Vector2(-300,-500));
                            isSheepOnObject=true;
                    }

                    curStarState.x=0;
                    curStarState.y=0;
                    // Quest frames advance every 70 ms, but questAnima holds frame 0 for ten times
                    // that, 700 ms.
                    timeBtwFrame=70;
                     break;
            case 2: currentFrameIndex=0;
                    if(!animaState[state])
                        setStartPosition(new Vector2(2000,-200));
                    else
                        setStartPosition(finishPosition);

                    setFinishPosition(new Vector2(1320,0));
                    texture=sheepAtlas.createSprites("dolly");
                    startTime[state]=System.currentTimeMillis();
                    timeBtwFrame=120;
                    break;
            case 3: currentFrameIndex=0;
                    if(!animaState[state])
                        setStartPosition(new Vector2(2000,-200));
                    else
                        setStartPosition(finishPosition);

                    setFinishPosition(new Vector2(1320,0));
                    texture=sheepAtlas.createSprites("dolly_hi");
                    startTime[state]=System.currentTimeMillis();
                    timeBtwFrame=120;
                    break;
            case 4: currentFrameIndex=0;
                    if(!animaState[state])
                        setStartPosition(new Vector2(2000,-200));
                    else
                        setStartPosition(finishPosition);

                    setFinishPosition(new Vector2(1320,0));
                    texture=sheepAtlas.createSprites("dolly_hi");
                    // State 4 uses the greeting frames without their first frame.
                    texture.removeIndex(0);
                    startTime[state]=System.currentTimeMillis();
                    timeBtwFrame=120;

                    MyGame.getSoundFindAll().play();
                    break;

        }

        // Computed after the positions above, so a slide always runs from the new start to the new
        // finish in frameNum draws.
        velocity=newVelocity(finishPosition, startPosition);

            animaState[state]=true;
    }
    }

    /**
     * Advances one frame once timeBtwFrame ms have passed since the last change, wrapping after
     * the last frame.
     */
    private void anima(){
        if(System.currentTimeMillis()-time>=timeBtwFrame){
            time=System.currentTimeMillis();
            currentFrameIndex++;

            if(currentFrameIndex==texture.size)
                currentFrameIndex=0;
        }

    }

    /**
     * Holds frame 0 ten times longer than the others. It also grows the stars by starSizeVelocity
     * per draw until they pass maxStarSize, scales them by the pulse factor, turns them 3 degrees
     * per draw and centres them on the object, which is measured again each time because it may
     * have moved.
     */
    private void questAnima(){
        long frameDelay;

        if(currentFrameIndex==0)
            frameDelay=timeBtwFrame*10;
        else
            frameDelay=timeBtwFrame;

        if(System.currentTimeMillis()-time>=(frameDelay)){
            time=System.currentTimeMillis();
            currentFrameIndex++;

            if(currentFrameIndex==texture.size)
                currentFrameIndex=0;
        }

        Actor o=level.getObjects();
        if(o!=null){
            objectPosition=new Vector2(o.getX()+o.getWidth()/2, o.getY()+o.getHeight()/2);
        }

        if(curStarState.x<=maxStarSize){
            curStarState.x+=starSizeVelocity;
        }

        factInd++;

        if(factInd==sizeFactors.length)
            factInd=0;

        curStarState.y+=3;

        starsSprite.setSize(curStarState.x*sizeFactors[factInd], curStarState.x*sizeFactors[factInd]);
        starsSprite.setOrigin(starsSprite.getWidth()/2,starsSprite.getHeight()/2);

        starsSprite.setRotation(curStarState.y);

        starsSprite.setPosition(objectPosition.x-starsSprite.getWidth()/2, objectPosition.y-starsSprite.getHeight()/2);


    }

    /**
     * Per-draw step from start to fin; fin (1320,0) with start (2000,-200) gives (-68,20).
     */
    private Vector2 newVelocity(Vector2 fin, Vector2 start){
        return new Vector2((fin.x-start.x)/frameNum,(fin.y-start.y)/frameNum);
    }

    public Vector2 getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(Vector2 startPosition) {
        this.startPosition = startPosition;
    }

    public Vector2 getFinishPosition() {
        return finishPosition;
    }

    public void setFinishPosition(Vector2 finishPosition) {
        this.finishPosition = finishPosition;
    }

    public float getStarSizeVelocity() {
        return starSizeVelocity;
    }

    public void setStarSizeVelocity(float starSizeVelocity) {
        this.starSizeVelocity = starSizeVelocity;
    }

    public TextureAtlas getSheepAtlas() {
        return sheepAtlas;
    }

    /**
     * Sets the atlas to null so the next draw or setState loads it again.
     */
    public void clearAtlas(){
        if(sheepAtlas!=null){
            sheepAtlas.dispose();
            sheepAtlas=null;
        }
    }

    @Override
    public void dispose() {
        clearAtlas();
    }
}
