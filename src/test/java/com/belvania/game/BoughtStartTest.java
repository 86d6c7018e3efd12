/*
 * Starts the game with the all-levels product already owned by the store and checks that the menu
 * then shows the rate dialog's button and all five level badges lit.
 */
package com.belvania.game;

import com.belvania.game.RateDialogPack.RateButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** A start with all levels bought. */
class BoughtStartTest {

    @BeforeAll
    static void startGame() {
        startPlaying(1280, 720, store -> store.own(MyGame.PRODUCT_ID_ALL_LEVELS));
    }

    @Test
    void menuShowsTheRateDialogAndLightsEveryBadge() {
        assertNotNull(find(game.getMainMenu().getMainStage(), RateButton.class));
        assertEquals(List.of("", "", "", "", ""), MenuTest.badges());
    }
}
