package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belvania.game.desktop.DesktopLauncher;
import com.belvania.game.desktop.StoreStandIn;
import org.lwjgl.glfw.GLFW;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Plays the game as the launcher starts it, in a real window: taps go to the input processor that
 * the screen set, Esc goes through the window's key callback, and the test waits for frames.
 */
public class Play {
    public static MyGame game;
    public static StoreStandIn store;
    /**
     * Copy-on-write because URIs are added on the render thread and read on the test thread.
     */
    public static final List<String> opened = new CopyOnWriteArrayList<>();

    /** The preferences that the launcher and the game read, before the window exists. */
    public static Preferences kept() {
        // The same file the launcher reads before the window exists.
        return new Lwjgl3Preferences(DesktopLauncher.PREFERENCES, ".prefs/");
    }

    /** Empties the kept preferences and hands them over for a test to fill. */
    public static Preferences fresh() {
        Preferences prefs = kept();
        // Flushed empty, so the launcher reads nothing from an earlier run.
        prefs.clear();
        prefs.flush();
        return prefs;
    }

    /** A start with the privacy notice accepted before, as most tests want. */
    public static void startPlaying(int width, int height, Consumer<StoreStandIn> setup) {
        fresh().putBoolean(DesktopLauncher.PRIVACY_ACCEPTED, true).flush();
        start(width, height, setup);
    }

    public static void start(int width, int height) {
        start(width, height, s -> { });
    }

    /** Starts as DesktopLauncher.main does; setup runs on the store before the game is created. */
    public static void start(int width, int height, Consumer<StoreStandIn> setup) {
        // Built before the window, as in the launcher; the store is the one createGame handed to
        // MyGame.
        game = DesktopLauncher.createGame();
        store = (StoreStandIn) MyGame.billingProcessor;
        // Runs before the application starts, so owned items are in place when the menu first
        // reads them.
        setup.accept(store);
        Lwjgl3ApplicationConfiguration config = DesktopLauncher.createConfiguration(width, height);
        // The application's constructor runs the loop until exit, so it gets its own thread;
        // daemon, so the JVM can end after the tests.
        Thread thread = new Thread(() -> new Lwjgl3Application(game, config), "game");
        thread.setDaemon(true);
        thread.start();
        long end = System.currentTimeMillis() + 120000;
        // Fails at once if the game thread died, else after two minutes.
        while (!(Gdx.app != null && game.getScreen() instanceof MainMenu && game.getMainMenu().getInits())) {
            if (System.currentTimeMillis() > end || !thread.isAlive()) fail("the main menu did not open");
            sleep(100);
        }
        // Replaced only after start, when the application has set up Gdx.net; URIs are recorded
        // instead of opened.
        run(() -> Gdx.net = new Lwjgl3Net(config) {
            @Override
            public boolean openURI(String uri) {
                opened.add(uri);
                return true;
            }
        });
    }

    /** Runs on the render thread between two frames and hands back the result. */
    public static <T> T run(Callable<T> job) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(job.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            // A failing job or a wait past 60 seconds becomes an AssertionError on the test
            // thread.
            return result.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void run(Runnable job) {
        run(() -> {
            job.run();
            return null;
        });
    }

    public static void frames(int n) {
        // Each empty job waits for one pass of the loop.
        for (int i = 0; i < n; i++) run(() -> null);
    }

    public static void waitFor(String what, Callable<Boolean> condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        // No sleep needed: each run waits for the next pass of the loop.
        while (!run(condition)) {
            if (System.currentTimeMillis() > end) fail("waited in vain for " + what);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static Levels screen() {
        return run(() -> (Levels) game.getScreen());
    }

    /** Waits until level n (0 the menu) is the screen and set up. */
    public static Levels waitLevel(int n) {
        // The screen alone is not enough: mainStage is null and getInits false until the level is
        // set up.
        waitFor("level " + n, () -> game.getScreen() == game.getLevel(n) && game.getLevel(n).mainStage != null
                && game.getLevel(n).getInits(), 120);
        // Two more frames so that the first frames of the new screen have been drawn.
        frames(2);
        return game.getLevel(n);
    }

    /** Back to the menu by the left arrow if in a level, then level n's button on the menu. */
    public static Levels enter(int n) {
        if (run(() -> game.getScreen() != game.getMainMenu())) tap(screen().mainMenuButton);
        waitLevel(0);
        press(get(game.getMainMenu(), "level" + n + "Button"));
        return waitLevel(n);
    }

    /** A player's tap over the actor's centre. */
    public static void tap(Actor actor) {
        tap(actor, .5f, .5f);
    }

    /** A tap at a point of the actor, given as fractions of its width and height. */
    public static void tap(Actor actor, float fx, float fy) {
        // Down on one frame and up on a later one, so each press lasts at least one frame.
        touchUp(run(() -> {
            if (actor.getStage() == null) fail("not on the stage: " + actor);
            return touchDown(actor, fx, fy);
        }));
    }

    /** Taps the actor as soon as nothing covers it (the sheep walks over the menu, icons fly over each other). */
    public static void press(Actor actor) {
        long end = System.currentTimeMillis() + 60000;
        while (!tryTap(actor)) if (System.currentTimeMillis() > end) fail("nothing let a tap reach " + actor);
    }

    /** A tap at the actor's centre or a quarter point, where the actor (or its TransActor) is the one hit; false if none is. */
    public static boolean tryTap(Actor actor) {
        Vector2 at = run(() -> {
            // The centre first, then the four quarter points.
            for (float[] f : new float[][] {{.5f, .5f}, {.25f, .25f}, {.75f, .25f}, {.25f, .75f}, {.75f, .75f}}) {
                if (actor.getStage() == null) return null;
                Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() * f[0], actor.getHeight() * f[1]));
                Actor hit = actor.getStage().hit(p.x, p.y, true);
                // A TransActor over the actor counts as a hit on the actor it refers to.
                if (hit == actor || hit instanceof TransActor && ((TransActor) hit).refer == actor) return touchDown(actor, f[0], f[1]);
            }
            return null;
        });
        if (at == null) return false;
        touchUp(at);
        return true;
    }

    private static Vector2 touchDown(Actor actor, float fx, float fy) {
        // Stage coordinates turned into screen pixels, with y running downward.
        Vector2 p = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() * fx, actor.getHeight() * fy)));
        // Straight to the processor the current screen set, not through the window's events.
        Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        return p;
    }

    private static void touchUp(Vector2 p) {
        frames(1);
        run(() -> Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT));
        frames(1);
    }

    /** The platform's back: Esc pressed and released in the game's window. */
    public static void esc() {
        // Held two frames, so the launcher's isKeyJustPressed sees the press.
        key(GLFW.GLFW_PRESS);
        frames(2);
        key(GLFW.GLFW_RELEASE);
        frames(1);
    }

    private static void key(int action) {
        run(() -> {
            // The window's private key callback, called by reflection with window, key, scancode,
            // action and mods.
            Method callback = Gdx.input.getClass().getDeclaredMethod("keyCallback", long.class, int.class, int.class, int.class, int.class);
            callback.setAccessible(true);
            long window = ((Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle();
            return callback.invoke(Gdx.input, window, GLFW.GLFW_KEY_ESCAPE, 0, action, 0);
        });
    }

    /** Marks the sounds played so far. */
    public static int mark() {
        // Index of the latest entry in the audio's ring of recent sounds.
        return run(() -> (Integer) get(Gdx.audio, "mostRecetSound"));
    }

    /** The sounds played since the mark, oldest first (the audio keeps the last 16). */
    public static List<Sound> playedSince(int mark) {
        return run(() -> {
            Sound[] recent = get(Gdx.audio, "recentSounds");
            int last = get(Gdx.audio, "mostRecetSound");
            List<Sound> played = new ArrayList<>();
            // Walks the ring from the mark to the latest: with 16 slots, mark 14 and latest 1 give
            // slots 15, 0 and 1; if mark and latest are equal, nothing has played.
            for (int i = mark; i != last; ) {
                i = (i + 1) % recent.length;
                played.add(recent[i]);
            }
            return played;
        });
    }

    /** A private field of the game's code, read as the render thread sees it. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) {
        try {
            // Climbs the superclasses, since many fields are declared in a parent class.
            for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(owner);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        // No class in the chain declares the field.
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }

    /** The first actor of the given class on the stage. */
    public static <T extends Actor> T find(Stage stage, Class<T> type) {
        return run(() -> {
            // Only actors added straight to the stage, not the children of groups.
            for (Actor a : stage.getActors())
                if (type.isInstance(a)) return type.cast(a);
            return null;
        });
    }
}
