/*
 * Builds the second level's room scene as a libGDX stage and tears it down again. initActors
 * resets the level flags and reloads the voice clips. It loads the atlases, room texture and
 * background music through a fresh AssetManager, then stacks actors in draw order: sky and cloud,
 * the switchable room, the findable objects with their sounds, touch overlays, the icon panel and
 * the menu buttons, and finally makes this level the current screen. finalActions runs once per
 * build to show the next and more-games buttons and scatter ten coloured balls. removeActors
 * disposes the stage, its Disposable actors, the radio tracks, every atlas and the manager, so a
 * later initActors starts from nothing.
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

public class Level2Screen  extends Levels {

    private ShiftingObject lamp;

    private ToFindObject bed;
    private TransActor bedTrans;

    private StaticObject card;
    private ToFindObject mat;

    private ToFindObject cupboard, hat;
    private AnimObject blinds;

    private ShiftingObject sky,background;
    private StaticObject sky1;
    private AnimObject cloud1,cloud2;

    private ToFindObject bollard, car, shoes;

    private ToFindObject horse,fish,butterfly,cat,flower,ball;
    private TransActor catTrans,flowerTrans,ballTrans;

    /**
     * Holds the sky, the room and the lamp, the three two-state pictures handed to it through
     * addObject.
     */
    private Switcher switcher;

    private ToFindObject book;

    private StaticObject rabbit;
    private TransActor rabbitTrans;

    /**
     * Scratch slot: each radio track is opened into it, handed to the radio, then the field is
     * reset for the next one.
     */
    private Radio radio;
    private Music radioMusic;

    /**
     * Click clip handed to the switcher; the field is set to null right after, so objects built
     * later receive null instead.
     */
    private Sound stapSound;

    /**
     * Only stores the batch and the game; no asset or actor exists until initActors runs.
     */
    public Level2Screen(SpriteBatch spriteBatch, MyGame gameInst) {
        batch = spriteBatch;
        this.gameInst = gameInst;
    }

    @Override
    public void initActors(SpriteBatch batch) {
        // Clearing the flags first lets finalActions run again and makes getInits report false
        // while the build is in progress.
        inits = false;
        fin = false;
        five = false;
        nine = false;
        // Refilled further down in the same order as the panel icons.
        objects.clear();
        // A new stage on each build, in a 1920 by 1080 world; every position below is in those
        // units.
        mainStage = new Stage(new FitViewport(1920,1080), batch);
        // Each voice clip held from an earlier build is released before its replacement is opened,
        // so repeated builds don't pile up sound handles.
        if (snd5!=null) snd5.dispose();
        snd5 = null;
        if (snd9!=null) snd9.dispose();
        snd9 = null;
        if (sndAll!=null) sndAll.dispose();
        sndAll = null;
        if (MyGame.getSoundFindAll()!=null) MyGame.getSoundFindAll().dispose();
        if (whoHid!=null) whoHid.dispose();
        whoHid = null;
        // Clip paths start with the language folder in GameConst.LANG, so the same file names
        // resolve to a different voice per language.
        snd5 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Ti_umnica.mp3"));
        snd9 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Perfect_sound.mp3"));
        sndAll = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "TiMolodec_sound.mp3"));
        MyGame.setSoundFindAll(Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "findAll.mp3")));
        // The who-hid clip is opened only when the language folder is not eng/; for that folder
        // whoHid is null.
        if (!GameConst.LANG.equals("eng/"))
          whoHid = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Kto_spratalsa_sound.mp3"));
        else whoHid = null;

        if (finish!=null) finish.dispose();
        finish = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "finish1.mp3"));

        // A new manager on each build. removeActors clears and disposes it and nulls the atlas
        // fields, which is why the null checks below load every atlas again after a teardown.
        gameInst.manager = new AssetManager();

        // finishLoading blocks until the atlas is ready, so get never sees it half loaded; the
        // postfix from GameConst selects which file variant is read.
        if (spriteSheet == null) {
            gameInst.manager.load("data/level_2/level2"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            spriteSheet = gameInst.manager.get("data/level_2/level2"+GameConst.getPostfix()+".txt", TextureAtlas.class);
        }

        if (buttons == null) {
            gameInst.manager.load("data/buttons"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();

            buttons = gameInst.manager.get("data/buttons"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            // This atlas is never stored and is released at once. The buttons field above comes
            // from the manager.
            new TextureAtlas("data/buttons.txt").dispose();
        }

        if (spriteSheet1 == null) {
            gameInst.manager.load("data/level_2/level2_2"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            spriteSheet1 = gameInst.manager.get("data/level_2/level2_2"+GameConst.getPostfix()+".txt", TextureAtlas.class);
        }

        if (spriteSheet2 == null) {
            gameInst.manager.load("data/level_2/level2_3"+GameConst.getPostfix()+".txt", TextureAtlas.class);
            gameInst.manager.finishLoading();
            spriteSheet2 = gameInst.manager.get("data/level_2/level2_3"+GameConst.getPostfix()+".txt", TextureAtlas.class);
        }
        if (backgrSheet == null) {
            // Unlike the other atlases this one is read directly, not through the manager, so the
            // dispose in removeActors is what frees it.
            backgrSheet = new TextureAtlas("data/level_2/level2backgr"+GameConst.getPostfix()+".txt");
        }

        // The field is cleared first, so the branch always runs and takes the track from this
        // build's manager rather than keeping one from a manager already disposed.
        backgrMusic = null;
        if (backgrMusic==null) {
            gameInst.manager.load("data/soundnew/level2/Children.mp3", Music.class);
            gameInst.manager.finishLoading();

            backgrMusic = gameInst.manager.get("data/soundnew/level2/Children.mp3", Music.class);

        }
        // Plays at a tenth of full volume and loops for as long as the level is open; removeActors
        // stops it.
        backgrMusic.setVolume(0.1f);
        backgrMusic.setLooping(true);
        backgrMusic.play();

        if (stapSound!=null) stapSound.dispose();
        stapSound = null;
        // Opened anew on each build after the old clip is released.
        stapSound = Gdx.audio.newSound(Gdx.files.internal("data/level_1/sounds/stap.wav"));

        finalAct = false;
        //Блок рабочих объектов

        //Первый тумблер
        switcher = new Switcher(this,spriteSheet.findRegion("switch_off"), spriteSheet.findRegion("switch_on"),
                spriteSheet1.findRegion("switch_ramka"),new Vector2(70,510),4,stapSound);
        // Touches on the switch go through MyActorListener, as they do for most interactive actors
        // here.
        switcher.addListener(new MyActorListener());
        // Because the field is nulled right after the switcher took it, every ToFindObject below
        // receives null as its click clip argument.
        stapSound = null;

        // Stage actors draw in the order they are added. This sky strip therefore sits at the
        // back, the cloud passes over it, and the switchable sky and room added next cover both.
        sky1 = new StaticObject(backgrSheet.findRegion("sky",1),null,new Vector2(700,620),0);
        mainStage.addActor(sky1);

        anima = backgrSheet.createSprites("cloud");
        cloud1 = new AnimObject(gameInst,anima,new Vector2(1200, 650),new Vector2(-620, 650),1000);
        mainStage.addActor(cloud1);

        // Sky regions 3 and 2 are the two pictures this object shifts between.
        sky = new ShiftingObject(backgrSheet.findRegion("sky",3),backgrSheet.findRegion("sky",2),new Vector2(700,620));
        switcher.addObject(sky);
        mainStage.addActor(sky);

        // Both states use the same room texture, cut to 1920/posFact by 1080/posFact with integer
        // division. For example, posFact 2 gives a 960 by 540 region.
        // The room picture comes through the manager, which releases it with the level.
        gameInst.manager.load("data/level_2/room_day"+GameConst.getPostfix()+".png", Texture.class);
        gameInst.manager.finishLoading();
        background = new ShiftingObject(new TextureRegion(gameInst.manager.get("data/level_2/room_day"+GameConst.getPostfix()+".png", Texture.class),1920/GameConst.posFact,1080/GameConst.posFact),new TextureRegion(gameInst.manager.get("data/level_2/room_day"+GameConst.getPostfix()+".png", Texture.class),1920/GameConst.posFact,1080/GameConst.posFact),new Vector2(0,0));
        // The room joins the sky in the switcher's list; the lamp is added a little later to make
        // three.
        switcher.addObject(background);
        mainStage.addActor(background);

        //Маленькие шторы
        anima = spriteSheet2.createSprites("blinds");
        // Built before cat and flower because both take it through setRefer. It is added to the
        // stage after them, so the blinds draw over the two.
        blinds = new AnimObject(gameInst, anima, new Vector2(600, 390), new Vector2(600, 390), 500);

        anima = spriteSheet.createSprites("cat");
        // sound1 is a scratch field: each clip is opened into it and handed to one object before
        // the next assignment replaces it.
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "cat_sound.mp3"));
        // The number after this is the object's index and matches its icon's place on the bottom
        // panel: cat is 4, the fifth icon added.
        cat = new ToFindObject(this, 4, anima, null, new Vector2(990, 530), 0, spriteSheet1.findRegion("cat_ramka"),new Vector2(991,530),stapSound,sound1);
        cat.setRefer(blinds);
        mainStage.addActor(cat);

        anima = spriteSheet.createSprites("flower");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "Flower_sound.mp3"));
        flower = new ToFindObject(this, 5, anima, null, new Vector2(780, 590), 0, spriteSheet1.findRegion("flower_ramka"),new Vector2(781,590),stapSound,sound1);
        flower.setRefer(blinds);
        mainStage.addActor(flower);
        mainStage.addActor(blinds);
      //Прорисовываем лампу
        lamp = new ShiftingObject(spriteSheet.findRegion("light",1),spriteSheet.findRegion("light",2),new Vector2(400,730));
        switcher.addObject(lamp);
        mainStage.addActor(lamp);

        rabbit = new StaticObject(spriteSheet.findRegion("rabbit"),null,new Vector2(380,550),0);
        mainStage.addActor(rabbit);

        //Мячик
        anima = spriteSheet.createSprites("ball");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "ball_sound.mp3"));
        // Index 12, the thirteenth icon. The ball gets no listener of its own; touches reach it
        // through ballTrans, added later.
        ball = new ToFindObject(this, 12, anima, null, new Vector2(730, 210),0, spriteSheet1.findRegion("ball_ramka"),new Vector2(730,210),stapSound,sound1);
        mainStage.addActor(ball);
        //Кровать
        anima = spriteSheet1.createSprites("bed");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "rabbit_sound.mp3"));
        // The bed is index 1, the rabbit icon's slot, and carries the rabbit clip. It has no
        // listener and is reached through rabbitTrans over the rabbit picture.
        bed = new ToFindObject(this, 1, anima, null, new Vector2(115, 110), 0, spriteSheet1.findRegion("rabbit_ramka"),new Vector2(380,150),stapSound,sound1);
        mainStage.addActor(bed);
        //Ковер
        card = new StaticObject(spriteSheet.findRegion("card"),null,new Vector2(1460,230),0);
        mainStage.addActor(card);

        anima = spriteSheet.createSprites("kovrik");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "cards_sound.mp3"));
        mat = new ToFindObject(this, 11, anima, null, new Vector2(1450, 80),0, spriteSheet1.findRegion("card_ramka"),new Vector2(1580,80),stapSound,sound1);
        mat.addListener(new MyActorListener());
        mainStage.addActor(mat);
        //Ящик
        detectAnima = spriteSheet2.createSprites("shkaf");
        // The resting frames are built from the shkaf sprites: the first three, then the second
        // again. With sprites f0, f1, f2 the list is f0, f1, f2, f1. The full sprite list is
        // passed separately as detectAnima.
        anima = new Array();
        anima.addAll(detectAnima,0,3);
        anima.addAll(detectAnima,1,1);
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "girl_sound.mp3"));
        cupboard= new ToFindObject(this,6,anima,detectAnima,new Vector2(1580,370),9000,spriteSheet1.findRegion("girl_ramka"),new Vector2(1580,370),stapSound,sound1);
        // Two extra clips are attached to the cupboard through addAnimSound; the last one stays in
        // sound1 until the next assignment.
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/HIHIHAHA_sound.mp3"));
        cupboard.addAnimSound(sound1);
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/ku-ku.mp3"));
        cupboard.addAnimSound(sound1);
        cupboard.addListener(new MyActorListener());
        mainStage.addActor(cupboard);
        anima = spriteSheet.createSprites("hat");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "hat_sound.mp3"));
        hat = new ToFindObject(this, 8, anima,null, new Vector2(1600,770),0, spriteSheet1.findRegion("hat_ramka"),new Vector2(1600,770),stapSound,sound1);
        hat.addListener(new MyActorListener());
        mainStage.addActor(hat);
        detectAnima = spriteSheet2.createSprites("Tumba");
        anima = new Array();
        // Only the first Tumba sprite becomes the resting frame; the whole list goes in as
        // detectAnima, with 2000 where the cupboard has 9000.
        anima.addAll(detectAnima,0,1);
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "Fen_sound.mp3"));
         bollard = new ToFindObject(this, 7, anima, detectAnima, new Vector2(1280, 320),2000, spriteSheet1.findRegion("fen_ramka"),new Vector2(1280,320),stapSound,sound1);
        bollard.addListener(new MyActorListener());
        mainStage.addActor(bollard);
        anima = spriteSheet.createSprites("car");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "car_sound.mp3"));
        car = new ToFindObject(this,3, anima,null, new Vector2(1250,200), 0, spriteSheet1.findRegion("car_ramka"),new Vector2(1250,200),stapSound,sound1);
        car.addListener(new MyActorListener());
        mainStage.addActor(car);
        anima = spriteSheet.createSprites("shoes");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "shoes_sound.mp3"));
        shoes = new ToFindObject(this,13, anima,null, new Vector2(1630,350),0, spriteSheet1.findRegion("shoes_ramka"),new Vector2(1630,350),stapSound,sound1);
        shoes.addListener(new MyActorListener());
        mainStage.addActor(shoes);
        anima = spriteSheet.createSprites("fish");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "fish_sound.mp3"));
        fish = new ToFindObject(this,9, anima,null, new Vector2(1350,530),0, spriteSheet1.findRegion("fish_ramka"),new Vector2(1350,530),stapSound,sound1);
        fish.addListener(new MyActorListener());
        mainStage.addActor(fish);
        //Радио
        anima = spriteSheet.createSprites("radio");
        // The radio gets four tracks, each a new Music. One of them, Children.mp3, is the same
        // file the background music plays, but it is opened here as its own instance outside the
        // manager.
        radio = new Radio(this,anima, new Vector2(1100,330));
        radioMusic = null;
        if (radioMusic==null) {
            radioMusic = Gdx.audio.newMusic(Gdx.files.internal("data/soundnew/level2/Fon.mp3"));
        }
        radio.addMusic(radioMusic);
        radioMusic = null;
        if (radioMusic==null) {
            radioMusic = Gdx.audio.newMusic(Gdx.files.internal("data/soundnew/level2/Children.mp3"));
        }
        radio.addMusic(radioMusic);
        radioMusic = null;
        if (radioMusic==null) {
            radioMusic = Gdx.audio.newMusic(Gdx.files.internal("data/soundnew/levelchet/background.mp3"));
        }
        radio.addMusic(radioMusic);
        radioMusic = null;
        if (radioMusic==null) {
            radioMusic = Gdx.audio.newMusic(Gdx.files.internal("data/soundnew/main_menu.mp3"));
        }
        radio.addMusic(radioMusic);

        radio.addListener(new MyActorListener());
        mainStage.addActor(radio);

        anima = spriteSheet.createSprites("butterfly");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "butterfly_sound.mp3"));
        butterfly = new ToFindObject(this,10, anima,null, new Vector2(1300,490),0, spriteSheet1.findRegion("butterfly_ramka"),new Vector2(1300,490),stapSound,sound1);
        butterfly.addListener(new MyActorListener());
        mainStage.addActor(butterfly);
        // The overlays go on after the objects they cover. Scene2d hit testing starts from the
        // last added actor, so touches over the blinds reach these overlays before anything
        // beneath them.
        catTrans = new TransActor(cat);
        catTrans.addListener(new MyActorListener());
        mainStage.addActor(catTrans);
        flowerTrans = new TransActor(flower);
        flowerTrans.addListener(new MyActorListener());
        mainStage.addActor(flowerTrans);

        // Touch area over the rabbit that leads to the bed object
        rabbitTrans = new TransActor(bed);
        // The zone starts 20 units above the rabbit's bottom edge and is 50 units smaller each
        // way: a 200 by 160 rabbit gives a 150 by 110 zone.
        rabbitTrans.setPosition(rabbit.getX(),rabbit.getY()+20);
        rabbitTrans.setSize(rabbit.getWidth()-50,rabbit.getHeight()-50);
        rabbitTrans.addListener(new MyActorListener());
        mainStage.addActor(rabbitTrans);

        ballTrans = new TransActor(ball);
        ballTrans.addListener(new MyActorListener());
        mainStage.addActor(ballTrans);

        // Added after the room layers and overlays, so the switch draws above them and is hit
        // before them.
        mainStage.addActor(switcher);

        anima = spriteSheet.createSprites("book");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "book_sound.mp3"));
        book = new ToFindObject(this, 2, anima, null, new Vector2(570, 390), 0, spriteSheet1.findRegion("book_ramka"),new Vector2(570,390),stapSound,sound1);
        book.addListener(new MyActorListener());
        mainStage.addActor(book);

        //Панелька и кнопка, здесь всегда новая генерация
        bottomPanel = new BottomPanel(this,backgrSheet.findRegion("panel"),null,7);
        mainStage.addActor(bottomPanel);

        // finalAnima is built and given its listener here but is not added to the stage in this
        // method.
        finalList = spriteSheet.createSprites("finalAnima");
        finalAnima = new FinalAnima(this,finalList,0,new Vector2(400,400),new Vector2(500,500));
        finalAnima.addListener(new MyActorListener());

        anima = spriteSheet.createSprites("horse_anim");
        sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/level2/" + GameConst.LANG + "horse_sound.mp3"));
        horse = new ToFindObject(this, 0, anima, null, new Vector2(790, 250), 0, spriteSheet1.findRegion("horse_ramka"),new Vector2(790,250),stapSound,sound1);
        horse.addListener(new MyActorListener());
        horse.setKoef(1.5f);
        mainStage.addActor(horse);

        //задание на передвижение финальной рамки
        frameZone= new FrameZoneActor(this);
        frameZone.addListener(new MyActorListener());
        frame = new Frame(null,frameZone,"groza");
        mainStage.addActor(frame);
        mainStage.addActor(frameZone);

        // Icon order sets each icon's index, horse 0 through shoes 13, the same numbers passed to
        // the ToFindObject constructors; each icon takes regions 1 and 2 of its name.
        bottomPanel.addIcon(spriteSheet.findRegion("horse_icon",1),spriteSheet.findRegion("horse_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("rabbit_icon",1),spriteSheet.findRegion("rabbit_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("book_icon",1),spriteSheet.findRegion("book_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("car_icon",1),spriteSheet.findRegion("car_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("cat_icon",1),spriteSheet.findRegion("cat_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("flower_icon",1),spriteSheet.findRegion("flower_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("girl_icon",1),spriteSheet.findRegion("girl_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("fen_icon",1),spriteSheet.findRegion("fen_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("hat_icon",1),spriteSheet.findRegion("hat_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("fish_icon",1),spriteSheet.findRegion("fish_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("butterfly_icon",1),spriteSheet.findRegion("butterfly_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("card_icon",1),spriteSheet.findRegion("card_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("ball_icon",1),spriteSheet.findRegion("ball_icon",2));
        bottomPanel.addIcon(spriteSheet.findRegion("shoes_icon",1),spriteSheet.findRegion("shoes_icon",2));

        // Mirrors the icon order across fourteen entries. The static rabbit and card pictures fill
        // slots 1 and 11, the numbers that bed and mat carry.
        objects.add(horse);
        objects.add(rabbit);
        objects.add(book);
        objects.add(car);
        objects.add(cat);
        objects.add(flower);
        objects.add(cupboard);
        objects.add(bollard);
        objects.add(hat);
        objects.add(fish);
        objects.add(butterfly);
        objects.add(card);
        objects.add(ball);
        objects.add(shoes);
        // Each MenuButton takes a one-sprite list made from the same atlas region it displays.
        Array<Sprite> arr = new Array();
        arr.clear();
        arr.add(buttons.createSprite("strelka_right",2));
        // nextButton and getMoreGamesButton are built now but are put on the stage only by
        // finalActions.
        nextButton = new MenuButton(buttons.findRegion("strelka_right",2),arr,null,3,2,new Vector2(1650,920),gameInst,batch);
        nextButton.setAvailable(true);
        nextButton.addListener(new MyActorListener());
        getMoreGamesButton = new MoreGamesButton(this,mainStage,buttons.findRegion("1"),new Vector2(700,810));
        getMoreGamesButton.addListener(new MyActorListener());
        addTestDialogForMoreGames(this, null);
        arr = new Array();
        arr.add(buttons.createSprite("strelka_left",2));
        mainMenuButton = new MenuButton(buttons.findRegion("strelka_left",2),arr,null,0,2,new Vector2(50,920),gameInst,batch);
        mainMenuButton.setAvailable(true);
        mainMenuButton.addListener(new MyActorListener());
        // Of the three buttons, only the one back to the menu is on the stage from the start.
        mainStage.addActor(mainMenuButton);


        sheep = new Sheep(this);

        // Added last, so the sheep draws above everything added earlier.
        mainStage.addActor(sheep);

        // The rate dialog is offered only when the completed-level count is exactly 3.
        if(MyGame.getLevelsComplete()==3) addRateDialog(mainStage,sheep,2);
        // From here on back presses go to this screen as the listener.
        MyGame.backPressedNotifier.setListener(this);

        // The game switches to the screen it holds for level 2 while the build is still running;
        // inits becomes true only after this call returns.
        gameInst.setScreen(gameInst.getLevel(2));

        inits = true;
        // finalActions later moves the sheep from this state to state 2.
        sheep.setState(4);
    }

    @Override
    public void removeActors() {
        // Guarded so that a second call, or a call before any build, skips the stage part and only
        // releases what is still held.
        if (mainStage != null) {
            // A radio state above zero plays the music at index state minus one. Every track is
            // disposed here, the playing one too, before the stage is cleared; so are the clips,
            // tracks and textures that the actors hold.
            for (Music music : radio.getMusics()) music.dispose();
            // Each actor that implements Disposable releases its own resources before clear drops
            // the references to it.
            for (Actor actor : mainStage.getActors()) if (actor instanceof Disposable) ((Disposable) actor).dispose();
            // clear removes the actors and dispose frees the stage's own resources; the field is
            // nulled so the guard above blocks a repeat.
            mainStage.clear();
            mainStage.dispose();
            mainStage = null;
            // The track comes from the manager, which frees it further down; here it is only
            // stopped.
            if(backgrMusic != null)
                backgrMusic.stop();
        }
        // Each atlas field is nulled after release, so the null checks in initActors load it again
        // on the next build.
        if (spriteSheet!=null){
            spriteSheet.dispose();
            spriteSheet = null;
        }
        if (spriteSheet1!=null){
            spriteSheet1.dispose();
            spriteSheet1 = null;
        }
        if (spriteSheet2!=null){
            spriteSheet2.dispose();
            spriteSheet2 = null;
        }
        if (buttons!=null){
            buttons.dispose();
            buttons = null;
        }
        if (backgrSheet!=null){
            backgrSheet.dispose();
            backgrSheet = null;
        }
        if (finalMenuSheet!=null){
            finalMenuSheet.dispose();
            finalMenuSheet = null;
        }
        // The last sound held in sound1 went to an object too, and was released with it above.
        if (sound1!=null){
            sound1.dispose();
            sound1 = null;
        }
        // AssetManager.clear unloads and disposes every asset the manager loaded; the manager
        // itself is then disposed, and initActors creates a new one.
        if(gameInst.manager != null) {
            gameInst.manager.clear();
            gameInst.manager.dispose();
        }
        // After the screen's own dispose runs, a garbage collection is requested.
        dispose();
        System.gc();
    }

    @Override
    public void finalActions(){
        // fin makes the finish run only once per build; initActors resets it.
        if (fin==false) {
            mainStage.addActor(nextButton);
            mainStage.addActor(getMoreGamesButton);
            fin = true;
            finalObjects = new Array<FinalObject>();
            TextureAtlas.AtlasRegion region = null;
            // Ten balls, each coloured by nextInt(3), which returns 0, 1 or 2, so every pass sets
            // region to one of the three; for example, draws of 2 and then 0 give a green ball and
            // then a red one.
            for (int f = 0; f < 10; f++) {
                type = rand.nextInt(3);
                switch (type) {
                    case 0:
                        region = spriteSheet.findRegion("ball_red");
                        break;
                    case 1:
                        region = spriteSheet.findRegion("ball_blue");
                        break;
                    case 2:
                        region = spriteSheet.findRegion("ball_green");
                        break;
                }
                finalObjects.add(new FinalObject(region));
                finalObjects.get(f).addListener(new MyActorListener());
                mainStage.addActor(finalObjects.get(f));
            }

            // Counted once per build because of the fin guard; initActors compares this count with
            // 3 before offering the rate dialog.
            MyGame.setLevelsComplete(MyGame.getLevelsComplete()+1);
            sheep.setState(2);
        }
    }

    @Override
    public Boolean getInits(){
        // False from the start of initActors until its last steps, true afterwards.
        return inits;
    }
}
