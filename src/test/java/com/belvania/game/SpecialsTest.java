/*
 * Exercises the interactive extras of levels 1, 2 and 4 in a 960x540 window. The tests rely on
 * their order: the second and fourth use screen() to continue in the level the previous test left
 * open. They also rely on the first test leaving the cloud in its dry state.
 */
package com.belvania.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Array;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** Job 12, the levels' specials: level 1's rain, level 2's light switch and radio, level 4's switchers. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SpecialsTest {
    /**
     * The asset key that the level's manager must still hold once level 1 has been re-entered.
     */
    static final String NATURE = "data/level_1/sounds/nature.mp3";

    @BeforeAll
    static void startGame() {
        startPlaying(960, 540, s -> { });
    }

    @Test
    @Order(1)
    void level1CloudTogglesRainWithThunder() {
        Levels level = enter(1);
        Level1Cloud cloud = find(level.mainStage, Level1Cloud.class);
        Music thunder = get(cloud, "groza"), nature = get(cloud, "noGroza");
        tap(cloud);
        // The first tap turns on state, and the level's backgrMusic becomes the cloud's groza
        // track, which then plays.
        assertTrue(run(() -> (Boolean) get(cloud, "state") && level.backgrMusic == thunder && thunder.isPlaying()));
        tap(cloud);
        // The second tap restores noGroza as both the playing and the background music and stops
        // groza.
        assertTrue(run(() -> !(Boolean) get(cloud, "state") && level.backgrMusic == nature && nature.isPlaying() && !thunder.isPlaying()));
    }

    @Test
    @Order(2)
    void level1LeftInTheRainHasItsNatureMusicAgain() {
        Levels level = screen();
        Level1Cloud cloud = find(level.mainStage, Level1Cloud.class);
        // The cloud is still dry from the previous test, so this tap leaves the level raining just
        // before it is re-entered.
        tap(cloud);
        Music thunder = get(cloud, "groza");
        enter(1);
        // After re-entry the background music must be the manager's nature asset and be playing,
        // even though the level was left in the rain.
        assertTrue(run(() -> level.gameInst.manager.isLoaded(NATURE, Music.class)
                && level.gameInst.manager.get(NATURE, Music.class) == level.backgrMusic && level.backgrMusic.isPlaying()));
        assertFalse(run(thunder::isPlaying));
    }

    @Test
    @Order(3)
    void level2SwitchTurnsDayAndNightWithItsClick() {
        Levels level = enter(2);
        Switcher switcher = get(level, "switcher");
        Object[] room = {get(level, "sky"), get(level, "lamp"), get(level, "background")};
        // The first tap must give every room object its texture2 and the second its texture1, and
        // each tap must play the switch's detectSound.
        for (String state : new String[] {"texture2", "texture1"}) {
            int mark = mark();
            tap(switcher);
            assertTrue(playedSince(mark).contains(get(switcher, "detectSound")), "the click");
            for (Object o : room) assertSame(get(o, state), run(() -> get(o, "texture")));
        }
    }

    @Test
    @Order(4)
    void level2RadioStepsThroughItsTracksAndBackToTheRoomMusic() {
        Levels level = screen();
        Radio radio = get(level, "radio");
        Array<Music> tracks = radio.getMusics();
        // There are tracks.size + 1 taps so the cycle wraps. With three tracks the taps give
        // states 1, 2, 3 and then 0, playing track state-1 or, at 0, only the room's music.
        for (int state = 1; state <= tracks.size + 1; state++) {
            tap(radio);
            // One frame lets the radio's change take effect before the states are read.
            frames(1);
            int playing = state % (tracks.size + 1);
            assertEquals(playing, (int) run(radio::getState));
            for (int i = 0; i < tracks.size; i++) assertEquals(i == playing - 1, run(tracks.get(i)::isPlaying), "track " + i);
            assertEquals(playing == 0, run(level.backgrMusic::isPlaying), "the room's music");
        }
    }

    @Test
    @Order(5)
    void level4SeaStarAndLightFishAreFoundThroughTheirSwitchers() {
        Levels level = enter(4);
        for (String name : new String[] {"seaStar", "lightFish"}) {
            Switcher switcher = get(level, name);
            // Each switcher is found through FinishTest's helper using the index stored on that
            // switcher.
            FinishTest.find(level, switcher, get(switcher, "index"));
        }
    }

}
