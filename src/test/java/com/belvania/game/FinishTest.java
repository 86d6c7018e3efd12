/*
 * Finishes level 5, checks its end state, the more-games gate and the flying icons, then finishes
 * it again to test the right arrow. The tests share one game and run in order, because tests 2 and
 * 3 work on the screen that test 1 left.
 */
package com.belvania.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.List;
import java.util.concurrent.Callable;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** Level 5, the cheapest to finish (12 objects), finished twice: its rewards, the more-games gate, the way on to level 1. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FinishTest {

    @BeforeAll
    static void startGame() {
        startPlaying(960, 540, s -> { });
    }

    @Test
    @Order(1)
    void findingEverythingPlaysTheFinishAndShowsIconsArrowAndMoreGames() {
        Levels level = finishLevel5();
        // Ten FinalObject actors must be on the stage after the finish, counted on the render
        // thread.
        assertEquals(10, (int) run(() -> { int n = 0; for (Actor a : level.mainStage.getActors()) if (a instanceof FinalObject) n++; return n; }));
        assertNotNull(run(() -> level.nextButton.getStage()));
        assertNotNull(run(() -> level.getMoreGamesButton.getStage()));
    }

    @Test
    @Order(2)
    void moreGamesGateOpensThePublishersPageOnlyForTheRightNumber() {
        Levels level = screen();
        Callable<Boolean> gate = () -> level.testDialogForMoreGames.getStage() != null;
        press(level.getMoreGamesButton);
        // Index answer minus one is the right button, so answer % 5 always picks another: for
        // answer 3 it taps index 3, and for answer 5 it taps index 0.
        tap(level.numericButtonsForMoreGames[run(() -> level.testDialogForMoreGames.getCorrectAnswer()) % 5]);
        assertFalse(run(gate), "a wrong number closes the gate");
        press(level.getMoreGamesButton);
        tap(level.closeButtonForMoreGames);
        assertFalse(run(gate), "the cross closes the gate");
        // No page may open before the right number; opened records each openURI call made through
        // Play's replacement net.
        assertEquals(List.of(), opened);
        press(level.getMoreGamesButton);
        assertTrue(run(gate));
        // Only here does the page open, once, and the gate is gone.
        tap(level.numericButtonsForMoreGames[run(() -> level.testDialogForMoreGames.getCorrectAnswer()) - 1]);
        assertEquals(List.of("https://www.gamestudio.example/"), opened);
        assertFalse(run(gate));
    }

    @Test
    @Order(3)
    void catchingEveryIconOpensTheNextLevelAndLevel5GoesTo1() {
        Levels level = screen();
        List<FinalObject> icons = run(() -> List.of(level.finalObjects.toArray(FinalObject.class)));
        // Loops until no icon's state is true, tapping only those still true; tryTap skips covered
        // icons, and two minutes is the limit.
        for (long end = System.currentTimeMillis() + 120000; icons.stream().anyMatch(f -> run(f::getState)); ) {
            icons.forEach(f -> { if (run(f::getState)) tryTap(f); });
            assertTrue(System.currentTimeMillis() < end, "icons left uncaught");
        }
        waitLevel(1);
    }

    @Test
    @Order(4)
    void rightArrowOpensTheNextLevel() {
        // Esc leaves level 1 for the menu; a second finish of level 5 then shows the right arrow.
        esc();
        waitLevel(0);
        press(finishLevel5().nextButton);
        waitLevel(1);
    }

    private static Levels finishLevel5() {
        Levels level = enter(5);
        int mark = 0;
        // The mark is reset before each find, so after the loop it sits just before the last
        // object, where the finish sounds must follow.
        for (int i = 0; i < level.objects.size; i++) {
            mark = mark();
            find(level, level.objects.get(i), i);
        }
        waitFor("the finish", () -> level.fin, 30);
        List<?> played = playedSince(mark);
        assertTrue(played.contains(level.finish) && played.contains(level.laugh), "finish sounds");
        return level;
    }

    /** Taps the actor, skips the pop-up that opens by a tap beside it, and waits for the icon to light. */
    static void find(Levels level, Actor actor, int icon) {
        press(actor);
        waitFor("the pop-up for icon " + icon, () -> level.getFrame().getToDraw(), 30);
        press(level.frameZone);
        waitFor("icon " + icon, () -> level.getBottomPanel().getFounded(icon), 30);
    }

}
