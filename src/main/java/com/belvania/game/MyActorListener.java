/*
 * Sends scene2d touches to actors that implement TouchAction: touch-down calls action and touch-up
 * calls setActionEnable.
 */
package com.belvania.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyActorListener extends InputListener {
    int counter = 0;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (event.getListenerActor() instanceof TouchAction) {
            TouchAction action = (TouchAction) event.getListenerActor();
            action.action();
        }
        // Returning true for every touch-down is what makes scene2d deliver the matching touchUp
        // to this listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (event.getListenerActor() instanceof TouchAction) {
            TouchAction action = (TouchAction) event.getListenerActor();
            action.setActionEnable();
        }
    }
}
