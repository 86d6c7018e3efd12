package com.belvania.game.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.belvania.game.MyGame;
import com.garretor.game.igravpriatki.BuildConfig;

/**
 * Desktop start: joins MyGame to the platform, where the phone app did it before. The store is a
 * stand-in (stubs/), the browser is Gdx.net.openURI and back is the Esc key.
 */
public class DesktopLauncher {
    /**
     * Also the window title, and the name of the preferences file the tests clear and fill.
     */
    public static final String PREFERENCES = "Priatki";
    public static final String LANGUAGE = "Language";
    public static final String PRIVACY_ACCEPTED = "Privacy accepted";

    public static void main(String[] arg) {
        new Lwjgl3Application(createGame(), createConfiguration(1920, 1080));
    }

    public static Lwjgl3ApplicationConfiguration createConfiguration(int width, int height) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(PREFERENCES);
        config.setWindowedMode(width, height);
        // Frames per second while the window has focus.
        config.setForegroundFPS(60);
        return config;
    }

    /**
     * Reads what the last run kept (language, privacy acceptance) before the window exists, from
     * the same file that Gdx.app.getPreferences(PREFERENCES) opens later.
     */
    public static MyGame createGame() {
        // Gdx.app does not exist before the Lwjgl3Application is built, so the file is opened
        // directly; Play.kept uses the same name and folder.
        Preferences kept = new Lwjgl3Preferences(PREFERENCES, ".prefs/");
        // The language and privacy callbacks open the preferences through Gdx.app when they are
        // called, and flush at once so the next run reads them; with nothing kept the language is
        // 2 and the privacy flag passed is true.
        return new MyGame(new StoreStandIn(), new DesktopBackPressedNotifier(),
                (num, animate) -> preferences().putInteger(LANGUAGE, num).flush(),
                true, kept.getInteger(LANGUAGE, 2),
                () -> Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID),
                true, true,
                () -> preferences().putBoolean(PRIVACY_ACCEPTED, true).flush(),
                !kept.getBoolean(PRIVACY_ACCEPTED, false),
                () -> Gdx.net.openURI("https://www.gamestudio.example/")) {
            @Override
            public void render() {
                super.render();
                // Polled once per frame after drawing; the notifier posts the back action, so it
                // runs before the next frame.
                if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE))
                    backPressedNotifier.notifyListener();
            }
        };
    }

    private static Preferences preferences() {
        return Gdx.app.getPreferences(PREFERENCES);
    }
}
