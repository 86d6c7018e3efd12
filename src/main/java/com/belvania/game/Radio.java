/*
 * Tappable actor that steps through a playlist. Each setActionEnable() advances state, where 0
 * means off and n plays musicList[n-1]. draw() both renders and drives the audio. In state 0 it
 * stops the track and plays the level's background music. Otherwise it pauses that music, loops
 * the chosen track at 0.4 volume and steps the animation every GameConst.animationInterval ms. The
 * change flag is set by a tap and cleared at the end of draw, so the previous track is stopped
 * once per state change.
 */
package com.belvania.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class Radio extends Actor implements TouchAction{
    private int state;
    private Array<Music> musicList;
    private Array<Sprite> animationList;
    private Levels level;
    private long time;
    private int currentFrame;
    private Boolean start;
    private Music music;
    private Boolean change;

    public Radio(Levels level, Array<Sprite> animationList, Vector2 pos){
        state=0;
        musicList=new Array<Music>();
        this.level=level;
        this.animationList=animationList;
        // Size comes from the first frame, so animationList must not be empty.
        setSize(animationList.get(0).getWidth()/GameConst.FACTOR,animationList.get(0).getHeight()/GameConst.FACTOR);
        setPosition(pos.x/GameConst.FACTOR/GameConst.posFact,pos.y/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);
    }

    public void addMusic(Music music){
        musicList.add(music);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // State 0 resets to frame 0 and hands sound back to the level's background music on every
        // draw.
        if(state==0){
            start=false;
            currentFrame=0;
            if(music!=null){
                music.stop();
            }
            level.backgrMusic.play();
        }
        else{
            level.backgrMusic.pause();
            start=true;
            if(change){
                if(music!=null){
                    music.stop();
                }
            }
            // state is at least 1 here and at most musicList.size, so state-1 is a valid index.
            music=musicList.get(state-1);
            music.setLooping(true);
            music.play();
            music.setVolume(0.4f);
            if(System.currentTimeMillis()-time>=GameConst.animationInterval){
                currentFrame++;
                time=System.currentTimeMillis();
                // Wraps to frame 0 after the last frame, looping the animation.
                if(currentFrame==animationList.size)
                    currentFrame=0;
            }
        }

        batch.draw(animationList.get(currentFrame),getX(),getY(),getWidth(), getHeight());
        change=false;
    }

    public Array<Music> getMusics(){
        return musicList;
    }

    public int getState(){
        return state;
    }

    @Override
    public void setActionEnable() {
        change=true;
        state++;
        // With two tracks, taps move the state through 0, 1, 2 and back to 0.
        if(state>musicList.size)
            state=0;
    }

    @Override
    public void action() {

    }
}
