/*
 * Top-level libGDX game that owns the shared SpriteBatch, the main menu, the load screen and five
 * level screens, and holds sounds, fonts and platform callbacks in static fields. The constructor
 * only stores callbacks and flags. create() then raises the stored session counter, sets
 * GameConst's HD mode, loads sounds and fonts, builds every screen on the same batch and shows the
 * main menu. toLevel() moves between screens: a level whose getInits() is false goes through the
 * load screen while its actors are rebuilt on the render thread. The static sound and font getters
 * return null until create() has run.
 */
package com.belvania.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class MyGame extends Game {

    private MainMenu mainMenu;

    private Level1Screen level1;
    private Level2Screen level2;
    private Level3Screen level3;
    private Level4Screen level4;
    private Level5Screen level5;

    /**
     * Written through setLevelsComplete, which folds the value it is given (see there); direct
     * writes to this public field skip that folding.
     */
    public static int levelsComplete;

    SpriteBatch batch;

    private LoadScreen loadScreen;

    private static Sound catchFinalSound;
    private static Sound selectObjectSound;

    private static Sound soundFindAll;

    public static IBillingSystem billingProcessor;

    public static IBackPressedNotifier backPressedNotifier;

    public static IGetMoreGames getMoreGames;

    private TextureAtlas Level1;
    private TextureAtlas Level2;

    public static ILangPressedListener langListener;

    public static IRateHandler rateHandler;

    public static IPrivacyHandler privacyHandler;

    private boolean isLoading;

    private int fromIndex;
    private int index;

    public static boolean isHD;

    public static boolean isRateDialog;
    public static boolean isRateAvailable;
    public static boolean isPrivacyDialogAvailable;

    public static int CURRENT_LANGUAGE;
    public static String PRODUCT_ID_ALL_LEVELS = "all_levels";
    public static String PRODUCT_ID_LEVEL_1 = "level_1";
    public static String PRODUCT_ID_LEVEL_2 = "level_2";

    public static String TEST_PRODUCT_ID = "android.test.purchased";

    public  TextureAtlas newPurchAtlas;

    private static BitmapFont smallFont;
    private static BitmapFont mainFont;
    private static BitmapFont midFont;

    /**
     * Each argument lands in a static field through this, so a later MyGame instance overwrites
     * the values that all static readers see.
     */
    public MyGame(IBillingSystem billingSystem, IBackPressedNotifier backPressedNotifier, ILangPressedListener langListener, boolean isHD, int currentLanguage, IRateHandler rateHandler, boolean isRateDialog, boolean isRateAvailable,IPrivacyHandler privacyHandler, boolean isPrivacyDialogAvailable, IGetMoreGames getMoreGames) {
        this.billingProcessor = billingSystem;
        this.backPressedNotifier = backPressedNotifier;
        this.langListener = langListener;
        this.rateHandler=rateHandler;
        this.isHD=isHD;
        this.CURRENT_LANGUAGE=currentLanguage;
        this.isRateDialog=isRateDialog;
        this.isRateAvailable=isRateAvailable;
        this.isPrivacyDialogAvailable=isPrivacyDialogAvailable;
        this.privacyHandler=privacyHandler;
        this.getMoreGames=getMoreGames;
    }

    public boolean isAtlasToLoad=false;

    public Thread t;

    public AssetManager manager;

    private AssetManager purchAtlasManager;

    public TextureAtlas getNewPurchAtlas() {
        return newPurchAtlas;
    }

    public void setNewPurchAtlas(TextureAtlas newPurchAtlas) {
        this.newPurchAtlas = newPurchAtlas;
    }

    @Override
    public void create () {
        // updateSessionNum() runs before anything else in create(), so getSessionNum() already
        // counts this session.
        updateSessionNum();
        batch = new SpriteBatch();

        GameConst.setHD(isHD);

        // The sounds are static, so every screen plays the same Sound objects.
        catchFinalSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/catchFinal.mp3"));
        selectObjectSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/selectAnimal.mp3"));

        // The clip's file name is GameConst.LANG followed by findAll.mp3; setSoundFindAll swaps it
        // for another clip later.
        soundFindAll =Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/"+ GameConst.LANG+"findAll.mp3"));

        initFont();

        // Every screen built here is handed the same batch, so no screen owns or should dispose
        // it.
        loadScreen =new LoadScreen(this, batch);

        level1=new Level1Screen(batch,this);
        level2=new Level2Screen(batch,this);
        level3=new Level3Screen(batch,this);
        level4=new Level4Screen(batch,this);
        level5=new Level5Screen(batch,this);

        mainMenu = new MainMenu(batch, this);
        // The main menu is the first screen shown; the levels are only built here, and their
        // actors are set up later through toLevel.
        setScreen(mainMenu);
    }

    private void initFont() {
        // One generator makes all three fonts from one parameter object. Only size changes between
        // the calls, so glyph set, colour and border are shared, and the generator is disposed
        // once the fonts exist.
        FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("data/fonts/Jazz_Ball_Regular.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter par = new FreeTypeFontGenerator.FreeTypeFontParameter();
        par.size=28;
        // Only these characters are rendered into the fonts; any other character has no glyph when
        // drawn.
        par.characters="!1234567890-=+QWERTYUIOP[]ASDFGHJKL;'ZXCVBNMqwertyuiņop[]ūasdāfghējkl;'zxcvbnm,."+
                "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮ."+"йцукенгшщзхъфывапролджэячсмитьбю.";
        par.color= Color.WHITE;
        par.borderWidth=5;
        par.borderColor=Color.valueOf("484239");
        par.minFilter=Texture.TextureFilter.Linear;
        par.magFilter=Texture.TextureFilter.Linear;
        smallFont = gen.generateFont(par);

        par.size=50;
        mainFont = gen.generateFont(par);

        par.size=35;
        midFont = gen.generateFont(par);
        gen.dispose();
    }


    public static BitmapFont getMainFont(){
        return mainFont;
    }

    private void updateSessionNum() {
        // Read, add one and write back to the "Priatki" preferences, flushed at once so the count
        // survives a crash. On first launch the stored value goes from the default 0 to 1.
        Gdx.app.getPreferences("Priatki").putInteger("Session num", getSessionNum() + 1).flush();
    }

    public static int getSessionNum(){
        // Returns 0 when no count has been stored yet.
        return Gdx.app.getPreferences("Priatki").getInteger("Session num", 0);
    }

    public MainMenu getMainMenu() {
        return mainMenu;
    }

    /**
     * The atlasName argument is ignored and the newPurchAtlas file for the current postfix is
     * always loaded. Any older newPurchAtlas is disposed first, with the manager that loaded it.
     * Each call makes a new AssetManager of its own, so the level's manager is left alone, and
     * finishLoading() blocks until the file is loaded.
     */
    public TextureAtlas getAtlas(String atlasName){
        if(newPurchAtlas!=null){
            newPurchAtlas.dispose();
            newPurchAtlas=null;
        }
        if(purchAtlasManager!=null) purchAtlasManager.dispose();
        // The new manager is kept in purchAtlasManager so the next call can dispose it. The
        // returned atlas stays owned by that manager and is not stored in newPurchAtlas by this
        // method.
        AssetManager manager=purchAtlasManager=new AssetManager();

        manager.load("data/newPurchAtlas" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
        manager.finishLoading();
        return manager.get("data/newPurchAtlas" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
    }


    /**
     * A value of 4 or more is replaced by 1 through a recursive call, so with rating available the
     * counter cycles 1..3 (setLevelsComplete(5) ends at 1, 3 stays 3). When isRateAvailable is
     * false, both the inner and the outer call end by writing 100, so the value is always 100.
     */
    public static void setLevelsComplete(int levelsComplete) {
        MyGame.levelsComplete = levelsComplete;


        if(getLevelsComplete()>=4){
            setLevelsComplete(1);
        }

        if(!isRateAvailable){
            MyGame.levelsComplete=100;
        }
    }

    public static int getLevelsComplete() {
        return levelsComplete;
    }

    /**
     * Index 0 is the main menu and 1 to 5 the levels; any other index gives null, which toLevel
     * would dereference.
     */
    public Levels getLevel(int n){
        switch (n){
            case 0: return mainMenu;
            case 1: return level1;
            case 2: return level2;
            case 3: return level3;
            case 4: return level4;
            case 5: return level5;

            default: return null;
        }
    }

    public LoadScreen getLoadScreen() {
        return loadScreen;
    }

    public void setIsLoading(boolean isLoading){
        this.isLoading=isLoading;
    }

    public boolean getIsLoading(){
        return isLoading;
    }

    /**
     * to is the target index and f the screen being left. An uninitialised target shows the load
     * screen first. The runnable runs on the render thread after the current frame: it clears the
     * actors of both screens and then builds the target's actors. Clearing the target first keeps
     * a rebuild from stacking duplicate actors.
     */
    public void toLevel(final int to, int f){
        final int fromIndex=f;
        if(!getLevel(to).getInits()){
           getLoadScreen().setIndex(to);
            setScreen(getLoadScreen());
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                        getLevel(fromIndex).removeActors();
                        getLevel(to).removeActors();
                        getLevel(to).initActors(batch);
                }
            });
        }else{
            // An already initialised level is shown directly, with no rebuild and no load screen.
            setScreen(getLevel(to));
        }

    }

    public static Sound getCatchFinalSound(){
        return catchFinalSound;
    }

    public static Sound getSelectObjectSound() {
        return selectObjectSound;
    }

    public static Sound getSoundFindAll(){
        return soundFindAll;
    }

    public static void setSoundFindAll(Sound sound){
        // The clip it replaces is released; each level loads its own on entry.
        if(soundFindAll!=null&&soundFindAll!=sound) soundFindAll.dispose();
        soundFindAll=sound;
    }

    public static BitmapFont getSmallFont() {
        return smallFont;
    }

    public static BitmapFont getMidFont(){
        return midFont;
    }
}
