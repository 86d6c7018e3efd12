/*
 * A clickable scene2d actor for one level entry in the menu, made of an animated picture plus an
 * optional badge. draw chooses the frame to show: gray when the key is set and neither it nor
 * PRODUCT_ID_LEVEL_2 is bought, the pressed frame while enable is set, and otherwise the looping
 * animation. MyActorListener drives touches: action on touch-down turns the pressed look on, and
 * setActionEnable on touch-up turns it off and then either opens the level through the load screen
 * or starts a purchase. Whether the button is open is worked out from the key and the billing
 * processor's purchase checks.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class MenuButton extends Actor implements TouchAction, IPurchasing {
    private TextureRegion grayTexture;
    private TextureRegion lightTextureOk;
    private TextureRegion extraGrayTexture;
    private TextureRegion extraLightTexture;

    private Vector2 position;
    private Vector2 extraPosition;
    /**
     * Stored by setAvailable; getAvailable decides from the keys and purchase checks instead.
     */
    private Boolean available = false;
    private Boolean enable = false;
    private int index;
    /**
     * Index of the level whose actors are removed when this button launches another level.
     */
    private int fromIndex;
    private Array<Sprite> anima;
    private int currentFrame = 0;
    private long time;
    private Random rand = new Random();

    /**
     * Purchase key that locks the main picture; setKey replaces it. key1 locks only the badge.
     */
    private String key;
    private String key1;
    private Levels level;
    private MyGame gameInst;
    private SpriteBatch batch;

    public MenuButton(TextureRegion grayTexture, Array<Sprite> anima, TextureRegion lightTextureOk, int index, int fromIndex, Vector2 position, MyGame gameInst, SpriteBatch batch) {
        this.enable = false;
        this.grayTexture = grayTexture;
        this.anima = anima;
        this.lightTextureOk = lightTextureOk;
        this.index = index;
        this.fromIndex = fromIndex;
        this.position = position;
        this.gameInst = gameInst;
        this.batch = batch;
        // Every branch assigns the same empty literal, so setKey is the only way to give a button
        // a lock key.
        switch (index) {
            case 1:
                this.key = "";
                break;
            case 2:
                this.key = "";
                break;
            case 3:
                this.key = "";
                break;
            default:
                this.key = "";
        }

        // The touch area first covers only the animation's first frame, scaled down by FACTOR. The
        // position is also divided by posFact and moved up by yKoef.
        if (anima != null) this.setSize(anima.get(0).getRegionWidth() / GameConst.FACTOR, anima.get(0).getRegionHeight() / GameConst.FACTOR);
        this.setPosition(position.x / GameConst.FACTOR / GameConst.posFact, position.y / GameConst.FACTOR / GameConst.posFact + GameConst.yKoef);
    }

    /**
     * Must run after the constructor, because it reads anima.get(0) and position. If anima is null
     * it throws whenever the badge is offset from the button.
     */
    public void addExtraButton(TextureRegion extraGrayTexture, TextureRegion extraLightTexture, Vector2 extraPosition, String key1) {

        this.extraGrayTexture = extraGrayTexture;
        this.extraLightTexture = extraLightTexture;
        this.extraPosition = extraPosition;

        // The badge lock is decided once, here: a later purchase does not turn the badge light
        // until the button is built again.
        if (key1 != "" && !MyGame.billingProcessor.checkIsPurchased(key1) && !MyGame.billingProcessor.checkIsPurchased(MyGame.PRODUCT_ID_LEVEL_2))
            this.key1 = key1;
        else this.key1 = "";

        // Stretch the touch area so it covers both the button and the extra button
        if (extraPosition.x < this.position.x) {
            setX(extraPosition.x / GameConst.FACTOR / GameConst.posFact);
            float length = position.x - (extraPosition.x + extraGrayTexture.getRegionWidth());
            float size = extraGrayTexture.getRegionWidth() + anima.get(0).getRegionWidth() + length;
            setWidth(size / GameConst.FACTOR);
        }
        // Badge on the right, as for level 2 (1410 and 1612): the size works out to 202+badgeW,
        // which is the button's left edge up to the badge's right edge.
        if (extraPosition.x > this.position.x) {
            float length = extraPosition.x - (position.x + anima.get(0).getRegionWidth());
            float size = extraGrayTexture.getRegionWidth() + anima.get(0).getRegionWidth() + length;
            setWidth(size / GameConst.FACTOR);
        }
        if (extraPosition.y < this.position.y) {
            setY(extraPosition.y / GameConst.FACTOR / GameConst.posFact);
            float length = position.y - (extraPosition.y + extraGrayTexture.getRegionHeight());
            float size = extraGrayTexture.getRegionHeight() + anima.get(0).getRegionHeight() + length;
            setHeight(size / GameConst.FACTOR);
        }
        if (extraPosition.y > this.position.y) {
            float length = extraPosition.y - (position.y + anima.get(0).getRegionHeight());
            float size = extraGrayTexture.getRegionHeight() + anima.get(0).getRegionHeight() + length;
            setHeight(size / GameConst.FACTOR);
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(Levels level) {
        this.level = level;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only the gray picture is drawn without the yKoef offset; the pressed frame and the
        // animation add it.
        if (key != "" && !MyGame.billingProcessor.checkIsPurchased(key) && !MyGame.billingProcessor.checkIsPurchased(MyGame.PRODUCT_ID_LEVEL_2)) {
            if (grayTexture != null)
                batch.draw(grayTexture, position.x / GameConst.FACTOR / GameConst.posFact, position.y / GameConst.FACTOR / GameConst.posFact, grayTexture.getRegionWidth() / GameConst.FACTOR, grayTexture.getRegionHeight() / GameConst.FACTOR);
        } else {
            if (getEnable() && lightTextureOk != null) {
                if (lightTextureOk != null)
                    batch.draw(lightTextureOk, position.x / GameConst.FACTOR / GameConst.posFact, position.y / GameConst.FACTOR / GameConst.posFact + GameConst.yKoef, lightTextureOk.getRegionWidth() / GameConst.FACTOR, lightTextureOk.getRegionHeight() / GameConst.FACTOR);
            } else if (anima != null) {
                anim();
                // Every frame is drawn at the first frame's size, so all frames must share its
                // dimensions to avoid stretching.
                batch.draw(anima.get(currentFrame), position.x / GameConst.FACTOR / GameConst.posFact, position.y / GameConst.FACTOR / GameConst.posFact + GameConst.yKoef, anima.get(0).getRegionWidth() / GameConst.FACTOR, anima.get(0).getRegionHeight() / GameConst.FACTOR);
            }
        }

        // Both badge pictures are drawn at the gray region's size. The gray one is drawn only if a
        // light texture exists too.
        if (key1 == "") {
            if (extraLightTexture != null)
                batch.draw(extraLightTexture, extraPosition.x / GameConst.FACTOR / GameConst.posFact, extraPosition.y / GameConst.FACTOR / GameConst.posFact, extraGrayTexture.getRegionWidth() / GameConst.FACTOR, extraGrayTexture.getRegionHeight() / GameConst.FACTOR);
        } else if (extraLightTexture != null)
            batch.draw(extraGrayTexture, extraPosition.x / GameConst.FACTOR / GameConst.posFact, extraPosition.y / GameConst.FACTOR / GameConst.posFact, extraGrayTexture.getRegionWidth() / GameConst.FACTOR, extraGrayTexture.getRegionHeight() / GameConst.FACTOR);
    }

    private void anim() {
        // The delay is drawn again on every call, between 150 and 179 ms. Because time starts at
        // 0, the first call moves on one frame at once. The wrap check runs every call, so
        // currentFrame stays within 0..size-1.
        if (System.currentTimeMillis() - time >= rand.nextInt(30) + 150) {
            currentFrame++;
            time = System.currentTimeMillis();
        }
        if (currentFrame >= anima.size) currentFrame = 0;
    }

    @Override
    public void action() {
        if (!enable) enable = true;
    }

    public boolean getEnable() {
        return this.enable;
    }

    @Override
    public void setActionEnable() {
        // enable is cleared before any branch runs, so the pressed look ends even if the level is
        // locked.
        MyGame.getSelectObjectSound().play();
        enable = false;
        if (getAvailable()) {
            if (index != 0) {
                // The load screen is shown at once. The heavy work is posted with postRunnable so
                // it runs on the render thread after this touch event has finished.
                gameInst.setScreen(gameInst.getLoadScreen());
                gameInst.setIsLoading(true);
                gameInst.getLoadScreen().setIndex(index);

                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        gameInst.setIsLoading(true);
                        // Actors of the source level and of the target are cleared before the
                        // target is built, so initActors starts from an empty level.
                        gameInst.getLevel(fromIndex).removeActors();
                        gameInst.getLevel(index).removeActors();
                        gameInst.getLevel(index).initActors(batch);
                    }
                });
            } else {
                // Index 0 goes back to level 0 directly, without the load screen.
                gameInst.getLevel(fromIndex).removeActors();
                gameInst.newPurchAtlas = gameInst.getAtlas("");
                gameInst.setScreen(gameInst.getLevel(index));
            }
        } else {
            // A locked button with a key shows the test dialog on the level set through setLevel.
            // If setLevel was never called, level is null here.
            if (key != "") {
                level.showTestDialog(level.mainStage, level, this);
                purchase();
            }
        }
    }

    @Override
    public void purchase() {
        MyGame.billingProcessor.purchasedItem(key);
        // Its result is thrown away, so this call does not change the button's state.
        getAvailable();

    }

    public boolean getAvailable() {

        // Open when the key is the empty literal, or when the key or PRODUCT_ID_LEVEL_2 has been
        // purchased.
        return key == "" || MyGame.billingProcessor.checkIsPurchased(key) || MyGame.billingProcessor.checkIsPurchased(MyGame.PRODUCT_ID_LEVEL_2);
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

}
