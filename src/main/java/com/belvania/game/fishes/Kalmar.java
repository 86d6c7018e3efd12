/*
 * Extends AnimationFish by passing every constructor argument straight through and adding no
 * behavior. It follows waypoints and animates exactly as its parent does.
 */
package com.belvania.game.fishes;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.belvania.game.Levels;

public class Kalmar extends AnimationFish {

    public Kalmar(Levels parentLevel, int index, Array<Sprite> animationList, Array<Sprite> detectAnimationList,
                  Vector2 position, long timeInterval, TextureRegion textureInFrame,
                  Vector2 movePosition, Sound detectSound, Sound exSound) {
        super(parentLevel, index, animationList, detectAnimationList, position,
                timeInterval, textureInFrame, movePosition, detectSound, exSound);
    }
}
