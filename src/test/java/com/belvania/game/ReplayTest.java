/*
 * Enters level 3 twice, leaving it with esc before the second entry, and checks that the second
 * visit behaves like the first. On each visit the level's music plays, the monkey pair and three
 * more named objects are found, and finding the bananas brings praise. Only the second visit also
 * uses a hint on the bottle and checks that the objects are on that visit's stage.
 */
package com.belvania.game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.belvania.game.FindTest.*;
import static com.belvania.game.Play.*;
import static org.junit.jupiter.api.Assertions.*;

/** Job 15: a level entered again behaves as on the first visit. */
class ReplayTest {

    @BeforeAll
    static void startGame() {
        FindTest.startGame();
    }

    @Test
    void secondVisitHasMusicSoundsHintAndPraise() { // job 15; issue 5 mends 2 (hint) and 3 (praise)
        for (int visit = 1; visit <= 2; visit++) {
            if (visit == 2) esc();
            Levels level = enter(3);
            assertTrue(run(() -> level.backgrMusic.isPlaying()), "its music plays");
            find(level, get(level, "monkeyTrans"), get(level, "monkey"));
            if (visit == 2) {
                hint(level, get(level, "bottle"));
                assertSame(level.mainStage, run(() -> level.getObjects().getStage()), "the hint is on this visit's stage");
            }
            for (String name : List.of("bottle", "vedro", "pineapple")) find(level, name);
            praised(level, find(level, "bananas"));
        }
    }
}
