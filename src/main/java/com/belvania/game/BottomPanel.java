/*
 * Shows a strip of item icons along the bottom, each with a gray and a lit region, and tracks
 * which items were found. Icons are laid out left to right as they are added. setFound marks one,
 * starts a short squash-and-stretch pulse on it and passes the moment of the find to the level.
 * draw steps the pulse, paints the optional extra texture and the panel, then the unfound gray
 * icons, then the found lit ones. The position, grayIcons, lightIcons and founded arrays are kept
 * in step by index, one entry each per addIcon.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class BottomPanel extends Actor {
    TextureRegion region;
    private Array<TextureRegion> grayIcons;
    private Array<TextureRegion> lightIcons;
    private int gorIndent, vertIndent, interval;
    private Array<Integer> position;
    private Array<Boolean> founded;
    private TextureRegion texture;
    private TextureRegion extraTexture;
    /**
     * During the pulse x is scaled by the factor and y by its inverse, so 1.4 gives about 1.4 wide
     * by 0.71 tall and keeps the area roughly constant.
     */
    private float[] factors = {1, 1.4f, 1.2f, 1, 0.8f, 1, 1.2f, 1.1f, 1, 0.9f, 1};
    private Levels level;
    boolean startAnima = false;
    private int lastFounded, index = 0;
    private long time, timeBTWFrame = 50;

    public BottomPanel(Levels level, TextureRegion texture, TextureRegion extraTexture, int interval) {
        grayIcons = new Array<TextureRegion>();
        lightIcons = new Array<TextureRegion>();
        founded = new Array<Boolean>();
        position = new Array<Integer>();
        // posFact is an int here, so the default indents use integer division.
        vertIndent = 10 / GameConst.posFact;
        gorIndent = 20 / GameConst.posFact;
        this.level = level;
        this.texture = texture;
        this.extraTexture = extraTexture;
        // The value stored is already divided by posFact.
        this.interval = interval / GameConst.posFact;
    }

    public void setIndents(int hIndent, int vIndent) {
        vertIndent = vIndent / GameConst.posFact;
        gorIndent = hIndent / GameConst.posFact;
    }

    public Vector2 getIconCoordinates(int index) {
        // x is the icon's stored left offset plus half the lit region's width, with integer
        // halving. y multiplies vertIndent back by posFact, so with posFact 2 and a raw indent of
        // 10 it stores 5 and returns 10.
        return new Vector2(position.get(index) + lightIcons.get(index).getRegionWidth() / 2, vertIndent * GameConst.posFact);
    }

    public void addIcon(TextureRegion gray, TextureRegion light) {
        grayIcons.add(gray);
        lightIcons.add(light);
        // The first icon sits at gorIndent, and each later one starts after the previous icon's
        // width plus the interval. For example, gorIndent 10, widths of 50 and an interval of 5
        // give 10, 65 and 120.
        if (grayIcons.size == 1) {
            position.add(gorIndent);
        } else
            position.add(position.get(position.size - 1) + grayIcons.get(grayIcons.size - 2).getRegionWidth() + interval);
        founded.add(false);
    }

    public void setFound(int index) {
        // Resetting the index restarts the pulse even if one is still running, and only the latest
        // find pulses.
        this.index = 0;
        lastFounded = index;
        founded.set(index, true);
        startAnima = true;
        level.setTimeBetw(System.currentTimeMillis(), true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Stepping the pulse first means this draw already uses the new factor.
        if (startAnima) doAnima();
        if (extraTexture != null)
            batch.draw(extraTexture, 0, 0 + GameConst.yKoef, extraTexture.getRegionWidth() / GameConst.FACTOR, extraTexture.getRegionHeight() / GameConst.FACTOR);
        batch.draw(texture, 0, 0 + GameConst.yKoef, texture.getRegionWidth() / GameConst.FACTOR, texture.getRegionHeight() / GameConst.FACTOR);
        for (int i = 0; i < grayIcons.size; i++) {
            if (!founded.get(i)) {
                region = grayIcons.get(i);
                // Stored offsets are in posFact-divided units and only turn into stage units here,
                // through the FACTOR division.
                batch.draw(region, position.get(i) / GameConst.FACTOR, vertIndent / GameConst.FACTOR + GameConst.yKoef, region.getRegionWidth() / GameConst.FACTOR, region.getRegionHeight() / GameConst.FACTOR);
            }
        }
        for (int i = 0; i < grayIcons.size; i++) {
            if (founded.get(i)) {
                region = lightIcons.get(i);
                float factor = 1f;
                if (i == lastFounded) factor = factors[index];
                // The origin at half size makes the pulse scale about the icon's centre.
                batch.draw(region, position.get(i) / GameConst.FACTOR, vertIndent / GameConst.FACTOR + GameConst.yKoef, (region.getRegionWidth() / GameConst.FACTOR) / 2, (region.getRegionHeight() / GameConst.FACTOR) / 2, region.getRegionWidth() / GameConst.FACTOR, region.getRegionHeight() / GameConst.FACTOR, factor, 1f / factor, 0);
            }
        }
    }

    public Array<Boolean> getFounded() {
        return founded;
    }

    private void doAnima() {
        // The index moves at most once per 50 ms whatever the frame rate. The time field starts at
        // 0, so the first draw after setFound already steps to 1.
        if (System.currentTimeMillis() - time >= timeBTWFrame) {
            index++;
            time = System.currentTimeMillis();
        }
        // The stop test runs before drawing, so a pulse shows factors 1 to 9 and the last entry is
        // never drawn.
        if (index >= factors.length - 1) {
            startAnima = false;
            index = 0;
        }
    }

    public int getSize() {
        return grayIcons.size;
    }

    /**
     * Counts the found flags; comparing the result with getSize tells whether every icon is found.
     */
    public int check() {
        int res = 0;
        for (int i = 0; i < grayIcons.size; i++)
            if (founded.get(i)) res++;

        return res;
    }

    public boolean getFounded(int num) {
        return founded.get(num);
    }

    public void setFounded(int num, boolean val) {
        founded.set(num, val);
    }

}
