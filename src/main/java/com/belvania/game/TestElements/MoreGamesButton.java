package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belvania.game.Levels;
import com.belvania.game.MyGame;

/**
 * Shown when a level is finished; a tap opens the gate in front of the other games.
 */
public class MoreGamesButton extends DrawnButton {
    /**
     * The level that shows the gate and owns the buttons that remove it.
     */
    private Levels level;
    private Stage stage;

    public MoreGamesButton(Levels level, Stage stage, TextureRegion texture, Vector2 position) {
        super(texture, position);
        this.level = level;
        this.stage = stage;
    }

    @Override
    public void setActionEnable() {
        // The click sound plays before the gate opens, on every tap.
        MyGame.getSelectObjectSound().play();
        // No IPurchasing is given; the more-games gate's pass does not use one.
        level.showTestDialogForMoreGames(stage, level, null);
    }
}
