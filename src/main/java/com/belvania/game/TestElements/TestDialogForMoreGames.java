/*
 * Parental gate in front of the more-games page: answer still closes first and passes only on the
 * right number, but closing removes the more-games dialog and passing opens the other games
 * without touching the purchasing callback.
 */
package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belvania.game.IPurchasing;
import com.belvania.game.Levels;
import com.belvania.game.MyGame;

/**
 * The same gate in front of the publisher's other games.
 */
public class TestDialogForMoreGames extends TestDialog {

    public TestDialogForMoreGames(TextureRegion texture, Texture background, int correctAnswer, Levels level, IPurchasing purchasing) {
        super(texture, background, correctAnswer, level, purchasing);
    }

    @Override
    protected void close() {
        level.removeTestDialogForMoreGames();
    }

    @Override
    protected void pass() {
        MyGame.getMoreGames.getMoreGames();
    }
}
