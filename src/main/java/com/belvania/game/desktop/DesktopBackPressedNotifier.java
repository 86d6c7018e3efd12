package com.belvania.game.desktop;

import com.badlogic.gdx.Gdx;
import com.belvania.game.IBackPressedNotifier;
import com.belvania.game.IbackPressedListener;

/**
 * The desktop's back button: the launcher notifies it when Esc is pressed.
 */
public class DesktopBackPressedNotifier implements IBackPressedNotifier {
    private IbackPressedListener listener;

    @Override
    public void setListener(IbackPressedListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyListener() {
        // Posted to the render thread, so the listener runs between frames like the rest of the
        // game's code.
        Gdx.app.postRunnable(() -> {
            // A press before any listener is set does nothing.
            if (listener != null)
                listener.onClick();
        });
    }
}
