/*
 * Checks level entry and exit with the real menu: each level must come after the load screen, play
 * its music and lay out one slot per object from left to right. Leaving a level must release its
 * sounds, music and textures, and entering again must reload them.
 */
package com.belvania.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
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
        // Uses NavigateTest.enter, so every level is also checked to pass through the load screen.
        for (int n = 1; n <= 5; n++) {
            Levels level = enter(n);
            assertTrue(run(() -> level.backgrMusic.isPlaying()), "level " + n + " music");
            assertTrue(run(() -> slotsInOrder(level)), "level " + n + ": a slot for each object, left to right");
        }
    }

    private static boolean slotsInOrder(Levels level) {
        BottomPanel panel = level.getBottomPanel();
        // False when the panel holds a different count than the level's objects; each slot's x
        // must exceed the one before it.
        boolean ordered = panel.getSize() == level.objects.size;
        for (int i = 1; i < panel.getSize(); i++)
            ordered &= panel.getIconCoordinates(i).x > panel.getIconCoordinates(i - 1).x;
        return ordered;
    }

    @Test
    void leftArrowAndEscReturnToTheMenu() {
        MainMenu menu = game.getMainMenu();
        Levels level = enter(1);
        // The left arrow must also stop the level's music, not just start the menu's.
        tap(level.mainMenuButton);
        waitLevel(0);
        assertTrue(run(() -> menu.backgrMusic.isPlaying() && !level.backgrMusic.isPlaying()));
        enter(2);
        // Esc goes through the window's key callback to the back listener.
        esc();
        waitLevel(0);
        assertTrue(run(() -> menu.backgrMusic.isPlaying()));
    }

    @Test
    void leavingALevelReleasesWhatItLoadedAndComingBackLoadsItAgain() {
        for (int n = 1; n <= 5; n++) {
            if (run(() -> game.getScreen() != game.getMainMenu())) tap(screen().mainMenuButton);
            waitLevel(0);
            // The managed texture count on the menu is the baseline that the level's textures must
            // return to.
            int textures = run(Texture::getNumManagedTextures);
            Levels level = Play.enter(n);
            List<Object> loaded = run(() -> loaded(level));
            // The find-all clip held during the first visit must count as released once the level
            // is entered again.
            Sound findAll = MyGame.getSoundFindAll();
            tap(level.mainMenuButton);
            waitLevel(0);
            // Every clip and track gathered before leaving must be released once the menu is back.
            assertEquals(0, run(() -> kept(loaded).size()), "level " + n + ": clips and tracks kept");
            assertEquals(textures, run(Texture::getNumManagedTextures), "level " + n + "'s textures");
            Play.enter(n);
            assertTrue(run(() -> level.backgrMusic.isPlaying() && kept(List.of(findAll)).isEmpty()), "level " + n + " again");
        }
    }

    /** The level's music, voice clips and the clips and tracks that its actors hold. */
    @SuppressWarnings("unchecked")
    private static List<Object> loaded(Levels level) {
        // The voice clips and music the level itself holds; nulls are dropped at the end.
        List<Object> loaded = new ArrayList<>(Arrays.asList(level.backgrMusic, level.snd5, level.snd9, level.sndAll, level.whoHid, level.finish));
        for (Actor actor : level.mainStage.getActors()) {
            if (actor instanceof ToFindObject) {
                loaded.add(get(actor, "detectSound"));
                loaded.add(get(actor, "exSound"));
                for (Sound sound : (Array<Sound>) get(actor, "animSound")) loaded.add(sound);
            }
            if (actor instanceof Switcher) loaded.add(get(actor, "detectSound"));
            if (actor instanceof Radio) for (Music music : ((Radio) actor).getMusics()) loaded.add(music);
        }
        loaded.removeIf(Objects::isNull);
        return loaded;
    }

    /** Those not released yet: OpenAL gives a released clip's buffer back, and a track's buffers. */
    private static List<Object> kept(List<Object> loaded) {
        List<Object> kept = new ArrayList<>();
        for (Object o : loaded)
            if (o instanceof Music ? get(o, "buffers") != null : (Integer) get(o, "bufferID") != -1) kept.add(o);
        return kept;
    }

    /** Level n from the menu, which must come after the load screen. */
    static Levels enter(int n) {
        AtomicBoolean loading = new AtomicBoolean();
        // An action queued on the load screen's stage runs only when that stage acts, so the flag
        // shows that the load screen came before the level.
        run(() -> ((Stage) get(game.getLoadScreen(), "mainStage")).addAction(Actions.run(() -> loading.set(true))));
        Levels level = Play.enter(n);
        assertTrue(loading.get(), "the load screen first");
        return level;
    }
}
