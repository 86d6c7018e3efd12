/*
 * Plays real finds through the window in a fixed order: each test enters a level, taps objects,
 * and checks the pop-up, the spoken name, the lit slot, the sheep's praise and its idle hint.
 * Private fields are read by reflection, and sounds are read through mark and playedSince, so each
 * check takes its mark before the tap it inspects.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.desktop.DesktopLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.List;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** Job 9: finding objects in each level, praise and hints. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FindTest {

    @BeforeAll
    static void startGame() {
        // Preferences are written before start, so the launcher reads privacy accepted and
        // language 2 before the window exists.
        Preferences prefs = fresh();
        prefs.putBoolean(DesktopLauncher.PRIVACY_ACCEPTED, true);
        prefs.putInteger(DesktopLauncher.LANGUAGE, 2);
        prefs.flush();
        // The first test checks that this width picks the full-size art.
        start(1400, 788); // the smallest window with the full-size art: quicker under llvmpipe
    }

    @Test
    @Order(1)
    void owlWithDetectAnimationIsFoundAtOneTap() { // job 9 level 1; issue 5 mend 1
        assertEquals("", GameConst.getPostfix(), "1400 px wide takes the full-size art");
        Levels level = enter(1);
        ToFindObject owl = get(level, "owl");
        Vector2 at = run(() -> new Vector2(owl.getX(), owl.getY()));
        int mark = mark();
        tap(owl);
        frames(12);
        // Twelve frames after the tap the owl must still be at the same x and y, whatever its
        // detect animation did.
        assertEquals(at, run(() -> new Vector2(owl.getX(), owl.getY())), "the owl stays at its move target");
        found(level, owl, mark);
    }

    @Test
    @Order(2)
    void objectsAreFoundInLevelsTwoFourAndFive() { // job 9 levels 2, 4, 5
        find(enter(2), "cupboard");
        find(enter(4), "kalmar");
        find(enter(5), "cow");
    }

    @Test
    @Order(3)
    void praiseAtFiveAndNineAndHintAfterTenSeconds() { // job 9 level 3 (monkey under the hammock), praise, hint
        Levels level = enter(3);
        // The monkey is tapped through monkeyTrans, a separate actor, while found checks the
        // monkey itself.
        find(level, get(level, "monkeyTrans"), get(level, "monkey"));
        for (String name : List.of("bottle", "vedro", "pineapple")) find(level, name);
        // Bananas is the fifth find of level 3 and apple the ninth, after the hint; praised checks
        // the praise after each.
        praised(level, find(level, "bananas"));
        // After ten idle seconds the hint must point at the boy, the next object.
        hint(level, get(level, "boy"));
        for (String name : List.of("dog", "turtle", "mouse")) find(level, name);
        praised(level, find(level, "apple"));
    }

    static int find(Levels level, String name) {
        ToFindObject object = get(level, name);
        return find(level, object, object);
    }

    /** Taps the target and checks that the object is found; returns the mark taken before the tap. */
    static int find(Levels level, Actor target, ToFindObject object) {
        int mark = mark();
        tap(target);
        found(level, object, mark);
        return mark;
    }

    /** Its picture pops up with its name (and effect); a tap beside it cuts the pop-up short; its slot lights. */
    static void found(Levels level, ToFindObject object, int mark) {
        Frame frame = level.getFrame();
        // waitFor polls the condition on the render thread until the frame draws or 30 seconds
        // pass.
        waitFor("the pop-up", frame::getToDraw, 30);
        assertSame(get(object, "textureInFrame"), get(frame, "inFrameTexture"));
        assertTrue(playedSince(mark).contains(get(object, "exSound")), "its name is spoken");
        // Only objects with a detect sound get this check: past frameNum plus 50 frames, centred
        // within 1 of x 960, with the effect played.
        if (get(object, "detectSound") != null) {
            waitFor("the picture at the centre", () -> frame.currentFrame > frame.frameNum + 50, 60);
            assertEquals(960, run(() -> frame.getX() + frame.getWidth() / 2), 1);
            assertTrue(playedSince(mark).contains(get(object, "detectSound")), "its effect plays");
        }
        // The frame id taken before the tap lets the pop-up's length be counted; fewer than 40
        // frames means the tap beside it, at 93% of the zone's height, ended it early.
        long from = run(() -> Gdx.graphics.getFrameId());
        tap(level.frameZone, .5f, .93f);
        waitFor("the pop-up to end", () -> !frame.getToDraw(), 30);
        assertTrue(run(() -> Gdx.graphics.getFrameId()) - from < 40, "the tap cut the pop-up short");
        int slot = get(object, "index");
        assertTrue(run(() -> level.getBottomPanel().getFounded(slot)), "its slot lights");
    }

    static void praised(Levels level, int mark) {
        // The test takes sheep state 2 as praise, within 5 seconds; either the five-find or the
        // nine-find clip counts.
        waitFor("the sheep's praise", () -> level.getSheep().getState() == 2, 5);
        List<Sound> played = playedSince(mark);
        assertTrue(played.contains(level.snd5) || played.contains(level.snd9), "praise is spoken");
    }

    /** Ten seconds without a find: "who hid", and the sheep's stars over the next object to find. */
    static void hint(Levels level, Actor next) {
        int mark = mark();
        waitFor("the hint", () -> level.getSheep().getState() == 1, 16);
        assertTrue(playedSince(mark).contains(level.whoHid), "who hid is spoken");
        Sprite stars = get(level.getSheep(), "starsSprite");
        // The stars count as over the object when both centres agree within 1 unit on x and on y.
        waitFor("stars over " + next, () -> Math.abs(stars.getX() + stars.getWidth() / 2 - next.getX() - next.getWidth() / 2) < 1
                && Math.abs(stars.getY() + stars.getHeight() / 2 - next.getY() - next.getHeight() / 2) < 1, 5);
    }
}
