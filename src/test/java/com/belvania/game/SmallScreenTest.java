package com.belvania.game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** A 1280x720 window takes the half-size "L" assets, in the menu and in every level. */
class SmallScreenTest {

    @BeforeAll
    static void startGame() {
        startPlaying(1280, 720, s -> { });
    }

    @Test
    void everyLevelOpensWithTheSmallAssets() {
        // A 1280x720 window gives "L"; 1920x1080 gives "".
        assertEquals("L", GameConst.getPostfix());
        for (int n = 1; n <= 5; n++) {
            Levels level = enter(n);
            // More than ten actors and a bottom panel count as the level having been built.
            assertTrue(run(() -> level.mainStage.getActors().size > 10 && level.getBottomPanel() != null), "level " + n);
        }
    }
}
