/*
 * Holds global mutable settings: scale factors that size and place actors, the postfix for
 * low-resolution assets, the stage size and the current language folder. setHD picks the scale
 * mode and shrinks the stage on smaller screens, so it has to run before actors read FACTOR and
 * posFact.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;

public class GameConst {

    public static long TIME_BTW_TOUCH = 100;
    public static long lastActorTouchTime = 0;

    public static final String SMALL_DONAT_PRODUCT_ID = "small_donat";
    public static final String MIDDLE_DONAT_PRODUCT_ID = "middle_donat";
    public static final String TEST_PRODUCT_ID = "android.test.purchased";

    public static final String LEVEL1_START_EVENT = "LEVEL_1 STARTED";
    public static final String LEVEL1_FINISH_EVENT = "LEVEL_1 FINISHED";
    public static final String LEVEL2_START_EVENT = "LEVEL_2 STARTED";
    public static final String LEVEL2_FINISH_EVENT = "LEVEL_2 FINISHED";
    public static final String LEVEL3_START_EVENT = "LEVEL_3 STARTED";
    public static final String LEVEL3_FINISH_EVENT = "LEVEL_3 FINISHED";
    public static final String LEVEL4_START_EVENT = "LEVEL_4 STARTED";
    public static final String LEVEL4_FINISH_EVENT = "LEVEL_4 FINISHED";
    public static final String LEVEL5_START_EVENT = "LEVEL_5 STARTED";
    public static final String LEVEL5_FINISH_EVENT = "LEVEL_5 FINISHED";
    public static boolean isHD;

    public static int STAGE_WIDTH = 1920;
    public static int STAGE_HEIGHT = 1080;

    public static float yKoef;


    /**
     * These are evaluated when the class loads, so Gdx.graphics must already exist the first time
     * GameConst is touched; setHD later overwrites them.
     */
    public static float     widthFactor = 960 / (float)Gdx.graphics.getWidth();
    public static float  heightFactor = 540 / (float)Gdx.graphics.getHeight();
    public static float      FACTOR =  Math.min(widthFactor, heightFactor);

    public static String LANG = "rus/";

    public static int 				posFact = 1;

    public static String      postfix = "";

    /**
     * Returns the first three characters, so "eng/" gives "eng"; a LANG shorter than three
     * characters makes substring throw.
     */
    public static String getLANG(){
        return LANG.substring(0, 3);
    }

    public static int animationInterval = 100;
    public static void setHD(boolean isHD_)
    {
        // A screen counts as big if either side reaches 1400, so 1280x720 takes the small branch,
        // with FACTOR 0.5, posFact 2 and the "L" postfix.
        boolean isBig = Gdx.graphics.getWidth() >= 1400 || Gdx.graphics.getHeight() >= 1400;
        if(!isBig) {
            widthFactor = 900 / (float)Gdx.graphics.getWidth();
            heightFactor = 540 / (float)Gdx.graphics.getHeight();
            FACTOR =  0.5f;
            posFact = 2;
            postfix = "L";
            yKoef = (Gdx.graphics.getHeight() - 540 / FACTOR) / 2;
        }
        else{
            widthFactor = 1800 / (float)Gdx.graphics.getWidth();
            heightFactor = 1080 / (float)Gdx.graphics.getHeight();
            FACTOR =  1f;
            posFact = 1;
            postfix = "";
            yKoef = (Gdx.graphics.getHeight() - 1080 / FACTOR) / 2;
        }
        yKoef = 0;
        // The stage size is divided again on every call: 1920x1080 becomes 960x540 when posFact is
        // 2.
        STAGE_HEIGHT /= posFact;
        STAGE_WIDTH /= posFact;
    }

    public static String getPostfix() {
        return postfix;
    }

    public static void setLanguage(String language) {
        LANG = language + "/";
    }

}
