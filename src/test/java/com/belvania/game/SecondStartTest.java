/*
 * Seeds the preferences as a previous run would have left them, then starts the game and checks
 * what it keeps. The three ordered tests share one game and one store record. The first checks the
 * session count, the privacy notice and the language. The other two drive the donation dialog
 * through its buttons and then through an owned product.
 */
package com.belvania.game;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belvania.game.DonatDialog.DDBackground;
import com.belvania.game.DonatDialog.DDBuyButton;
import com.belvania.game.PrivacyDialog.PrivacyDialog;
import com.belvania.game.desktop.DesktopLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.List;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** A later start: one session, the privacy notice and English kept from before. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SecondStartTest {

    @BeforeAll
    static void startGame() {
        // The values are flushed before start so the game reads them during startup: session 1,
        // privacy accepted and language 1.
        Preferences prefs = fresh();
        prefs.putInteger("Session num", 1);
        prefs.putBoolean(DesktopLauncher.PRIVACY_ACCEPTED, true);
        prefs.putInteger(DesktopLauncher.LANGUAGE, 1);
        prefs.flush();
        start(1920, 1080);
    }

    @Test
    @Order(1)
    void keptChoicesHoldAtTheNextStart() {
        // The stored 1 reads back as 2, so this start counted itself as a new session.
        assertEquals(2, (int) run(MyGame::getSessionNum));
        assertNull(find(game.getMainMenu().getMainStage(), PrivacyDialog.class));
        // Language 1 from the preferences selects the "eng/" folder.
        assertEquals("eng/", GameConst.LANG);
    }

    @Test
    @Order(2)
    void donationDialogAsksTheStoreAndClosesOnItsCross() {
        MainMenu menu = game.getMainMenu();
        Stage stage = menu.getMainStage();
        assertNotNull(find(stage, DDBackground.class));
        List<DDBuyButton> buy = run(() -> {
            List<DDBuyButton> b = new java.util.ArrayList<>();
            for (var a : stage.getActors()) if (a instanceof DDBuyButton) b.add((DDBuyButton) a);
            return b;
        });
        // Two buy buttons are expected. They are tapped in stage order, and store.asked records
        // the product ids in that same order.
        assertEquals(2, buy.size());
        tap(buy.get(0));
        tap(buy.get(1));
        assertEquals(List.of(GameConst.SMALL_DONAT_PRODUCT_ID, GameConst.MIDDLE_DONAT_PRODUCT_ID), store.asked);
        // purchasedItem in the store answers false, so the dialog stays open after both taps.
        assertNotNull(find(stage, DDBackground.class), "unpaid: the dialog stays");
        tap(get(menu, "ddCloseButton"));
        assertNull(find(stage, DDBackground.class));
        assertNull(find(stage, DDBuyButton.class));
    }

    @Test
    @Order(3)
    void completedDonationClosesTheDialog() {
        MainMenu menu = game.getMainMenu();
        run(menu::addDonatDialog);
        // Two frames let the newly added dialog reach the stage before it is checked.
        frames(2);
        assertNotNull(find(menu.getMainStage(), DDBackground.class));
        store.own(GameConst.MIDDLE_DONAT_PRODUCT_ID);
        // Marking the product owned is enough for the dialog to be gone two frames later, with no
        // tap involved.
        frames(2);
        assertNull(find(menu.getMainStage(), DDBackground.class));
    }
}
