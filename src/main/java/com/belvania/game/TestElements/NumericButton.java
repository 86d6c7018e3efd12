package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.belvania.game.MyGame;

/**
 * Number button of a parental gate; a tap answers the gate with its value.
 */
public class NumericButton extends DrawnButton {
    /**
     * The number this button hands in; the gate compares it with its correct answer.
     */
    private int value;
    private TestDialog dialog;

    public NumericButton(TextureRegion texture, Vector2 position, int value, TestDialog dialog) {
        super(texture, position);
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public void setActionEnable() {
        MyGame.getSelectObjectSound().play();
        // The dialog decides: any value closes the gate, and only the correct one passes it.
        dialog.answer(value);
    }
}
