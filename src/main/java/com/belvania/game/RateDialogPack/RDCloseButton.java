/*
 * Close control for the rating dialog: a click plays the select sound and removes the dialog, its
 * title, the rating button and this button. setActors must run before any click, because onClick
 * dereferences all three fields.
 */
package com.belvania.game.RateDialogPack;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.belvania.game.CustomDialog;
import com.belvania.game.DonatDialog.DDCloseButton;
import com.belvania.game.MainMenu;
import com.belvania.game.MyGame;

public class RDCloseButton extends DDCloseButton {
    private CustomDialog dialog;
    private RDTitle title;
    private RateButton button;

    public RDCloseButton(MainMenu menu, TextureRegion textureRegion, Vector2 position) {
        super(menu, textureRegion, position);
    }

    public void setActors(CustomDialog dialog, RDTitle title, RateButton button) {
        this.dialog = dialog;
        this.title = title;
        this.button = button;
    }

    @Override
    protected void onClick() {
        MyGame.getSelectObjectSound().play();
        dialog.remove();
        title.remove();
        button.remove();
        remove();
    }
}
