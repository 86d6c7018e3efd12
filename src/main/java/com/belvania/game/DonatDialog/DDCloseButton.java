/*
 * Closes the donation dialog on click, after the base class plays the selection sound, without
 * starting or checking any purchase.
 */
package com.belvania.game.DonatDialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.belvania.game.MainMenu;

public class DDCloseButton extends DDButton {
    public DDCloseButton(MainMenu menu, TextureRegion textureRegion, Vector2 position) {
        super(menu, textureRegion, position);
    }

    @Override
    protected void onClick() {
        super.onClick();
        menu.removeDonatDialog();
    }
}
