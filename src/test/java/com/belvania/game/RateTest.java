/*
 * Checks the rate dialog that appears on entering a level once three levels are complete, and how
 * the completed-level count reads back after it is set. The tests run in their @Order sequence and
 * share one game and its record of opened pages. The second test therefore relies on the first
 * having already opened exactly one page. The last test also flips the global rating flag and
 * restores it.
 */
package com.belvania.game;

import com.belvania.game.RateDialogPack.RDCloseButton;
import com.belvania.game.RateDialogPack.RDTitle;
import com.belvania.game.RateDialogPack.RateButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.List;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** The rate dialog on entering a level with three levels completed, and the count's cycle. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RateTest {

    @BeforeAll
    static void startGame() {
        startPlaying(1440, 810, s -> { });
        // The count is set to three before any level is entered, which is why enterWithDialog's
        // check for four dialog parts holds on the first entry.
        run(() -> MyGame.setLevelsComplete(3));
    }

    @Test
    @Order(1)
    void leaveFeedbackOpensTheRatingPageAndClosesTheDialog() {
        Levels level = enterWithDialog(1);
        tap(find(level.mainStage, RateButton.class));
        // The comparison is against a one-element list, so the tap must open exactly that page and
        // nothing else.
        assertEquals(List.of("https://play.google.com/store/apps/details?id=com.garretor.game.igravpriatki"), opened);
        assertEquals(0, dialogParts(level));
    }

    @Test
    @Order(2)
    void crossClosesTheDialog() {
        Levels level = enterWithDialog(2);
        tap(find(level.mainStage, RDCloseButton.class));
        assertEquals(0, dialogParts(level));
        // The single entry is the page opened by the first test, so the cross must not open
        // another one.
        assertEquals(1, opened.size());
    }

    @Test
    @Order(3)
    void levelsCompleteCyclesOneToThreeAndIsPinnedWhenRatingIsOff() {
        // Each value is set and then read back: setting 1 reads 1, setting 3 reads 3, and setting
        // 4 wraps round to 1.
        assertEquals(List.of(1, 3, 1), List.of(complete(1), complete(3), complete(4)));
        // With rating turned off, setting 2 reads back 100. The finally block puts the flag back
        // so that a failed assertion cannot leave it off for later code.
        MyGame.isRateAvailable = false;
        try {
            assertEquals(100, complete(2));
        } finally {
            MyGame.isRateAvailable = true;
        }
    }

    /**
     * The value is set and read inside one run call and the getter's result is returned, which may
     * differ from n.
     */
    private static int complete(int n) {
        return run(() -> {
            MyGame.setLevelsComplete(n);
            return MyGame.getLevelsComplete();
        });
    }

    private static Levels enterWithDialog(int n) {
        Levels level = Play.enter(n);
        // Fails the test straight away if any of the four parts is missing after entering.
        assertEquals(4, dialogParts(level), "the rate dialog shows");
        return level;
    }

    /** The window, title, button and cross of the rate dialog on the level's stage. */
    private static int dialogParts(Levels level) {
        return run(() -> {
            int n = 0;
            for (var a : level.mainStage.getActors())
                if (a.getClass() == CustomDialog.class || a instanceof RDTitle || a instanceof RateButton || a instanceof RDCloseButton) n++;
            return n;
        });
    }
}
