/*
 * Draws a localized appeal for support as stacked lines of text. getText picks the string by
 * GameConst's language code, and writeText splits it on newlines and draws each piece downward
 * from the top position. The actor's own position and size play no part in where the text appears.
 */
package com.belvania.game.DonatDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belvania.game.GameConst;

public class DDTitle extends Actor {
    private final static float ROW_HEIGHT = 63;
    /**
     * Leading spaces in a line act as indentation, since every line starts at the same x.
     */
    private final static String TEXT_RU ="Если вам\n       нравится то,\nчто мы делаем - \nподдержите нас,\n      пожалуйста!";
    private final static String TEXT_BEL ="Калi вам\nпадабаецца тое,\nшто мы робiм - \nпадтрымайце\nнас, калi ласка!";
    private final static String TEXT_EN ="If you like\n       what we do - \n      please\n       support us!";

    private final BitmapFont font;
    private final Vector2 textTopPosition;

    public DDTitle(BitmapFont font,Vector2 textTopPosition){
        this.font = font;
        this.textTopPosition = textTopPosition;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
       writeText(batch);
    }

    private void writeText(Batch batch){
        String text = getText();
        String[] textArray = text.split("\n");

        float x = textTopPosition.x;
        float y = textTopPosition.y;
        for(int i = 0; i < textArray.length; i++){
            font.draw(batch, textArray[i], x,  y);
            // Each line sits ROW_HEIGHT lower, so the four English lines land at y, y-63, y-126
            // and y-189.
            y -= ROW_HEIGHT;
        }
    }

    private String getText(){
        switch (GameConst.getLANG()){
            case "rus": return TEXT_RU;
            case "bel": return TEXT_BEL;
            case "eng": return TEXT_EN;
            default: return TEXT_EN;
        }
    }
}
