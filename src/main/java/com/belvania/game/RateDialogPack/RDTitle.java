/*
 * Draws a localized multi-line thank-you prompt as rows stepping downward from one fixed top
 * point. The language codes rus, lat and bel choose their text, and any other code falls back to
 * English. The text is chosen again on every draw.
 */
package com.belvania.game.RateDialogPack;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;

public class RDTitle extends Actor {

    private final BitmapFont font;
    private final Vector2 textTopPosition;
    private static final String TEXT_RU = "Если тебе понравилось\n" +
            "играть с овечкой Долли\n" +
            "в прятки, то не забудь\n" +
            "  сказать спасибо!\n" +
            "  Ей будет оооочень\n" +
            "            приятно!";
    private static final String TEXT_EN = "        So don't forget\n" +
            "      to thank our Dolly\n" +
            "          if you enjoed\n" +
            "       hide-and-seeking\n" +
            "            with her,\n" +
            "        she'd be sooooo\n" +
            "               pleased!";
    private static final String TEXT_BEL = "Калi табе спадабалася\n" +
            "гуляць з авечкай Долi\n" +
            "у хованкi, то не забудзь\n" +
            "сказаць дзякуй\n" +
            "Ей будзе\n" +
            "       вееельмi прыемна!";
    /**
     * Example: the seven rows of TEXT_EN starting at y 500 end at 500 − 6 × 53 = 182.
     */
    private static final float ROW_HEIGHT = 53f;
    private static final String TEXT_LAT = "Ja tev iepatikās\n" +
            "spēlēt ar aitinu Dolliju\n" +
            "paslēpes, neaizmirsti\n" +
            "pateikt vinai paldies!\n" +
            "Vinai būs prieks!";

    public RDTitle (BitmapFont font, Vector2 textTopPosition){
        this.font = font;
        this.textTopPosition = textTopPosition;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        writeText(batch);
    }

    private void writeText(Batch batch){
        // Because the text is looked up on each draw, a language change takes effect on the next
        // frame; split also drops any trailing empty rows.
        String[] strings = getText().split("\n");
        float xPos = textTopPosition.x;
        float yPos = textTopPosition.y;
        // Each row is drawn at the same x, so the strings' leading spaces do the indenting, and
        // the font's line height plays no part in the spacing.
        for (String s: strings) {
            font.draw(batch, s, xPos, yPos);
            yPos -= ROW_HEIGHT;
        }
    }

    private String getText() {
        switch (GameConst.getLANG()) {
            case "rus":
                return TEXT_RU;
            case "lat":
                return TEXT_LAT;
            case "bel":
                return TEXT_BEL;
            default:
                return TEXT_EN;
        }
    }

}
