/*
 * Tests the menu's language panel, the buy gate, restore and the level badges in a fixed order on
 * one 1920x1080 game. The tests share the static menu and panel, and the store's asked list grows
 * across tests, so the order matters.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.belvania.game.desktop.DesktopLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.ArrayList;
import java.util.List;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** The main menu's own buttons: language panel, buy (behind the parental gate), restore. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuTest {
    static MainMenu menu;
    static LangPanel panel;

    @BeforeAll
    static void startGame() {
        startPlaying(1920, 1080, s -> { });
        menu = game.getMainMenu();
        panel = get(menu, "langPanel");
    }

    @Test
    @Order(1)
    void flagSwitchesLanguageAndVoicesAndReachesThePlatform() {
        waitClosed();
        Object voice = run(() -> get(menu, "letsPlay"));
        // The tap at 96% of the panel's height opens it; the flag can only be tapped after the
        // panel slides up past -100.
        tap(panel, .5f, .96f);
        waitFor("the panel to slide up", () -> panel.getY() >= -100, 10);
        tap(run(() -> ((Array<LangButton>) get(panel, "languages")).get(0)), .5f, .96f);
        // The first flag sets English: the asset folder, a new voice clip, and language 1 written
        // to the preferences.
        assertEquals("eng/", GameConst.LANG);
        assertNotSame(voice, run(() -> get(menu, "letsPlay")));
        assertEquals(1, (int) run(() -> Gdx.app.getPreferences(DesktopLauncher.PREFERENCES).getInteger(DesktopLauncher.LANGUAGE)));
    }

    @Test
    @Order(2)
    void openPanelClosesAfterThreeSeconds() {
        waitClosed();
        long before = System.currentTimeMillis();
        tap(panel, .5f, .96f);
        long after = System.currentTimeMillis();
        // A true state means open; the panel must close by itself 3 to 4 seconds later and come to
        // rest at y -130.
        assertTrue(panel.state);
        waitFor("the panel to close", () -> !panel.state, 10);
        long closed = System.currentTimeMillis();
        assertTrue(closed - before >= 3000 && closed - after < 4000, "open for about " + (closed - after) + " ms");
        waitClosed();
        assertEquals(-130, run(() -> panel.getY()), 0.01);
    }

    @Test
    @Order(3)
    void buyGateAsksForAllLevelsOnlyOnTheRightNumber() {
        tap(get(menu, "buyButton"));
        int right = run(() -> menu.testDialog.getCorrectAnswer());
        assertNotNull(run(() -> menu.question.getStage()));
        assertEquals(right, (int) run(() -> {
            int n = 0;
            for (var a : menu.getMainStage().getActors()) if (a instanceof ToFindObject) n++;
            return n;
        }), "as many sheep as the right answer");
        // numericButtons[answer - 1] is the right button, so [answer % 5] is always another one:
        // answer 5 taps index 0.
        tap(run(() -> menu.numericButtons[right % 5]));
        assertNull(run(() -> menu.testDialog.getStage()), "a wrong number closes the gate");
        tap(get(menu, "buyButton"));
        tap(menu.closeButton);
        assertNull(run(() -> menu.testDialog.getStage()), "the cross closes the gate");
        // Neither a wrong number nor the cross may ask the store for anything.
        assertEquals(List.of(), store.asked);
        tap(get(menu, "buyButton"));
        tap(run(() -> menu.numericButtons[menu.testDialog.getCorrectAnswer() - 1]));
        assertNull(run(() -> menu.testDialog.getStage()));
        assertEquals(List.of(MyGame.PRODUCT_ID_ALL_LEVELS), store.asked);
    }

    @Test
    @Order(4)
    void restoreAsksTheStore() {
        tap(get(menu, "restoreButton"));
        // This uses contains, not equals, because the buy test already put the all-levels product
        // in asked.
        assertTrue(store.asked.contains("restore"));
    }

    @Test
    @Order(5)
    void levels3To5HaveGreyBadgesWhileNothingIsOwned() {
        // With nothing owned, the first two badges are lit and levels 3 to 5 are keyed to
        // all_levels.
        assertEquals(List.of("", "", "all_levels", "all_levels", "all_levels"), badges());
    }

    /** The badge's key: "" draws it lit, a product id grey. */
    static List<String> badges() {
        return run(() -> {
            List<String> keys = new ArrayList<>();
            // Reads key1 from each levelNButton field of the current menu; BoughtStartTest reuses
            // this.
            for (int i = 1; i <= 5; i++) keys.add(get(get(game.getMainMenu(), "level" + i + "Button"), "key1"));
            return keys;
        });
    }


    private static void waitClosed() {
        // Waits for both state and the private action flag to be false, so no slide is under way.
        waitFor("the language panel closed", () -> !panel.state && !(Boolean) get(panel, "action"), 20);
    }
}
