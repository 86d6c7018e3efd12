package com.belvania.game.TestElements;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belvania.game.CustomDialog;
import com.belvania.game.IPurchasing;
import com.belvania.game.Levels;

/**
 * Parental gate: the window asks how many sheep it shows; a number button hands in its value.
 */
public class TestDialog extends CustomDialog {
    /**
     * The tests press button correctAnswer − 1 for the right answer and button correctAnswer % 5
     * for a wrong one.
     */
    private int correctAnswer;
    protected Levels level;
    private IPurchasing purchasing;

    public TestDialog(TextureRegion texture, Texture background, int correctAnswer, Levels level, IPurchasing purchasing) {
        super(texture, background);
        this.correctAnswer = correctAnswer;
        this.level = level;
        this.purchasing = purchasing;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }

    /**
     * Any answer closes the gate; only the right one goes on to the guarded action.
     */
    public void answer(int value) {
        // The gate is removed before pass, so it is already gone when a purchase or page starts.
        close();
        if (value == correctAnswer)
            pass();
    }

    protected void close() {
        level.removeTestDialog();
    }

    protected void pass() {
        // With no IPurchasing, a right answer only closes the gate.
        if (purchasing != null)
            purchasing.purchase();
    }
}
