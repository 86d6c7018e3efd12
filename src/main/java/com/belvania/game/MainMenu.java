/*
 * Builds and runs the game's main menu screen on a 1920x1080 fit-viewport stage. initActors loads
 * the sounds, music and atlases and stacks the scene: sky, a moving cloud, the background picture,
 * five level buttons, buy and restore buttons, the sheep, and the donation dialog. It then adds
 * the privacy and rate dialogs if their flags allow, and raises inits only at the very end. The
 * dialogs are groups of actors that add and remove methods attach to, or detach from, the shared
 * mainStage. render hands input to that stage every frame, draws it, keeps the music playing and
 * plays the greeting sound once a minute. dispose releases the stage, atlases and audio.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.belvania.game.DonatDialog.DDBackground;
import com.belvania.game.DonatDialog.DDBuyButton;
import com.belvania.game.DonatDialog.DDCloseButton;
import com.belvania.game.DonatDialog.DDTitle;
import com.belvania.game.PrivacyDialog.AcceptButton;
import com.belvania.game.PrivacyDialog.PCloseButton;
import com.belvania.game.PrivacyDialog.PrivacyButton;
import com.belvania.game.PrivacyDialog.PrivacyDialog;
import com.belvania.game.TestElements.BuyButton;
import com.belvania.game.TestElements.RestoreButton;

public class MainMenu extends Levels {
    private Array<Sprite> anima;
    private TextureAtlas spriteSheet;
    private TextureAtlas privacyAtlas;
    private BuyButton buyButton;

    private MenuButton level1Button;
    private MenuButton level2Button;
    private MenuButton level3Button;
    private MenuButton level4Button;
    private MenuButton level5Button;
    private StaticObject backgr;
    private StaticObject backClouds;
    /**
     * Set to true in initActors and cleared on the first show; nothing else in the shown code
     * reads it.
     */
    private boolean isFirst;
    public PCloseButton pcloseButton;
    public PrivacyButton privacyButton;
    public AcceptButton acceptButton;
    public PrivacyDialog privacyDialog;

    /**
     * Time of the last greeting sound; it starts at 0, so the first render already counts as a
     * full minute having passed.
     */
    private long time;
    private Sound letsPlay;
    private AnimObject cloud;
    private ToFindObject deer;
    private RestoreButton restoreButton;
    private SoundActor sheeps;

    private DDBackground ddBackground;
    private DDCloseButton ddCloseButton;
    private DDTitle ddTitle;
    private DDBuyButton ddBuyButton1, ddBuyButton2;
    private LangPanel langPanel;

    public MainMenu(SpriteBatch batch, MyGame gameInst) {
        this.gameInst = gameInst;
        initActors(batch);
    }

    /**
     * Reports whether initActors has finished; it is lowered at the start of initActors and raised
     * only after every actor exists.
     */
    private Boolean inits = false;

    @Override
    public void initActors(SpriteBatch batch) {
        inits = false;
        // The greeting sound's file name depends on the current GameConst.LANG prefix; newSound
        // reloads it the same way.
        letsPlay = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Davai_igrat_sound.mp3"));
        backgrMusic = Gdx.audio.newMusic(Gdx.files.internal("data/soundnew/main_menu.mp3"));
        backgrMusic.setVolume(0.2f);                                                //ЗВУК МЕНЮ ПОД\НАД
        backgrMusic.setLooping(true);
        spriteSheet = new TextureAtlas("data/menuAtlas" + GameConst.getPostfix() + ".txt");
        spriteSheet1 = new TextureAtlas("data/langPanel" + GameConst.getPostfix() + ".txt");
        langPanelAtlas = new TextureAtlas("data/LangPanelAtlas" + GameConst.getPostfix() + ".txt");
        spriteSheet2 = new TextureAtlas("data/newMenuButtons" + GameConst.getPostfix() + ".txt");
        mainStage = new Stage(new FitViewport(1920, 1080), batch);
        backClouds = new StaticObject(spriteSheet.findRegion("sky"), null, new Vector2(0, 0), 0);
        mainStage.addActor(backClouds);
        anima = spriteSheet.createSprites("cloud!");
        // The cloud animation travels from x 1920, the right edge of the 1920-wide viewport, to x
        // -2900 at a height of 610.
        cloud = new AnimObject(gameInst, anima, new Vector2(1920, 610), new Vector2(-2900, 610), 2500);
        mainStage.addActor(cloud);
        // The region is cut from the full menu picture at 1920x1080 divided by posFact, so it
        // matches whichever resolution postfix was loaded.
        backgr = new StaticObject(new TextureRegion(new Texture(("data/main_menu" + GameConst.getPostfix() + ".png")), 0, 0, 1920 / GameConst.posFact, 1080 / GameConst.posFact), null, new Vector2(0, 0), 1);
        mainStage.addActor(backgr);

        // Each level button gets a gray frame, an animation and a pressed frame, then its level
        // index and the index it is launched from (0, this menu). addExtraButton adds the numbered
        // badge and stretches the touch area to cover it.
        level1Button = new MenuButton(spriteSheet2.findRegion("deer_ok"), spriteSheet2.createSprites("deer"), spriteSheet2.findRegion("deer_ok"), 1, 0, new Vector2(320, 525), gameInst, batch);
        level1Button.addExtraButton(spriteSheet2.findRegion("1_light"), spriteSheet2.findRegion("1_light"), new Vector2(284, 468), "");
        level1Button.addListener(new MyActorListener());
        level1Button.setAvailable(true);
        mainStage.addActor(level1Button);

        level2Button = new MenuButton(spriteSheet2.findRegion("car_ok"), spriteSheet2.createSprites("car"), spriteSheet2.findRegion("car_ok"), 2, 0, new Vector2(1410, 430), gameInst, batch);
        level2Button.addExtraButton(spriteSheet2.findRegion("2_light"), spriteSheet2.findRegion("2_light"), new Vector2(1612, 436), "");
        level2Button.addListener(new MyActorListener());
        level2Button.setAvailable(false);
        mainStage.addActor(level2Button);

        level3Button = new MenuButton(spriteSheet2.findRegion("crab_ok"), spriteSheet2.createSprites("crab"), spriteSheet2.findRegion("crab_ok"), 3, 0, new Vector2(510, 130), gameInst, batch);
        // Levels 3 to 5 pass PRODUCT_ID_ALL_LEVELS as the badge key, so their badge shows gray
        // until that product or PRODUCT_ID_LEVEL_2 has been bought. Levels 1 and 2 pass an empty
        // key and always show the light badge.
        level3Button.addExtraButton(spriteSheet2.findRegion("3_gray"), spriteSheet2.findRegion("3_light"), new Vector2(746, 152), MyGame.PRODUCT_ID_ALL_LEVELS);
        level3Button.addListener(new MyActorListener());
        level3Button.setAvailable(false);
        mainStage.addActor(level3Button);

        level4Button = new MenuButton(spriteSheet2.findRegion("osminog_ok"), spriteSheet2.createSprites("osminog"), spriteSheet2.findRegion("osminog_ok"), 4, 0, new Vector2(1132, 50), gameInst, batch);
        level4Button.addExtraButton(spriteSheet2.findRegion("4_gray"), spriteSheet2.findRegion("4_light"), new Vector2(1340, 190), MyGame.PRODUCT_ID_ALL_LEVELS);
        level4Button.addListener(new MyActorListener());
        level4Button.setAvailable(false);
        mainStage.addActor(level4Button);

        level5Button = new MenuButton(spriteSheet2.findRegion("pig_ok"), spriteSheet2.createSprites("pig"), spriteSheet2.findRegion("pig_ok"), 5, 0, new Vector2(750, 420), gameInst, batch);
        level5Button.addExtraButton(spriteSheet2.findRegion("5_gray"), spriteSheet2.findRegion("5_light"), new Vector2(1034, 412), MyGame.PRODUCT_ID_ALL_LEVELS);
        level5Button.addListener(new MyActorListener());
        level5Button.setAvailable(false);
        mainStage.addActor(level5Button);

        langPanel = new LangPanel(gameInst, this, new Vector2(620, -200), langPanelAtlas);
        langPanel.addListener(new MyActorListener());
        langPanel.setActionEnable();
        gameInst.newPurchAtlas = gameInst.getAtlas("");

        buyButton = new BuyButton(gameInst, this);
        buyButton.addListener(new MyActorListener());
        mainStage.addActor(buyButton);
        addTestDialog(this, buyButton);

        restoreButton = new RestoreButton(gameInst, this);
        restoreButton.addListener(new MyActorListener());
        mainStage.addActor(restoreButton);

        isFirst = true;

        privacyAtlas = new TextureAtlas("data/Privacy_Atlas" + GameConst.getPostfix() + ".txt");

        // The sheep must exist before initDonatDialog and addPrivacyDialog, because both take
        // their window and close-button regions from sheep.getSheepAtlas().
        sheep = new Sheep(this);
        mainStage.addActor(sheep);

        initDonatDialog();

        // The privacy dialog uses privacyAtlas and the sheep atlas, so it has to come after both
        // of them are set up.
        if (MyGame.isPrivacyDialogAvailable) {
            initPrivacyDialog();
        }

        if (MyGame.isRateDialog && getAvailable()) {
            addRateDialog(mainStage, sheep, 0);
        }

        // This switches the game to level 0 while inits is still false, so anything that checks
        // getInits during the switch sees the menu as unfinished.
        gameInst.setScreen(gameInst.getLevel(0));

        inits = true;
    }

    private void initDonatDialog() {
        // The dialog pieces are created here but only put on the stage by addDonatDialog, so
        // removeDonatDialog and addDonatDialog can toggle the same instances.
        ddBackground = new DDBackground(this, sheep.getSheepAtlas().findRegion("window"), new Vector2(640, 190));
        ddTitle = new DDTitle(MyGame.getMainFont(), new Vector2(730, 700));
        ddCloseButton = new DDCloseButton(this, sheep.getSheepAtlas().findRegion("closeButton"), new Vector2(1130, 780));
        ddBuyButton1 = new DDBuyButton(this, sheep.getSheepAtlas().findRegion("ddButton"), new Vector2(740, 280), GameConst.SMALL_DONAT_PRODUCT_ID);
        ddBuyButton2 = new DDBuyButton(this, sheep.getSheepAtlas().findRegion("ddButton"), new Vector2(960, 280), GameConst.MIDDLE_DONAT_PRODUCT_ID);
        ddBackground.addBuyButton(ddBuyButton1);
        ddBackground.addBuyButton(ddBuyButton2);
        // The donation dialog appears on its own only from the second session on: a session number
        // of 1 skips it, and 2 or more shows it.
        if(MyGame.getSessionNum() > 1) addDonatDialog();
    }

    /**
     * addPrivacyDialog must run first, because it creates the actors added here. The close button
     * it creates is not added to the stage at this point.
     */
    public void initPrivacyDialog() {
        addPrivacyDialog();
        mainStage.addActor(privacyDialog);
        mainStage.addActor(privacyButton);
        mainStage.addActor(acceptButton);
    }

    public void addPrivacyDialog() {
        String lang = GameConst.getLANG();
        // The dialog image is picked by language, for example region "Privacy_" followed by the
        // value of getLANG().
        privacyDialog =  new PrivacyDialog(this, privacyAtlas.findRegion("Privacy_" + lang), new Vector2(640, 190));
        pcloseButton = new PCloseButton(this, sheep.getSheepAtlas().findRegion("closeButton"), new Vector2(1200, 850));
        acceptButton = new AcceptButton(this, privacyAtlas.findRegion("buttonYes"), new Vector2(910, 150));
        privacyButton = new PrivacyButton(this, privacyAtlas.findRegion("privacy_link"), new Vector2(950, 300));
    }

    /**
     * Removes the four actors that addPrivacyDialog created from whatever stage holds them.
     */
    public void removePrivacyDialog() {
        privacyDialog.remove();
        acceptButton.remove();
        privacyButton.remove();
        pcloseButton.remove();
    }

    public TextureRegion getMoreGamesButtonTexture(){
        return spriteSheet2.findRegion("1");
    }

    public Stage getMainStage(){
        return mainStage;
    }

    @Override
    public Boolean getInits() {
        return this.inits;
    }

    public void addDonatDialog() {
        mainStage.addActor(ddBackground);
        mainStage.addActor(ddTitle);
        mainStage.addActor(ddBuyButton1);
        mainStage.addActor(ddBuyButton2);
        mainStage.addActor(ddCloseButton);
    }

    public void removeDonatDialog() {
        ddBackground.remove();
        ddTitle.remove();
        ddBuyButton1.remove();
        ddBuyButton2.remove();
        ddCloseButton.remove();
    }

    @Override
    public void removeActors() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void draw(float delta) {
        mainStage.act(delta);
        mainStage.draw();
    }

    public void newSound(){
        // The old sound is disposed before it is replaced, so its native audio resource is
        // released. The new file is chosen by the current GameConst.LANG.
        letsPlay.dispose();
        letsPlay = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Davai_igrat_sound.mp3"));
    }

    @Override
    public void render(float delta) {
        // The stage is set as input processor on every frame, so the menu regains input after
        // another screen has taken it.
        Gdx.input.setInputProcessor(mainStage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        draw(delta);
        // If no music is loaded yet, a second menu track is loaded as a fallback before play is
        // called.
        if(backgrMusic==null) backgrMusic = Gdx.audio.newMusic(Gdx.files.internal("data/soundnew/Fon_Glavnoe_menu.mp3"));
        backgrMusic.play();
        // Trace: time starts at 0, so on the first frame the difference is huge and the greeting
        // plays at once. After that it plays again when 60000 ms have passed, and the sheep
        // switches to state 3 each time.
        if(System.currentTimeMillis()-time >= 60000){
            letsPlay.play();
            sheep.setState(3);
            time = System.currentTimeMillis();
        }
        // The flag is set on every menu frame, not just once.
        gameInst.isAtlasToLoad = true;
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void show() {
        if(isFirst) {
            isFirst = false;
        }
        backgrMusic.play();
        // Clears the listener held by backPressedNotifier while the menu is shown.
        MyGame.backPressedNotifier.setListener(null);
    }

    @Override
    public void hide() {
        backgrMusic.stop();
    }

    @Override
    public void dispose() {
        // Releases the parent's resources first, then the stage, the four menu atlases, the
        // privacy atlas and both audio objects created in initActors.
        super.dispose();
        mainStage.dispose();
        spriteSheet.dispose();
        spriteSheet1.dispose();
        langPanelAtlas.dispose();
        spriteSheet2.dispose();
        privacyAtlas.dispose();
        letsPlay.dispose();
        backgrMusic.dispose();
    }
}
