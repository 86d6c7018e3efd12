/*
 * Draws a localized purchase prompt and the labels for its yes and no buttons, re-reading the
 * language each frame so a change shows on the next draw. draw hands three strings to writeText,
 * which splits each one on newlines and draws it downward from its own top point. The language
 * codes rus, lat and bel pick matching strings, and any other code falls back to English. The
 * class only renders text and handles no input.
 */
package com.belvania.game.PurchaseDialogPack;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;

public class PDTitle extends Actor {
    private static final String TEXT_RU = "Овечка Долли\n" +
            "устала, и ее нужно\n" +
            "покормить.\n" +
            "\n" +
            "Новые приключения\n" +
            "ждут Вас!";
    private static final String TEXT_LAT = "            Aitina Dollija\n" +
            "       nogurusi, un vinas\n" +
            "              ir jāpabaro.\n" +
            "\n" +
            "      Jaunu piedzivojumu\n" +
            "             gaida Jums!";
    private static final String TEXT_BEL = "Авечке Долi падабаецца\n" +
            "гуляць з табой,\n" +
            "але зараз яна стамiлася\n" +
            "i галодная.\n" +
            " Каб пакармiць яе -\n" +
            "трэба купiць астатнiя\n" +
            "      узроунi.";
    private static final String TEXT_EN = "Djlly asks you not to\n" +
            "be mad at her\n" +
            "but since the game has\n" +
            "no advertising\n" +
            "the only way to get\n" +
            "food for her is to buy\n" +
            "the other levels";
    private static final String YES_RU = "Да";
    private static final String YES_LAT = "Jā";
    private static final String YES_BEL = "Так";
    private static final String YES_EN = "Yes";
    private static final String NO_RU = "Нет";
    private static final String NO_LAT = "Nē";
    private static final String NO_BEL = "Не";
    private static final String NO_EN = "No";
    private final BitmapFont font;
    /**
     * The three positions are kept by reference, so a caller that later changes one of these
     * vectors moves the text that is drawn there.
     */
    private final Vector2 textTopPosition;
    private final Vector2 yesButtonPosition;
    private final Vector2 noButtonPosition;
    /**
     * Vertical step between rows: with a top y of 600, the six rows of TEXT_RU land at 600, 547,
     * 494, 441, 388 and 335.
     */
    private static final float ROW_HEIGHT = 53f;

    public PDTitle(BitmapFont font, Vector2 textTopPosition, Vector2 yesButtonPosition, Vector2 noButtonPosition){
        this.font = font;
        this.textTopPosition = textTopPosition;
        this.yesButtonPosition = yesButtonPosition;
        this.noButtonPosition = noButtonPosition;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The same writeText routine serves both the multi-line message and the one-line button
        // labels; a label without a newline simply yields a single row.
        writeText(batch, getText(), textTopPosition);
        writeText(batch, getYesText(), yesButtonPosition);
        writeText(batch, getNoText(), noButtonPosition);
    }

    private void writeText(Batch batch, String text, Vector2 textTopPosition){
        // split drops trailing empty strings but keeps interior ones, so the blank line inside
        // TEXT_RU still takes up one row and leaves a visible gap.
        String[] strings = text.split("\n");
        float xPos = textTopPosition.x;
        float yPos = textTopPosition.y;
        for (String s: strings) {
            // Every row uses the same x, so the strings' leading spaces are what indent them.
            font.draw(batch, s, xPos, yPos);
            yPos -= ROW_HEIGHT;
        }
    }

    private String getText() {
        // Unmatched codes, including any not listed here, return the English text rather than an
        // empty string.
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
    private String getYesText() {
        switch (GameConst.getLANG()) {
            case "rus":
                return YES_RU;
            case "lat":
                return YES_LAT;
            case "bel":
                return YES_BEL;
            default:
                return YES_EN;
        }
    }
    private String getNoText() {
        switch (GameConst.getLANG()) {
            case "rus":
                return NO_RU;
            case "lat":
                return NO_LAT;
            case "bel":
                return NO_BEL;
            default:
                return NO_EN;
        }
    }

}
