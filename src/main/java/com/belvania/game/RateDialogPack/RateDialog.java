/*
 * Empty subclass of Actor that adds no members of its own.
 */
package com.belvania.game.RateDialogPack;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class RateDialog extends Actor {
}
