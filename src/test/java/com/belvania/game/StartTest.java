/*
 * Starts the game from emptied preferences at 1920x1080 and checks the first-run main menu. This
 * includes the full-size assets, the session count of one, the menu actors, the greeting sound and
 * the looping music. A second test follows the privacy notice: it opens its page, accepts it, and
 * checks the acceptance is saved.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belvania.game.PrivacyDialog.PrivacyDialog;
import com.belvania.game.TestElements.BuyButton;
import com.belvania.game.TestElements.RestoreButton;
import com.belvania.game.desktop.DesktopLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** The first start, from empty preferences. */
class StartTest {

    @BeforeAll
    static void startGame() {
        // Emptying the preferences is what makes this a first start, with no session counted and
        // no privacy accepted yet.
        fresh();
        start(1920, 1080);
    }

    @Test
    void firstStartOpensTheMainMenuAndCountsTheSession() {
        MainMenu menu = game.getMainMenu();
        Stage stage = menu.getMainStage();
        assertSame(menu, run(() -> game.getScreen()));
        // At this window size the asset postfix is empty, whereas a 1280x720 window takes "L".
        assertEquals("", GameConst.getPostfix());
        assertEquals(1, (int) run(MyGame::getSessionNum));
        assertNotNull(find(stage, AnimObject.class));
        assertEquals(5, (int) run(() -> {
            int buttons = 0;
            for (var a : stage.getActors()) if (a instanceof MenuButton) buttons++;
            return buttons;
        }));
        assertNotNull(find(stage, LangPanel.class));
        assertNotNull(find(stage, BuyButton.class));
        assertNotNull(find(stage, RestoreButton.class));
        assertNotNull(find(stage, Sheep.class));
        // A mark of -1 covers every sound played since start, so the greeting is found however
        // long ago it played.
        assertTrue(playedSince(-1).contains(get(menu, "letsPlay")), "the sheep greets");
        assertTrue(run(() -> menu.backgrMusic.isPlaying() && menu.backgrMusic.isLooping()));
    }

    @Test
    void privacyNoticeOpensItsPageAndIsAccepted() {
        MainMenu menu = game.getMainMenu();
        // The notice is present because the emptied preferences hold no acceptance.
        assertNotNull(find(menu.getMainStage(), PrivacyDialog.class));
        tap(menu.privacyButton);
        assertEquals(1, opened.size());
        // Tapping the privacy button must open exactly one page, and that page's address ends in
        // privacy.html.
        assertTrue(opened.get(0).endsWith("privacy.html"));
        tap(menu.acceptButton);
        assertNull(find(menu.getMainStage(), PrivacyDialog.class));
        // Acceptance is read straight from the stored preferences, so it persists and is not
        // merely a menu state.
        assertTrue(run(() -> Gdx.app.getPreferences(DesktopLauncher.PREFERENCES).getBoolean(DesktopLauncher.PRIVACY_ACCEPTED)));
    }
}
