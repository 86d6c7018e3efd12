/*
 * Undrawn tap area for the parental gate's cross: the constructor maps a design-space rectangle
 * into stage units, and a tap removes the level's gate dialog.
 */
package com.belvania.game.TestElements;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;
import com.belvania.game.Levels;
import com.belvania.game.TouchAction;

/**
 * Undrawn touch area over the cross of the gate's window; a tap closes the gate.
 */
public class CloseButton extends Actor implements TouchAction {
    protected Levels level;

    public CloseButton(Levels level, Vector2 position, Vector2 size) {
        this.level = level;
        // Both axes divide by FACTOR and posFact; only the y position then adds the yKoef offset,
        // and the size never does.
        setPosition(position.x / GameConst.FACTOR / GameConst.posFact, position.y / GameConst.FACTOR / GameConst.posFact + GameConst.yKoef);
        setSize(size.x / GameConst.FACTOR / GameConst.posFact, size.y / GameConst.FACTOR / GameConst.posFact);
    }

    @Override
    public void action() {
    }

    @Override
    public void setActionEnable() {
        level.removeTestDialog();
    }
}
