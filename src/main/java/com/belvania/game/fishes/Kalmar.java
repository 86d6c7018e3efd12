package com.belvania.game.fishes;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.belvania.game.Levels;

/**
 * A subclass that keeps every movement and after-touch behaviour of AnimationFish and adds
 * nothing; its constructor only forwards all arguments.
 */
public class Kalmar extends AnimationFish {

    public Kalmar(Levels parentLevel, int scale, Array<Sprite> animForward, Array<Sprite> animBackward,
                  Vector2 position, long timeIntervalForBackwardAnimation, TextureRegion toFind,
                  Vector2 toFindPosition, Sound eatSound, Sound obtainedSound) {
        super(parentLevel, scale, animForward, animBackward, position,
                timeIntervalForBackwardAnimation, toFind, toFindPosition, eatSound, obtainedSound);
    }
}
