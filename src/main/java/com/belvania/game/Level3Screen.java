/*
 * Builds and tears down the third hidden-object level. initActors loads the level's atlases,
 * sounds and music, then lays a background, static scenery and findable objects onto a 1920×1080
 * stage. It wires touch listeners, fills the bottom panel with icons and registers the findables
 * in objects. removeActors undoes that: it disposes the Disposable stage actors, the atlases, the
 * clip held in sound1 and the asset manager, and nulls the atlas fields so the next initActors
 * reloads them. The inits flag stays false from the start of initActors until its last line, and
 * finalActions does its work at most once per build because fin guards it.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.belvania.game.PurchaseDialogPack.PDTitle;
import com.belvania.game.TestElements.MoreGamesButton;

/**
 * A level screen that fills the fields it inherits from Levels (mainStage, objects, bottomPanel,
 * frame, sheep, the buttons and the atlases) and runs its own asset lifecycle through the game's
 * AssetManager.
 */
public class Level3Screen extends Levels{

    /**
     * Each is built in initActors with an integer second argument. wave and crab1 get -1 and no
     * frame region or sounds. Every other one gets a distinct value from 0 to 16, a frame region
     * from spriteSheet2 and a pair of sounds.
     */
    private ToFindObject seeStar, bottle, vedro, pineapple, boy, bananas, monkey, crabStone,
            bird, turtle, dog, mouse, apple, crab1, wave, stone2, crab2, bicycle, rakushka2;
    /**
     * Wrappers around boy, seeStar, monkey and rakushka2. These four objects get no listener of
     * their own, and touches reach them through these wrappers instead.
     */
    private TransActor seeStarTrans, boyTrans, monkeyTrans, rakushka2Trans;
    /**
     * Scenery with no index or sound. Where each one is added relative to the findables decides
     * what it covers on screen.
     */
    private StaticObject background, racushka1, basket, zont, boat, palma, gamak;
    /**
     * Passed in the same argument slot to every findable object built below.
     */
    private Sound stapSound;

    /**
     * Only stores the batch and game. No asset, stage or actor exists until initActors runs.
     */
    public Level3Screen (final SpriteBatch batch, final MyGame gameInst){
        this.batch = batch;
        this.gameInst = gameInst;
    }
    @Override
    public void initActors(final SpriteBatch batch) {
        // Resets the per-build flags so a re-entered level starts a fresh round. Clearing fin here
        // is what lets finalActions run again after a replay.
        inits = false;
        fin = false;
        five = false;
        nine = false;
        // Without this clear, the add calls near the end of this method would append a second copy
        // of every entry on each re-entry.
        objects.clear();
        // Every position below is in this 1920×1080 virtual space, which FitViewport scales to fit
        // the window while keeping its aspect ratio.
        mainStage = new Stage(new FitViewport(1920, 1080), batch);

        // GameConst.LANG is a folder prefix ending in a slash, as the "eng/" comparison below
        // shows. With "eng/" this path becomes "data/soundnew/eng/Ti_umnica.mp3".
        snd5 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/"+(GameConst.LANG)+"Ti_umnica.mp3"));
        snd9 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/"+(GameConst.LANG)+"Perfect_sound.mp3"));
        sndAll = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/"+(GameConst.LANG)+"TiMolodec_sound.mp3"));
        MyGame.setSoundFindAll(Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/levelpyat/"+(GameConst.LANG)+"findAll.mp3")));
        // The English set has no clip for this prompt, so whoHid is left null for it.
        if(!GameConst.LANG.equals("eng/"))
            whoHid = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/"+(GameConst.LANG)+"Kto_spratalsa_sound.mp3"));
        else whoHid = null;
        finish = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/"+GameConst.LANG+"finish1.mp3"));
        // A fresh manager on each entry. removeActors clears and disposes the previous one.
        gameInst.manager = new AssetManager();
        // Each atlas loads only while its field is null. removeActors nulls these fields, so in
        // practice they reload on every entry. finishLoading blocks until the queued asset is
        // ready, which is why get can follow it directly.
        if (spriteSheet == null) {
            gameInst.manager.load("data/level_3/level3_objects" +
                    GameConst.getPostfix() +".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            spriteSheet = gameInst.manager.get("data/level_3/level3_objects" +
                    GameConst.getPostfix() +".txt", TextureAtlas.class);
        }
        if (buttons == null){
            gameInst.manager.load("data/buttons" +
                    GameConst.getPostfix() +".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            buttons = gameInst.manager.get("data/buttons" +
                    GameConst.getPostfix() +".txt", TextureAtlas.class);
            new TextureAtlas("data/buttons.txt").dispose();
        }

        if (spriteSheet1 == null){
            gameInst.manager.load("data/level_3/level3_icons" +
                    GameConst.getPostfix() +".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            spriteSheet1 = gameInst.manager.get("data/level_3/level3_icons" +
                    GameConst.getPostfix() +".txt", TextureAtlas.class);
        }
        if (spriteSheet2 == null) {
            gameInst.manager.load("data/level_3/level3_frames" +
                    GameConst.getPostfix() +".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            spriteSheet2 = gameInst.manager.get("data/level_3/level3_frames" +
                    GameConst.getPostfix() +".txt", TextureAtlas.class);
        }

        // Built directly rather than through the manager, so the manager's clear does not track
        // it. removeActors disposes it by hand.
        if (backgrSheet == null) {
            backgrSheet = new TextureAtlas("data/level_3/level3_background" +GameConst.getPostfix() +".txt");
        }
        // The music went with the manager that removeActors disposed, so it is fetched from the
        // new one on every entry.
        backgrMusic = null;
        if (backgrMusic == null){
            gameInst.manager.load("data/soundnew/level2/Fon.mp3", Music.class);
            gameInst.manager.finishLoading();
            backgrMusic = gameInst.manager.get("data/soundnew/level2/Fon.mp3", Music.class);
        }
        gameInst.newPurchAtlas = gameInst.getAtlas("");
        // Volume runs from 0 to 1, so the background track plays quietly and loops until
        // removeActors stops it.
        backgrMusic.setVolume(0.1f);
        backgrMusic.setLooping(true);
        backgrMusic.play();

        finalAct = false;

        // Added first so that every later actor draws above it. scene2d draws a stage's actors in
        // the order they were added.
        background = new StaticObject(backgrSheet.findRegion("Fon"), null, new Vector2 (0,0), 0);
        mainStage.addActor(background);

        // createSprites returns every region named "star2" as a frame array. anima is reused as a
        // scratch slot and handed to whichever object is built next.
        anima = spriteSheet.createSprites("star2");
        // sound1 is likewise a scratch slot. Each clip created here goes into the constructor that
        // follows, and the field ends up holding only the last one.
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"star.mp3"));
        // The 5 here lines up with the sixth addIcon call further down (icon_star1). The icon
        // calls run in the same order as the indices 0 to 16 given to the findables.
        seeStar = new ToFindObject(this, 5, anima, null,
                new Vector2 (1240,230), 200L, spriteSheet2.findRegion("star_ramka"),
                new Vector2(1240,230), stapSound, sound1);
        mainStage.addActor(seeStar);

        anima = backgrSheet.createSprites("wave_anim");
        // Built with -1, no frame region and no sounds, so it matches no bottom-panel icon. It is
        // added early so the other objects draw over it.
        wave = new ToFindObject(this, -1, anima, null,
                new Vector2 (670,0), 0L, null,
                new Vector2(670,0), null, null);
        wave.setKoef(2.5f);
        mainStage.addActor(wave);

        anima = spriteSheet.createSprites("rakushka2");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"rakushka.mp3"));
        rakushka2 = new ToFindObject(this, 13, anima, null,
                new Vector2 (1410,750), 0L, spriteSheet2.findRegion("rakushka2_ramka"),
                new Vector2(1410,750), stapSound, sound1);
        mainStage.addActor(rakushka2);

        basket = new StaticObject(spriteSheet.findRegion("korzina"), null, new Vector2 (1460,560), 0);
        mainStage.addActor(basket);

        zont = new StaticObject(spriteSheet.findRegion("zont"), null, new Vector2 (1150,420), 0);
        mainStage.addActor(zont);

        anima = spriteSheet.createSprites("botle");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"bottle.mp3"));
        bottle = new ToFindObject(this, 0, anima, null,
                new Vector2 (1050,550), 0L, spriteSheet2.findRegion("bottle_ramka"),
                new Vector2(1050,550), stapSound, sound1);
        // The listener sits directly on the object. The four wrapped objects (boy, seeStar,
        // monkey, rakushka2) instead get theirs through TransActor.
        bottle.addListener(new MyActorListener());
        mainStage.addActor(bottle);

        anima = spriteSheet.createSprites("vedro");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"vedro.mp3"));
        vedro = new ToFindObject(this, 1, anima, null,
                new Vector2 (985,275), 0L, spriteSheet2.findRegion("vedro_ramka"),
                new Vector2(985,275), stapSound, sound1);
        vedro.addListener(new MyActorListener());
        mainStage.addActor(vedro);

        anima = spriteSheet.createSprites("ananas");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"ananas.mp3"));
        pineapple = new ToFindObject(this, 2, anima, null,
                new Vector2 (785, 600), 0L, spriteSheet2.findRegion("ananas_ramka"),
                new Vector2(785, 600), stapSound, sound1);
        pineapple.addListener(new MyActorListener());
        mainStage.addActor(pineapple);

        anima = spriteSheet.createSprites("niger");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"boy.mp3"));
        // No listener is added here. boyTrans, created after all the findables, carries it.
        boy = new ToFindObject(this, 3, anima, null,
                new Vector2 (915,677), 2000L, spriteSheet2.findRegion("niger_ramka"),
                new Vector2(915,677), stapSound, sound1);
        mainStage.addActor(boy);

        // Added right after boy, so the palm draws over the boy.
        palma = new StaticObject(spriteSheet.findRegion("palm"), null, new Vector2 (900,655), 0);
        mainStage.addActor(palma);

        boat = new StaticObject(spriteSheet.findRegion("boat"), null, new Vector2 (1650,550), 0);
        mainStage.addActor(boat);

        anima = spriteSheet.createSprites("dog");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"dog.mp3"));
        dog = new ToFindObject(this, 11, anima, null,
                new Vector2(1700, 653), 2300L, spriteSheet2.findRegion("dog_ramka"),
                new Vector2(1700, 653), stapSound, sound1);
        dog.addListener(new MyActorListener());
        mainStage.addActor(dog);

        anima = spriteSheet.createSprites("bananas");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"banan.mp3"));
        bananas = new ToFindObject(this, 4, anima, null,
                new Vector2 (970, 973), 0L, spriteSheet2.findRegion("banan_ramka"),
                new Vector2(970, 973), stapSound, sound1);
        bananas.addListener(new MyActorListener());
        mainStage.addActor(bananas);

        anima = spriteSheet.createSprites("anim_monkey");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"monkey.mp3"));
        monkey = new ToFindObject(this, 6, anima, null,
                new Vector2 (570,890), 2500L, spriteSheet2.findRegion("monkey_ramka"),
                new Vector2(570,890), stapSound, sound1);
        mainStage.addActor(monkey);

        // Added right after monkey, so the hammock draws over the monkey.
        gamak = new StaticObject(spriteSheet.findRegion("gamak"), null, new Vector2 (512,878), 0);
        mainStage.addActor(gamak);

        anima = spriteSheet.createSprites("crab2_anim");
        // Like wave, it takes -1 and no frame or sounds, so it has no icon of its own.
        crab1 = new ToFindObject(this, -1, anima, null,
                new Vector2 (670, 320), 3000L, null,
                new Vector2(670, 320), null, null);
        mainStage.addActor(crab1);

        anima = spriteSheet.createSprites("stone1");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"crab.mp3"));
        // The two Vector2 arguments differ here (y 230 against 180), unlike most objects, so the
        // second is not a copy of the first.
        crabStone = new ToFindObject(this, 7, anima, null,
                new Vector2 (650, 230), 0L, spriteSheet2.findRegion("crab2_ramka"),
                new Vector2(650, 180), stapSound, sound1);
        crabStone.addListener(new MyActorListener());
        mainStage.addActor(crabStone);

        anima = spriteSheet.createSprites("turtle_anim");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"turtle.mp3"));
        // turtle and bird, like wave, get a setKoef value after construction, and each uses a
        // different number.
        turtle = new ToFindObject(this, 9, anima, null,
                new Vector2 (1610,920), 0L, spriteSheet2.findRegion("turtle_ramka"),
                new Vector2(1610,920), stapSound, sound1);
        turtle.setKoef(1.7f);
        turtle.addListener(new MyActorListener());
        mainStage.addActor(turtle);

        anima = spriteSheet.createSprites("mouse_eye");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"mouse.mp3"));
        mouse = new ToFindObject(this, 12, anima, null,
                new Vector2 (180,597), 3500L, spriteSheet2.findRegion("mose_ramka"),
                new Vector2(180,597), stapSound, sound1);
        mouse.addListener(new MyActorListener());
        mainStage.addActor(mouse);

        anima = spriteSheet.createSprites("apple");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"apple.mp3"));
        apple = new ToFindObject(this, 14, anima, null,
                new Vector2 (1477,562), 0L, spriteSheet2.findRegion("apple_ramka"),
                new Vector2(1477,562), stapSound, sound1);
        apple.addListener(new MyActorListener());
        mainStage.addActor(apple);

        anima = spriteSheet.createSprites("bird_anim");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"bird.mp3"));
        bird = new ToFindObject(this, 8, anima, null,
                new Vector2 (1590,200), 3700L, spriteSheet2.findRegion("bird_ramka"),
                new Vector2(1590,200), stapSound, sound1);
        bird.setKoef(5.8f);
        bird.addListener(new MyActorListener());
        mainStage.addActor(bird);

        racushka1 = new StaticObject(spriteSheet.findRegion("rakushka"), null, new Vector2 (450,435), 0);
        mainStage.addActor(racushka1);

        anima = spriteSheet.createSprites("stone2");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"rakushka.mp3"));
        // The two Vector2 arguments differ again, by 100 on x (350 against 250).
        stone2 = new ToFindObject(this, 10, anima, null,
                new Vector2 (350,420), 0L, spriteSheet2.findRegion("rakushka1_ramka"),
                new Vector2(250,420), stapSound, sound1);
        stone2.addListener(new MyActorListener());
        mainStage.addActor(stone2);

        anima = spriteSheet.createSprites("crab_anim");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"crab.mp3"));
        crab2 = new ToFindObject(this, 15, anima, null,
                new Vector2 (250,220), 4750L, spriteSheet2.findRegion("crab1_ramka"),
                new Vector2(250,220), stapSound, sound1);
        crab2.addListener(new MyActorListener());
        mainStage.addActor(crab2);

        anima = spriteSheet.createSprites("bysicle");
        sound1 = Gdx.audio.newSound(Gdx.files
                .internal("data/soundnew/level3/"+GameConst.LANG+"bicykle.mp3"));
        bicycle = new ToFindObject(this, 16, anima, null,
                new Vector2 (395,650), 0L, spriteSheet2.findRegion("bicycle_ramka"),
                new Vector2(395,650), stapSound, sound1);
        bicycle.addListener(new MyActorListener());
        mainStage.addActor(bicycle);



        // The wrappers are added after every findable and static object, so they draw above them.
        // A stage hit test also tries later-added actors first, so these receive the touch.
        boyTrans = new TransActor(boy);
        boyTrans.addListener(new MyActorListener());
        mainStage.addActor(boyTrans);

        seeStarTrans = new TransActor(seeStar);
        seeStarTrans.addListener(new MyActorListener());
        mainStage.addActor(seeStarTrans);

        monkeyTrans = new TransActor(monkey);
        monkeyTrans.addListener(new MyActorListener());
        mainStage.addActor(monkeyTrans);

        rakushka2Trans = new TransActor(rakushka2);
        rakushka2Trans.addListener(new MyActorListener());
        mainStage.addActor(rakushka2Trans);

        // Added after the scene so the panel sits above it. Its icons are attached below, once
        // frameZone and frame exist.
        bottomPanel = new BottomPanel(this, backgrSheet.findRegion("panel"), null, 9);
        bottomPanel.setIndents(50,40);
        mainStage.addActor(bottomPanel);

        // frameZone is added after the panel and frame after frameZone, which puts the frame on
        // top of both.
        frameZone = new FrameZoneActor(this);
        frameZone.addListener(new MyActorListener());
        mainStage.addActor(frameZone);

        frame = new Frame(null, frameZone,"light");
        mainStage.addActor(frame);

        // Each call passes frame 1 and frame 2 of the same icon name. The seventeen calls follow
        // the same order as the indices 0 to 16 given to the findable objects above, so icon
        // position N corresponds to the object built with N.
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_botle", 1), spriteSheet1.findRegion("icon_botle", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_vedro", 1), spriteSheet1.findRegion("icon_vedro", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_ananas", 1), spriteSheet1.findRegion("icon_ananas", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_niger", 1), spriteSheet1.findRegion("icon_niger", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_banan", 1), spriteSheet1.findRegion("icon_banan", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_star1", 1), spriteSheet1.findRegion("icon_star1", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_monkey", 1), spriteSheet1.findRegion("icon_monkey", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_crab1", 1), spriteSheet1.findRegion("icon_crab1", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_bird", 1), spriteSheet1.findRegion("icon_bird", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_turtle", 1), spriteSheet1.findRegion("icon_turtle", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_racushka2", 1), spriteSheet1.findRegion("icon_racushka2", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_dog", 1), spriteSheet1.findRegion("icon_dog", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_mouse", 1), spriteSheet1.findRegion("icon_mouse", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_racovina1", 1), spriteSheet1.findRegion("icon_racovina1", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_apple", 1), spriteSheet1.findRegion("icon_apple", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_crab2", 1), spriteSheet1.findRegion("icon_crab2", 2));
        bottomPanel.addIcon(spriteSheet1.findRegion("icon_bicycle", 1), spriteSheet1.findRegion("icon_bicycle", 2));

        // Fills the list that was cleared at the top of this method, so each entry appears once
        // per build.
        objects.add(bottle);
        objects.add(vedro);
        objects.add(pineapple);
        objects.add(boy);
        objects.add(bananas);
        objects.add(seeStar);
        objects.add(monkey);
        objects.add(crab1);
        objects.add(bird);
        objects.add(turtle);
        objects.add(racushka1);
        objects.add(dog);
        objects.add(mouse);
        objects.add(rakushka2);
        objects.add(apple);
        objects.add(crab2);
        objects.add(bicycle);

        // Built here but only put on the stage in finalActions, so it stays hidden until then. Its
        // static image is region 3 of "strelka_right".
        nextButton = new MenuButton(spriteSheet.findRegion("strelka_right", 3), spriteSheet.createSprites("strelka_right"),
                null, 4, 3, new Vector2(1650, 920), gameInst, batch );
        nextButton.setAvailable(true);
        nextButton.addListener(new MyActorListener());

        // Also held back until finalActions adds it to the stage.
        getMoreGamesButton = new MoreGamesButton(this, mainStage, buttons.findRegion("1"),
                new Vector2(700, 810));
        getMoreGamesButton.addListener(new MyActorListener());
        // Unlike nextButton, this one is added to the stage at once, so it is reachable for the
        // whole level.
        mainMenuButton = new MenuButton(spriteSheet.findRegion("strelka_left", 3), spriteSheet.createSprites("strelka_left"),
                null, 0, 3, new Vector2(50, 920), gameInst, batch );
        mainMenuButton.setAvailable(true);
        mainMenuButton.addListener(new MyActorListener());
        mainStage.addActor(mainMenuButton);

        // Added after nearly everything else, so it draws above the scene, the panel and the
        // frame.
        sheep = new Sheep(this);
        mainStage.addActor(sheep);

        // The purchase dialog appears only when this level is not available and the session count
        // is zero or below. In every other case the sheep is put straight into state 4.
        if (!this.getAvailable() && MyGame.getSessionNum()<=0) {

            // The dialog and its two buttons are added after the sheep, so they cover it.
            purchaseDialog = new CustomDialog(sheep.getSheepAtlas().findRegion("window"), grozaTexture);
            mainStage.addActor(purchaseDialog);

            yesButton = new MenuButton(sheep.getSheepAtlas().findRegion("ddButton"),
                    sheep.getSheepAtlas().createSprites("ddButton"), sheep.getSheepAtlas().findRegion("ddButton"), 3, 3,
                    new Vector2(740, 230), gameInst, batch);
            yesButton.setAvailable(false);
            yesButton.setSize(170, 85);
            yesButton.addListener(new MyActorListener());
            // The yes button carries the all-levels product key and a reference to this level.
            yesButton.setKey(MyGame.PRODUCT_ID_ALL_LEVELS);
            yesButton.setLevel(this);
            mainStage.addActor(yesButton);

            noButton = new MenuButton(sheep.getSheepAtlas().findRegion("ddButton"),
                    sheep.getSheepAtlas().createSprites("ddButton"), sheep.getSheepAtlas().findRegion("ddButton"),
                    0, 3, new Vector2(1005, 230), gameInst, batch);
            noButton.setAvailable(true);
            noButton.setSize(170, 85);
            noButton.addListener(new MyActorListener());
            mainStage.addActor(noButton);

            // Each title anchor is offset by 30 on x and 70 on y from its button's origin. The yes
            // button at (740, 230) gives (770, 300), and the no button at (1005, 230) gives (1035,
            // 300).
            purchaseDialogTitle = new PDTitle(MyGame.getMidFont(), new Vector2(730, 690),
                    new Vector2(yesButton.getX() + 30, yesButton.getY() + 70),
                    new Vector2(noButton.getX() + 30, noButton.getY() + 70));
            mainStage.addActor(purchaseDialogTitle);
        }
        else{
            sheep.setState(4);
        }
        // Called after both branches, so yesButton is whatever the field holds when the dialog was
        // skipped.
        addTestDialog(this, yesButton);
        addTestDialogForMoreGames(this, null);

        // The rate dialog is offered only when exactly three levels count as complete at the time
        // of entry.
        if(MyGame.getLevelsComplete() == 3) addRateDialog(mainStage, sheep, 3);
        // Back-button presses are routed to this screen from now on.
        MyGame.backPressedNotifier.setListener(this);
        // inits is set only after the screen switch, so getInits reports false throughout the
        // whole build, setScreen included.
        gameInst.setScreen(gameInst.getLevel(3));
        inits = true;
    }

    @Override
    public void removeActors() {
        // With no stage, the actor and music steps are skipped, because stopping the music sits
        // inside this block.
        if (mainStage != null) {
            // The actors release their own clips, tracks and textures first.
            for (Actor actor : mainStage.getActors()) if (actor instanceof Disposable) ((Disposable) actor).dispose();
            // Clear runs after the dispose loop so that the loop still sees every actor.
            mainStage.clear();
            mainStage.dispose();
            mainStage = null;
            if(backgrMusic !=null)backgrMusic.stop();
        }
        // Each atlas is disposed and then nulled. The null is what makes the matching check in
        // initActors load it again.
        if(spriteSheet != null){spriteSheet.dispose(); spriteSheet = null;}
        if(spriteSheet1 != null){spriteSheet1.dispose(); spriteSheet1 = null;}
        if(spriteSheet2 != null){spriteSheet2.dispose(); spriteSheet2 = null;}
        if(buttons != null){buttons.dispose(); buttons = null;}
        if(backgrSheet != null){backgrSheet.dispose(); backgrSheet = null;}
        if(finalMenuSheet != null){finalMenuSheet.dispose(); finalMenuSheet = null;}
        // Releases the clip that sound1 last held. Earlier clips were handed to their objects and
        // go with the actor dispose loop above.
        if(sound1 != null){sound1.dispose(); sound1 = null;}
        // Cleared and disposed but not nulled. The next initActors replaces it with a new manager
        // before using it.
        if(gameInst.manager != null){gameInst.manager.clear(); gameInst.manager.dispose();}
        this.dispose();
        // Only asks the JVM for a collection, and the JVM may ignore the request.
        System.gc();
    }

    @Override
    public Boolean getInits() {
        // False from the first line of initActors until its last, so callers can tell a finished
        // build from one in progress.
        return this.inits;
    }


    @Override
    public void finalActions(){
        // fin is reset in initActors, so this block runs once per build no matter how often
        // finalActions is called.
        if(!fin) {
            // These two buttons were built in initActors but kept off the stage until now, when
            // they appear above everything added earlier.
            mainStage.addActor(nextButton);
            mainStage.addActor(getMoreGamesButton);
            fin = true;
            finalObjects = new Array<FinalObject>();
            TextureAtlas.AtlasRegion ar = null;
            // Creates ten final objects. nextInt(4) gives 0 to 3, and the switch maps that to
            // "final" region type + 1. A draw of 2, for example, picks "final" 3.
            for (int i = 0; i < 10; i++) {
                type = rand.nextInt(4);
                switch (type) {
                    case 0:
                        ar = spriteSheet.findRegion("final", 1);
                        break;
                    case 1:
                        ar = spriteSheet.findRegion("final", 2);
                        break;
                    case 2:
                        ar = spriteSheet.findRegion("final", 3);
                        break;
                    case 3:
                        ar = spriteSheet.findRegion("final", 4);
                        break;
                }
                // finalObjects is new in this block, so get(i) is the object just added in this
                // pass.
                finalObjects.add(new FinalObject(ar));
                finalObjects.get(i).addListener(new MyActorListener());
                mainStage.addActor(finalObjects.get(i));
            }
            // Counts this level as complete once per build. That count drives the rate-dialog
            // check on the next initActors.
            MyGame.setLevelsComplete(MyGame.getLevelsComplete() + 1);
            // Puts the sheep into state 2 after the closing objects are on stage.
            sheep.setState(2);
        }

    }
}
