/*
 * Covers the whole 1920x1080 area as a touch layer that starts hidden; Frame shows it during a run
 * and hides it afterwards. A touch moves the level's frame to the draw just before its shrink
 * phase.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FrameZoneActor extends Actor implements TouchAction {
    private Levels level;
    private Frame frame;
    private TextureRegion t;

    public FrameZoneActor(Levels level) {
        this.level = level;
        this.setPosition(0, 0);
        this.setSize(1920, 1080);
        this.setVisible(false);
    }

    public void setFrame(Frame frame) {
    }

    @Override
    public void action() {
    }

    @Override
    public void setActionEnable() {
        // Using one less than frameNum + interval lets the next draw's increment hit that value
        // exactly and set the fly-to-panel velocities; the exact value would skip that equality
        // test.
        this.level.getFrame().currentFrame = this.level.getFrame().frameNum + this.level.getFrame().interval - 1;
    }
}
