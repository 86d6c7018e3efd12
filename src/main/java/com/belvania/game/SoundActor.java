/*
 * Tap target with no drawing of its own: it has a position and size, and each setActionEnable()
 * stops the sound and plays it again, so repeated taps restart the clip instead of layering it.
 */
package com.belvania.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SoundActor extends Actor implements TouchAction {
    private Sound sound;

    public SoundActor(Sound sound, Vector2 pos, Vector2 s){
        this.sound=sound;
        setPosition(pos.x/GameConst.FACTOR/GameConst.posFact,pos.y/GameConst.FACTOR/GameConst.posFact);
        // Size is scaled by posFact as well as FACTOR, like the position, because it is not taken
        // from a texture.
        setSize(s.x/GameConst.FACTOR/GameConst.posFact,s.y/GameConst.FACTOR/GameConst.posFact);
    }

    @Override
    public void action() {

    }

    @Override
    public void setActionEnable() {
        sound.stop();
        sound.play();
    }
}
