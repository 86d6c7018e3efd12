package com.belvania.game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** Into the levels from the menu's buttons and back; the right arrow shows only at the finish (FinishTest). */
class NavigateTest {

    @BeforeAll
    static void startGame() {
        startPlaying(1920, 1080, s -> { });
    }

    @Test
    void eachLevelButtonShowsTheLoadScreenThenTheLevelWithItsMusic() {
        for (int n = 1; n <= 5; n++) {
            Levels level = enter(n);
            assertTrue(run(() -> level.backgrMusic.isPlaying()), "level " + n + " music");
            assertTrue(run(() -> slotsInOrder(level)), "level " + n + ": a slot for each object, left to right");
        }
    }

    private static boolean slotsInOrder(Levels level) {
        BottomPanel panel = level.getBottomPanel();
        boolean ordered = panel.getSize() == level.objects.size;
        for (int i = 1; i < panel.getSize(); i++)
            ordered &= panel.getIconCoordinates(i).x > panel.getIconCoordinates(i - 1).x;
        return ordered;
    }

    @Test
    void leftArrowAndEscReturnToTheMenu() {
        MainMenu menu = game.getMainMenu();
        Levels level = enter(1);
        tap(level.mainMenuButton);
        waitLevel(0);
        assertTrue(run(() -> menu.backgrMusic.isPlaying() && !level.backgrMusic.isPlaying()));
        enter(2);
        esc();
        waitLevel(0);
        assertTrue(run(() -> menu.backgrMusic.isPlaying()));
    }

    /** Level n from the menu, which must come after the load screen. */
    static Levels enter(int n) {
        AtomicBoolean loading = new AtomicBoolean();
        run(() -> ((Stage) get(game.getLoadScreen(), "mainStage")).addAction(Actions.run(() -> loading.set(true))));
        Levels level = Play.enter(n);
        assertTrue(loading.get(), "the load screen first");
        return level;
    }
}
