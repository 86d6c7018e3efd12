/*
 * Builds and runs the first hide-and-seek level on a fixed 1920 by 1080 stage. initActors loads
 * the atlases, sounds and music through a fresh AssetManager. It then places every actor in
 * drawing order and lists the fifteen hidden objects in objects, with matching icons on the bottom
 * panel. finalActions runs once per setup, guarded by fin. It shows the exit buttons, scatters ten
 * random reward pictures and bumps the completed-level count. removeActors releases the stage and
 * every atlas and nulls them, so the null checks in the next initActors load them again. The
 * flags, sheets and stage are fields shared with the Levels base class.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.belvania.game.TestElements.MoreGamesButton;
import com.belvania.game.fishes.AnimationFish;

/**
 * Every position below is in the 1920 by 1080 virtual space of the FitViewport, with the origin at
 * the bottom left as in libGDX. Actors are drawn in the order they are added, so reordering
 * addActor calls changes which picture covers which.
 */
public class Level1Screen extends Levels {
    private StaticObject backGround;
    private StaticObject oak;
    private StaticObject field;
    private Level1Cloud cloud;
    private AnimationFish boar;
    /**
     * Each TransActor field wraps the ToFindObject built just before it and gets its own listener.
     */
    private TransActor boarTrans;
    private ToFindObject boarBush;
    private TransActor boarBushTrans;
    private StaticObject grass;
    private ToFindObject deer;
    private ToFindObject owl;
    private ToFindObject bearBush;
    private TransActor bearBushTrans;
    private StaticObject bear;
    private ToFindObject birdBush;
    private TransActor birdBushTrans;
    private ToFindObject mushRooms;
    private TransActor mushRoomsTrans;
    private StaticObject mushRoomsBush;
    private ToFindObject acorn;
    private ToFindObject fox;
    private ToFindObject hive;
    private ToFindObject ants;
    private AnimationFish ladybug;
    private TransActor ladybugTrans;
    private AnimationFish stagBeetle;
    private ToFindObject leaf;
    private ToFindObject hare;
    private ToFindObject hareBush;
    private TransActor hareBushTrans;
    private ToFindObject strawberry;
    private TransActor strawBerryTrans;
    /**
     * Scratch slot for the effect clip handed to the object built next; after initActors it holds
     * only the last clip assigned.
     */
    private Sound stapSound;
    private Texture extra;

    /**
     * Only stores the shared batch and the game. Nothing is loaded until initActors runs, so this
     * is cheap to build early.
     */
    public Level1Screen(SpriteBatch spriteBatch, MyGame gameInst){
        batch = spriteBatch;
        this.gameInst=gameInst;

    }
    public void initActors(SpriteBatch spriteBatch){
        // The flags are reset first so a second entry starts from the same state as the first.
        // inits stays false until the very end, so getInits reports false while setup is running.
        inits=false;
        fin=false;
        five=false;
        nine=false;
        // Clearing the list on re-entry keeps the fifteen objects from being added a second time.
        objects.clear();
       mainStage = new Stage(new FitViewport(1920, 1080), spriteBatch);
        // A new manager replaces the game's previous one. removeActors disposes the old manager,
        // so every asset below is loaded again by this one.
        gameInst.manager = new AssetManager();
        // GameConst.LANG is a directory prefix such as "eng/", so with that value the path becomes
        // data/soundnew/eng/ followed by the file name.
        snd5  = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/"+GameConst.LANG+"Ti_umnica.mp3"));
        snd9 =  Gdx.audio.newSound(Gdx.files.internal("data/soundnew/"+GameConst.LANG+"Perfect_sound.mp3"));
        sndAll=  Gdx.audio.newSound(Gdx.files.internal("data/soundnew/"+GameConst.LANG+"TiMolodec_sound.mp3"));
        MyGame.setSoundFindAll(Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/"+GameConst.LANG+"findAll.mp3")));
        // For the "eng/" prefix no clip is created and whoHid is left null, so any code that plays
        // it must accept null.
        if(!GameConst.LANG.equals("eng/")) {
            whoHid = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Kto_spratalsa_sound.mp3"));
        }
        else {
            whoHid = null;
        }
        finish =  Gdx.audio.newSound(Gdx.files.internal("data/soundnew/"+GameConst.LANG+"finish1.mp3"));
        // finishLoading blocks until the atlas is ready, so get can be called on the next line.
        // GameConst.getPostfix picks which variant of the file name is read.
        if(backgrSheet==null) {
            gameInst.manager.load("data/level_1/backGround"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            backgrSheet = gameInst.manager.get("data/level_1/backGround"+GameConst.getPostfix()+".txt", TextureAtlas.class);
        }
        if(buttons==null) {
            gameInst.manager.load("data/buttons"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            buttons = gameInst.manager.get("data/buttons"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            new TextureAtlas("data/buttons"+GameConst.getPostfix()+".txt").dispose();
        }
        if(bottomPanelTexture==null){
            gameInst.manager.load("data/bottomPanel"+GameConst.getPostfix()+".png", Texture.class);
            gameInst.manager.finishLoading();
            bottomPanelTexture = gameInst.manager.get("data/bottomPanel"+GameConst.getPostfix()+".png", Texture.class);
        }
        if(spriteSheet==null) {
            gameInst.manager.load("data/level_1/static"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            spriteSheet = gameInst.manager.get("data/level_1/static"+GameConst.getPostfix()+".txt", TextureAtlas.class);
        }
        if(spriteSheet1==null) {
            gameInst.manager.load("data/level_1/newObjects"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            spriteSheet1 = gameInst.manager.get("data/level_1/newObjects"+GameConst.getPostfix()+".txt", TextureAtlas.class);
        }
        finalAct=false;
        // The music is loaded afresh on every entry: the cloud may have swapped in its thunder
        // track, and removeActors disposes this manager. Volume and looping are
        // set again on every entry, before play.
        backgrMusic = null;
        if(backgrMusic == null) {
            gameInst.manager.load("data/level_1/sounds/nature.mp3", Music.class);
            gameInst.manager.finishLoading();
            backgrMusic = gameInst.manager.get("data/level_1/sounds/nature.mp3", Music.class);

        }
        // The volume is on libGDX's 0 to 1 scale, so the track plays at a tenth of full volume and
        // repeats until stopped.
        backgrMusic.setVolume(0.1f);
        backgrMusic.setLooping(true);
        backgrMusic.play();
        // The background is added first so it lies under every other actor.
        backGround=new StaticObject(backgrSheet.findRegion("backGround"), null, new Vector2(0, 0),0);
        mainStage.addActor(backGround);
        // createSprites returns a new array of all regions with that name, in index order. The
        // shared anima variable can therefore be reused for each actor.
        anima=spriteSheet.createSprites("boar");
        boar = new AnimationFish(this,-1,anima,null,
                new Vector2(1750,260),1000,null, new Vector2(1750,260),null,null);
        // The boar's two waypoints differ only in x, by 100 units, so it moves sideways between x
        // 1750 and 1650 at a fixed height.
        boar.addCoordinates(1750,260);
        boar.addCoordinates(1650,260);
        boar.setMovingTimeInterval(80);
        boar.setPauseLength(75);
        mainStage.addActor(boar);
        // The boar bush is added after the boar and at nearly the same place, so the bush is drawn
        // over the boar.
        anima=spriteSheet.createSprites("boarBush");
        // stapSound and sound1 are overwritten for each object. Every clip is passed into the
        // constructor before the variables are reused.
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/Kaban_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"kaban.mp3"));
        boarBush = new ToFindObject(this, 6, anima, null, new Vector2(1750, 240), 2000, spriteSheet.findRegion("boarInFrame"), new Vector2(1850, 240),
                stapSound, sound1);
        mainStage.addActor(boarBush);
        bear = new StaticObject(spriteSheet.findRegion("bear"), null, new Vector2(1490, 220),1);
        mainStage.addActor(bear);
        anima =spriteSheet.createSprites("bearBush");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/bear_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"bear.mp3"));
        bearBush = new ToFindObject(this,3, anima,null,new Vector2(1300,170),2000,spriteSheet.findRegion("bearInFrame"),
                new Vector2(1150,170),stapSound, sound1);
        bearBush.addListener(new MyActorListener());
        mainStage.addActor(bearBush);
        // The field is added after the bear and its bush, so it is drawn over them where they
        // overlap.
        field =new StaticObject(backgrSheet.findRegion("field"), null, new Vector2(0, 0),0);
        mainStage.addActor(field);
        anima=spriteSheet.createSprites("birdBush");
        detectAnima=spriteSheet.createSprites("birdDetect");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/bird_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"bird.mp3"));
        birdBush = new ToFindObject(this,4,anima,detectAnima, new Vector2(-60, 290),1000,
                spriteSheet.findRegion("birdInFrame"), new Vector2(-60, 290), stapSound, sound1);
        mainStage.addActor(birdBush);
        anima = spriteSheet1.createSprites("rabbit");
        // The hare, like the boar, is built with no framed region and no sounds. Both are still
        // added to objects below, unlike their bushes.
        hare = new ToFindObject(this, -1,anima,null,new Vector2(440,305),1000,null, new Vector2(440, 305), null, null);
        mainStage.addActor(hare);
        anima = spriteSheet.createSprites("hareBush");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/zayac_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"rabbit.mp3"));
        hareBush = new ToFindObject(this,8,anima,null,new Vector2(362, 275),2000,spriteSheet.findRegion("hareInFrame"),
                new Vector2(362, 220),stapSound, sound1);
        mainStage.addActor(hareBush);
        anima = spriteSheet.createSprites("strawberry");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"strawberry.mp3"));
        strawberry = new ToFindObject(this,9,anima,null,new Vector2(495, 260),2000,spriteSheet.findRegion("strawberryInFrame"),
                new Vector2(495, 260),null, sound1);
        mainStage.addActor(strawberry);
        // The oak, grass and mushroom bush are added after the hare, strawberry and mushrooms, so
        // those objects sit behind the foliage.
        oak=new StaticObject(spriteSheet.findRegion("oak"), null, new Vector2(0, 210),1);
        mainStage.addActor(oak);
        grass=new StaticObject(spriteSheet.findRegion("grass"), null, new Vector2(90, 185),1);
        mainStage.addActor(grass);
        anima=spriteSheet.createSprites("mushrooms");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"mushroom.mp3"));
        mushRooms = new ToFindObject(this,5, anima,null,new Vector2(100,200),2000,
                spriteSheet.findRegion("mushroomsInFrame"),new Vector2(100,200),null, sound1);
        mainStage.addActor(mushRooms);
        mushRoomsBush =new StaticObject(spriteSheet.findRegion("mushroomsBush"), null, new Vector2(0, 0),2);
        mainStage.addActor(mushRoomsBush);
        // The panel texture is wrapped whole, from (0,0) to its full width and height. Actors
        // added after this line are drawn above the panel.
        bottomPanel = new BottomPanel(this,new TextureRegion(bottomPanelTexture, bottomPanelTexture.getWidth(), bottomPanelTexture.getHeight()),null, 21);
        mainStage.addActor(bottomPanel);
        anima = spriteSheet.createSprites("leaf");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"sheet.mp3"));
        leaf = new ToFindObject(this, 0, anima,null, new Vector2(650,420),0, spriteSheet.findRegion("leafInFrame"),
                new Vector2(650, 420), null, sound1);
        leaf.addListener(new MyActorListener());
        // Leaf, deer and owl register their icons as soon as they are built; the other twelve
        // icons are added further down.
        bottomPanel.addIcon(spriteSheet.findRegion("leafIcon_gray"), spriteSheet.findRegion("leafIcon_light"));
        mainStage.addActor(leaf);
        anima=spriteSheet1.createSprites("deer");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/Olenenok_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"olen.mp3"));
        deer = new ToFindObject(this,1, anima,null,new Vector2(800,250),2200,spriteSheet.findRegion("deerInFrame"),
                new Vector2(800,250),stapSound, sound1);
        deer.addListener(new MyActorListener());
        bottomPanel.addIcon(spriteSheet.findRegion("deerIcon_gray"), spriteSheet.findRegion("deerIcon_light"));
        mainStage.addActor(deer);
        anima=spriteSheet.createSprites("owlEyeTurn");
        detectAnima=spriteSheet.createSprites("owlIcon_light");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/Sova_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"sova.mp3"));
        owl = new ToFindObject(this,2,anima,detectAnima, new Vector2(295,460),5000,spriteSheet.findRegion("owlInFrame"),
                new Vector2(295,460), stapSound,sound1);
        owl.addListener(new MyActorListener());
        bottomPanel.addIcon(spriteSheet.findRegion("owlIcon_gray"), spriteSheet.findRegion("owlIcon_light"));
        mainStage.addActor(owl);


        // Each TransActor is added after every object it could overlap. A libGDX stage hit-tests
        // from the last added actor backwards, so these get touches before the objects under them.
        bearBushTrans = new TransActor(bearBush);
        bearBushTrans.addListener(new MyActorListener());
        mainStage.addActor(bearBushTrans);

        birdBushTrans = new TransActor(birdBush);
        birdBushTrans.addListener(new MyActorListener());
        mainStage.addActor(birdBushTrans);

        mushRoomsTrans = new TransActor(mushRooms);
        mushRoomsTrans.addListener(new MyActorListener());
        mainStage.addActor(mushRoomsTrans);

        boarBushTrans = new TransActor(boarBush);
        boarBushTrans.addListener(new MyActorListener());
        mainStage.addActor(boarBushTrans);

        hareBushTrans = new TransActor(hareBush);
        hareBushTrans.addListener(new MyActorListener());
        mainStage.addActor(hareBushTrans);

        strawBerryTrans = new TransActor(strawberry);
        strawBerryTrans.addListener(new MyActorListener());
        mainStage.addActor(strawBerryTrans);
        anima= spriteSheet.createSprites("acorn");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"zhelud.mp3"));
        acorn = new ToFindObject(this,7, anima,null,new Vector2(330,690),2000,spriteSheet.findRegion("acornInFrame"),
                new Vector2(330,690),null,sound1);
        acorn.addListener(new MyActorListener());
        mainStage.addActor(acorn);
        anima=spriteSheet1.createSprites("bug");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/ZHuk_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"god_bug.mp3"));
        // Ladybug and stag beetle move between two waypoints: ladybug from (170,285) to (210,355),
        // stag beetle from (300,230) to (340,340). Both can turn on the y axis as well.
        ladybug = new AnimationFish(this,10,anima,null,new Vector2(170, 285), 0, spriteSheet.findRegion("ladyBeetleInFrame"),
                new Vector2(170,285), stapSound,sound1);
        ladybug.addCoordinates(170,285);
        ladybug.addCoordinates(210,355);
        ladybug.setMovingTimeInterval(70);
        ladybug.enableTurn();
        ladybug.setEnableYTurn(true);
        ladybug.addListener(new MyActorListener());
        mainStage.addActor(ladybug);
        anima=spriteSheet1.createSprites("bug2");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/ZHuk_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"bug.mp3"));
        stagBeetle = new AnimationFish(this,11,anima,null,new Vector2(300,230),0,spriteSheet.findRegion("stagBeetleInFrame"),
                new Vector2(300,230),stapSound,sound1);
        stagBeetle.addCoordinates(300,230);
        stagBeetle.addCoordinates(340,340);
        stagBeetle.setMovingTimeInterval(110);
        stagBeetle.setKoef(1.3f);
        stagBeetle.setEnableYTurn(true);
        stagBeetle.addListener(new MyActorListener());
        mainStage.addActor(stagBeetle);
        anima=spriteSheet.createSprites("foxEyes");
        detectAnima=spriteSheet.createSprites("foxIcon_light");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/fox_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"fox.mp3"));
        fox = new ToFindObject(this,12,anima,detectAnima,new Vector2(620,230),2000, spriteSheet.findRegion("foxInFrame"),
                new Vector2(620,230),stapSound,sound1);
        fox.addListener(new MyActorListener());
        mainStage.addActor(fox);
        anima=spriteSheet1.createSprites("uley_anim");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/pchela_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"pchela.mp3"));
        hive = new ToFindObject(this,13,anima,null,new Vector2(55,530),0,spriteSheet.findRegion("beesInFrame"),
                new Vector2(55,530),stapSound,sound1);
        hive.addListener(new MyActorListener());
        mainStage.addActor(hive);
        anima=spriteSheet.createSprites("ants");
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/zvuk/Muravi_zvuk.mp3"));
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level1/"+GameConst.LANG+"ant.mp3"));
        ants = new ToFindObject(this,14,anima,null,new Vector2(1330,120),0,spriteSheet.findRegion("antsInFrame"),
                new Vector2(1330,120), stapSound,sound1);
        ants.addListener(new MyActorListener());
        mainStage.addActor(ants);
        anima=spriteSheet.createSprites("drib");
        // The cloud receives the same Music object that is already playing, so it can act on the
        // background track directly.
        cloud = new Level1Cloud(this,spriteSheet.findRegion("cloud"),spriteSheet.findRegion("groza"),backgrSheet.findRegion("groza_fon"),anima, new Vector2(900,750),backgrMusic);
        cloud.addListener(new MyActorListener());
        mainStage.addActor(cloud);
        // The frame is added before its zone, so the zone is on top and receives touches over the
        // frame.
        frameZone = new FrameZoneActor(this);
        frameZone.addListener(new MyActorListener());
        frame = new Frame(spriteSheet.findRegion("frame"),frameZone,"groza");
        mainStage.addActor(frame);
        mainStage.addActor(frameZone);

        // Together with the three icons added earlier, this gives fifteen icons. Their order
        // matches both the objects list below and the integers 0 to 14 passed as the second
        // argument of the fifteen hidden objects.
        bottomPanel.addIcon(spriteSheet.findRegion("bearIcon_gray"), spriteSheet.findRegion("bearIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("birdIcon_gray"), spriteSheet.findRegion("birdIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("mushroomsIcon_gray"),spriteSheet.findRegion("mushroomsIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("boarIcon_gray"), spriteSheet.findRegion("boarIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("acornIcon_gray"),spriteSheet.findRegion("acornIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("hareIcon_gray"),spriteSheet.findRegion("hareIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("strawberryIcon_gray"),spriteSheet.findRegion("strawberryIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("ladybugIcon_gray"),spriteSheet.findRegion("ladybugIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("stagbeetleIcon_gray"),spriteSheet.findRegion("stagbeetleIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("foxIcon_gray"),spriteSheet.findRegion("foxIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("beesIcon_gray"),spriteSheet.findRegion("beesIcon_light"));
        bottomPanel.addIcon(spriteSheet.findRegion("antIcon_gray"),spriteSheet.findRegion("antsIcon_light"));

        // The fifteen entries follow the icon order exactly. Keep the two in step when an object
        // is added or removed.
        objects.add(leaf);
        objects.add(deer);
        objects.add(owl);
        objects.add(bear);
        objects.add(birdBush);
        objects.add(mushRooms);
        objects.add(boar);
        objects.add(acorn);
        objects.add(hare);
        objects.add(strawberry);
        objects.add(ladybug);
        objects.add(stagBeetle);
        objects.add(fox);
        objects.add(hive);
        objects.add(ants);

        // The final animation is only built here; it is not added to the stage in this method.
        finalList = spriteSheet.createSprites("finalAnima");
        finalAnima = new FinalAnima(this,finalList,0,new Vector2(400,400), new Vector2(500,500));
        finalAnima.addListener(new MyActorListener());
        Array<Sprite> array = new Array<Sprite>();
        array.clear();
        array.add(buttons.createSprite("strelka_right",1));
        // The next button and the more-games button are created now but added to the stage only in
        // finalActions, so they stay hidden until the level is completed.
        nextButton =  new MenuButton(buttons.findRegion("strelka_right",1),array,null,2,1,
                new Vector2(1650,920),gameInst, batch);
        nextButton.setAvailable(true);
        nextButton.addListener(new MyActorListener());
        getMoreGamesButton = new MoreGamesButton(this, mainStage,buttons.findRegion("1"), new Vector2(700,810));
        getMoreGamesButton.addListener(new MyActorListener());
        addTestDialogForMoreGames(this, null);
        Array<Sprite> array1 = new Array<Sprite>();
        array1.add(buttons.createSprite("strelka_left",1));
        mainMenuButton = new MenuButton(buttons.findRegion("strelka_left",1),array1,null,0,1,
                new Vector2(50,920),gameInst, batch);
        mainMenuButton.addListener(new MyActorListener());
        mainMenuButton.setAvailable(true);
        mainStage.addActor(mainMenuButton);
        sheep = new Sheep(this);
        mainStage.addActor(sheep);

        // The rate dialog is offered only when the completed-level count is exactly 3, not at any
        // later count.
        if(MyGame.getLevelsComplete()==3){
            addRateDialog(mainStage,sheep,1);
        }

        // This screen becomes the target of back presses, replacing whatever listener was set
        // before.
        MyGame.backPressedNotifier.setListener(this);
        // Game.setScreen hides the current screen and calls show on the new one.
        gameInst.setScreen(gameInst.getLevel(1));
            // inits becomes true only once every actor exists, so callers polling getInits never
            // see a half-built stage.
            inits = true;
            sheep.setState(4);

    }
    /**
     * Releases the stage, every atlas, the manager and the voice clips, and nulls each field so the
     * next initActors reloads it. The null checks make a second call do nothing for what is
     * already gone.
     */
    public void removeActors(){
        if(mainStage!=null){
            // The stage is cleared before dispose, once its actors have released their own clips,
            // tracks and textures. Music is stopped only when a stage existed, meaning the level
            // had been set up.
            for (Actor actor : mainStage.getActors()) if (actor instanceof Disposable) ((Disposable) actor).dispose();
            mainStage.clear();
            mainStage.dispose();
            mainStage=null;
            if(backgrMusic!=null) backgrMusic.stop();
        }
        if(bottomPanelTexture!=null){
            bottomPanelTexture.dispose();
            bottomPanelTexture=null;
        }
        if(spriteSheet!=null){
            spriteSheet.dispose();
            spriteSheet=null;
        }
        if(spriteSheet1!=null){
            spriteSheet1.dispose();
            spriteSheet1=null;
        }
        if(spriteSheet2!=null){
            spriteSheet2.dispose();
            spriteSheet2=null;
        }
        if(buttons!=null){
            buttons.dispose();
            buttons=null;
        }
        if(backgrSheet!=null){
            backgrSheet.dispose();
            backgrSheet=null;
        }
        if(finalMenuSheet!=null){
            finalMenuSheet.dispose();
            finalMenuSheet=null;
        }
        if(sound1!=null){
            sound1.dispose();
            sound1=null;
        }
        // Disposing the manager releases what it loaded. initActors always creates a new one, so
        // this one is never reused.
        if(gameInst.manager!=null) gameInst.manager.dispose();
        // The base class release runs last, after this class has dropped its own references.
        dispose();
    }
    public void finalActions(){
        // fin makes the whole block run once. A second call does nothing until initActors clears
        // the flag again.
        if(!fin){
            mainStage.addActor(nextButton);
                mainStage.addActor(getMoreGamesButton);
                fin=true;
                finalObjects = new Array<FinalObject>();
                TextureAtlas.AtlasRegion obj=null;
                // Ten reward pictures are made, each with a fresh random type.
                for (int i = 0; i<10; i++){
                // nextInt(6) yields 0 to 5 inclusive, and both switches have a case for each
                // value. obj is therefore reassigned on every pass.
                type = rand.nextInt(6);
                    // When posFact is 1 the light icons of six objects are used, for example type
                    // 3 picks mushroomsIcon_light. Otherwise the indexed finalIcon regions are
                    // used.
                    if(GameConst.posFact ==1){
                        switch (type){
                            case 0:
                                obj = spriteSheet.findRegion("leafIcon_light");
                                break;
                            case 1:
                                obj = spriteSheet.findRegion("acornIcon_light");
                                break;
                            case 2:
                                obj = spriteSheet.findRegion("strawberryIcon_light");
                                break;
                            case 3:
                               obj = spriteSheet.findRegion("mushroomsIcon_light");
                                break;
                            case 4:
                                obj = spriteSheet.findRegion("ladybugIcon_light");
                                break;
                            case 5:
                                obj = spriteSheet.findRegion("stagbeetleIcon_light");
                                break;
                        }
                    }

                    else {
                    switch (type){
                        case 0:
                            obj = spriteSheet.findRegion("finalIcon",1);
                            break;
                        case 1:
                            obj = spriteSheet.findRegion("finalIcon",2);
                            break;
                        case 2:
                            obj = spriteSheet.findRegion("finalIcon",3);
                            break;
                        case 3:
                            obj = spriteSheet.findRegion("finalIcon",4);
                            break;
                        case 4:
                            obj = spriteSheet.findRegion("finalIcon",5);
                            break;
                        case 5:
                            obj = spriteSheet.findRegion("finalIcon",5);
                            break;

                    }
                }
                    // finalObjects starts empty and gains one entry per pass, so get(i) is the
                    // object just added.
                    finalObjects.add(new FinalObject(obj));
                    finalObjects.get(i).addListener(new MyActorListener());
                    mainStage.addActor(finalObjects.get(i));
                }
                // Because of the fin guard this increment happens once per setup. It can raise the
                // count more than once only if the level is set up again.
                MyGame.setLevelsComplete(MyGame.getLevelsComplete() + 1);
                sheep.setState(2);
            }

    }
    /**
     * Returns the boxed flag; it is false from the start of initActors until its last steps, and
     * true after.
     */
    public Boolean getInits(){
        return inits;
    }

    /**
     * Pause, hide, resize and resume are required by the screen lifecycle and do no work here.
     */
    @Override
    public void pause() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {
        // Clears the game's loading flag whenever libGDX shows this screen, including through the
        // setScreen call at the end of initActors.
        gameInst.setIsLoading(false);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }

    /**
     * Only delegates to Levels. The assets this class loads are released in removeActors, which
     * calls this method last.
     */
    @Override
    public void dispose() {
        super.dispose();


    }

}
