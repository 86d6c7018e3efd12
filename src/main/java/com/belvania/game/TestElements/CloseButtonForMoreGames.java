/*
 * Same cross area as CloseButton, but a tap removes the more-games gate dialog instead of the
 * purchase gate.
 */
package com.belvania.game.TestElements;

import com.badlogic.gdx.math.Vector2;
import com.belvania.game.Levels;

public class CloseButtonForMoreGames extends CloseButton {

    public CloseButtonForMoreGames(Levels level, Vector2 position, Vector2 size) {
        super(level, position, size);
    }

    @Override
    public void setActionEnable() {
        level.removeTestDialogForMoreGames();
    }
}
