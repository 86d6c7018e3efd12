/*
 * Builds and tears down the fourth find-the-object level. It is an underwater scene on a 1920x1080
 * stage with fourteen objects to find, seaweed laid over some of them, a bottom icon panel,
 * navigation buttons and, when the game is not unlocked, a purchase dialog. initActors loads
 * atlases through a fresh AssetManager stored on the game instance, starts looping music, adds
 * actors back to front, then switches the game to this level and sets inits. removeActors disposes
 * actors, atlases, the last clip and the manager and nulls the atlas fields, so the next
 * initActors loads them again. finalActions does its work once per entry, adding the end buttons
 * and ten extra actors and raising the completed-level count.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.belvania.game.PurchaseDialogPack.PDTitle;
import com.belvania.game.TestElements.MoreGamesButton;
import com.belvania.game.fishes.AnimationFish;

/**
 * Uses the flags, atlases, stage and object list inherited from Levels; all actors are built in
 * initActors, not in the constructor.
 */
public class Level4Screen extends Levels {
	private static final Logger log = new Logger("IOS",Logger.DEBUG);

	/**
	 * Each actor field is rebuilt on every initActors call; wave and dno are the two background
	 * layers.
	 */
	private StaticObject wave;
	private StaticObject dno;
	private AnimationFish dolphin;
	private AnimationFish seaHorse;
	private AnimationFish shark;
	private AnimationFish kalmar;
	private AnimationFish ezhFish;
	private Switcher seaStar;
	private Switcher lightFish;
	private AnimationFish kloun;
	private AnimationFish meduza;
	/**
	 * initActors stores an AnimationFish here, so that type extends ToFindObject.
	 */
	private ToFindObject osminog;
	private ToFindObject murena;
	private ToFindObject igla;
	private ToFindObject jakor;
	private ToFindObject scat;
	private ToFindObject seaweed1;
	private ToFindObject seaweed2;
	private ToFindObject seaweed3;
	private ToFindObject seaweed4;
	private ToFindObject seaweed5;
	private ToFindObject seaweed6;
	private ToFindObject seaweed7;
	private ToFindObject seaweed8;
	private ToFindObject seaweed9;
	private ToFindObject seaweed10;

	/**
	 * Each TransActor wraps one of the objects named in its field and is placed above all objects
	 * on the stage.
	 */
	private TransActor transJakor;
	private TransActor transHorse;
	private TransActor transEzh;
	private TransActor transKloun;
	private TransActor transIgla;
	private TransActor transMurena;

	private Sound stapSound;

	/**
	 * Only keeps the batch and game; nothing is loaded until initActors runs.
	 */
	public Level4Screen(SpriteBatch sbatch, MyGame game){
		batch = sbatch;
		gameInst = game;
	}

	/**
	 * Can run again after removeActors, so it resets its flags and list and recreates the stage,
	 * manager and atlases it needs; the order of addActor calls sets the draw order, later actors
	 * covering earlier ones.
	 */
	@Override
	public void initActors(SpriteBatch sbatch) {

		// inits stays false until the very end, and fin is reset so finalActions can run again on
		// this entry.
		inits = false;
		fin=false;
		five=false;
		nine=false;
		// Cleared so that a repeat entry does not append a second set of the fourteen objects.
		objects.clear();
		// Every Vector2 position below is in this 1920x1080 virtual space, which FitViewport
		// scales to the screen with bars as needed.
		mainStage = new Stage(new FitViewport(1920, 1080), sbatch);

		// LANG is a path prefix ending in a slash, so each clip is read from a per-language
		// folder.
		snd5 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/"+GameConst.LANG+"Ti_umnica.mp3"));
		snd9 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/"+GameConst.LANG+"Perfect_sound.mp3"));
		sndAll = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "TiMolodec_sound.mp3"));
		MyGame.setSoundFindAll(Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "findAll.mp3")));
		// No such clip is loaded for "eng/", so whoHid is null in that language and any code
		// playing it must allow for that.
		if (!GameConst.LANG.equals("eng/"))
			whoHid = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Kto_spratalsa_sound.mp3"));
		else whoHid = null;
		finish = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/"+GameConst.LANG+"finish1.mp3"));

		// A new manager is made on every entry and kept on the game instance so removeActors can
		// clear and dispose it.
		AssetManager manager = gameInst.manager = new AssetManager();
		// Each atlas is loaded only when its field is null; removeActors nulls them all, so after
		// a teardown they are loaded again. finishLoading blocks until the file is in, which lets
		// get return at once.
		if(spriteSheet == null) {
			manager.load("data/level_4/level4_objects" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
			manager.finishLoading();
			spriteSheet = manager.get("data/level_4/level4_objects" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
		}
		if(buttons == null) {
			manager.load("data/buttons"+GameConst.getPostfix()+".txt", TextureAtlas.class);
			manager.finishLoading();
			buttons = manager.get("data/buttons"+GameConst.getPostfix()+".txt", TextureAtlas.class);
			new TextureAtlas("data/buttons.txt").dispose();
		}
		if(spriteSheet1 == null) {
			manager.load("data/level_4/level4_icons" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
			manager.finishLoading();
			spriteSheet1 = manager.get("data/level_4/level4_icons" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
		}
		if(spriteSheet2 == null) {
			manager.load("data/level_4/level4_frames" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
			manager.finishLoading();
			spriteSheet2 = manager.get("data/level_4/level4_frames" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
		}
		// Created directly rather than through the manager, so clearing the manager does not
		// release it; removeActors disposes it on its own.
		if(backgrSheet == null)
			backgrSheet = new TextureAtlas("data/level_4/level4_background"+GameConst.getPostfix()+".txt");

		// The music went with the manager that removeActors disposed, so it is fetched from the new
		// one on every entry. It is looped at low volume (0.2) and started before any actor is
		// built.
		backgrMusic = null;
		if(backgrMusic == null) {
			manager.load("data/soundnew/levelchet/background.mp3", Music.class);
			manager.finishLoading();
			backgrMusic = manager.get("data/soundnew/levelchet/background.mp3", Music.class);
		}
		log.info("Уровень 4 Init Actors - 4");
		 backgrMusic.setVolume(0.2f);
         backgrMusic.setLooping(true);
         backgrMusic.play();

		 finalAct= false;
		// Added first, so it is the bottom layer.
		wave = new StaticObject(backgrSheet.findRegion("Fon"),null,new Vector2(0,0),0);
		mainStage.addActor(wave);

		anima = spriteSheet.createSprites("Fish1");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"kloun.mp3"));
		// Added before dno, so the sea floor is drawn over the clownfish. Its two waypoints differ
		// only in y, so it moves up and down, and disableTurn keeps it facing one way.
		kloun = new AnimationFish(this, 7,anima,null,new Vector2(400,400),0,spriteSheet2.findRegion("ramka_fish1"),new Vector2(400,400),stapSound, sound1);
		kloun.addCoordinates(400,400);
		kloun.addCoordinates(400,300);
		kloun.setKoef(5);
		kloun.setPauseLength(25);
		kloun.disableTurn();
		kloun.addListener(new MyActorListener());
		mainStage.addActor(kloun);

		log.info("Уровень 4 Init Actors - 5");

		dno = new StaticObject(backgrSheet.findRegion("Dno"),null,new Vector2(0,0),0);
		mainStage.addActor(dno);
		anima =  spriteSheet.createSprites("Igla");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"igla.mp3"));
		// Added before seaweed4 and seaweed3, which are then drawn over it.
		igla = new ToFindObject(this,11, anima,null,new Vector2(1600,300),1500,spriteSheet2.findRegion("ramka_igla"),new Vector2(1600,300),stapSound, sound1);
		mainStage.addActor(igla);


		anima = backgrSheet.createSprites("4vodorosli");
		// Seaweed uses slot -1 and no frame region, so it is not one of the objects to find. It is
		// added after igla so that it covers it. The same holds for seaweed1/seaweed2 over ezhFish
		// and seaweed7/seaweed5 over murena.
		seaweed4 = new ToFindObject(this,-1,anima,null,new Vector2(1380,200), 0,null,new Vector2(1380,200),stapSound, sound1);
		seaweed4.setKoef(1.5f);
		mainStage.addActor(seaweed4);
		anima = backgrSheet.createSprites("3vodorosly");
		seaweed3 = new ToFindObject(this,-1,anima,null,new Vector2(1350,180), 0,null,new Vector2(1350,180),stapSound, sound1);
		seaweed3.setKoef(1.5f);
		mainStage.addActor(seaweed3);

		anima = spriteSheet.createSprites("Yakor");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"yakor.mp3"));
		jakor = new ToFindObject(this,12,anima,null,new Vector2(1300,250), 0,spriteSheet2.findRegion("ramka_yakor"),new Vector2(1300,250),stapSound, sound1);
		mainStage.addActor(jakor);

		// Two sprite sets: anima is the normal animation and detectAnima is handed over through
		// setPostDetectAnima; the same pairing is used for kalmar and osminog.
		anima = spriteSheet.createSprites("Fish21");
		detectAnima = spriteSheet.createSprites("Fish2");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"ezh.mp3"));
		// Five waypoints from (1700,500) to (1300,400), zig-zagging in y as x falls by 100 each
		// step.
		ezhFish = new AnimationFish(this,4,anima,null,new Vector2(1700,500),0,spriteSheet2.findRegion("ramka_ezh"),new Vector2(1700,500),stapSound, sound1);
		ezhFish.addCoordinates(1700,500);
		ezhFish.addCoordinates(1600,400);
		ezhFish.addCoordinates(1500,600);
		ezhFish.addCoordinates(1400,500);
		ezhFish.addCoordinates(1300,400);
		ezhFish.setKoef(5);
		ezhFish.setPostDetectAnima(detectAnima, true);
		ezhFish.addListener(new MyActorListener());
		mainStage.addActor(ezhFish);

		anima = backgrSheet.createSprites("2vodorosly");
		// Like all seaweed, these take whatever clip sound1 holds at that moment, here the one
		// loaded for ezhFish.
		seaweed1 = new ToFindObject(this,-1,anima,null,new Vector2(1330,100), 0,null,new Vector2(1330,100),stapSound, sound1);
		seaweed1.setKoef(1.5f);
		mainStage.addActor(seaweed1);
		anima = backgrSheet.createSprites("1vorosly");
		seaweed2 = new ToFindObject(this,-1,anima,null,new Vector2(1390,180), 0,null,new Vector2(1390,180),stapSound, sound1);
		seaweed2.setKoef(1.5f);
		mainStage.addActor(seaweed2);
		anima = spriteSheet.createSprites("Dolphin");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"dolphin.mp3"));
		// Starts at x 2500, beyond the 1920-wide view, and moves between there and 1600, so it
		// swims in from the right edge.
		dolphin = new AnimationFish(this,0,anima,null,new Vector2(2500,720),1000,spriteSheet2.findRegion("ramka_delphin"),new Vector2(2500,720),stapSound, sound1);
		dolphin.addCoordinates(2500,720);
		dolphin.addCoordinates(1600,720);
		dolphin.setVelocity(5);
		dolphin.setPauseLength(150);
		dolphin.addListener(new MyActorListener());
		mainStage.addActor(dolphin);

		anima = spriteSheet.createSprites("Seahorse");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"seahorse.mp3"));
		// Three waypoints near the left edge, the path running through x 50, 150 and 250.
		seaHorse = new AnimationFish(this,1,anima,null,new Vector2(50,400),1000,spriteSheet2.findRegion("ramka_konek"),new Vector2(50,400), stapSound, sound1);
		seaHorse.addCoordinates(50,400);
		seaHorse.addCoordinates(150,500);
		seaHorse.addCoordinates(250,350);
		seaHorse.setKoef(5);
		seaHorse.addListener(new MyActorListener());
		mainStage.addActor(seaHorse);

		anima = backgrSheet.createSprites("6Vodorosli");
		seaweed6 = new ToFindObject(this,-1,anima,null,new Vector2(70,100), 0,null,new Vector2(70,100),stapSound, sound1);
		seaweed6.setKoef(1.5f);
		mainStage.addActor(seaweed6);
		anima = spriteSheet.createSprites("murena");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"murena.mp3"));
		// Placed between seaweed6, drawn behind it, and seaweed7 and seaweed5, drawn in front of
		// it.
		murena = new ToFindObject(this,10,anima,null,new Vector2(120,200), 2500,spriteSheet2.findRegion("ramka_murena"),new Vector2(120,200),stapSound, sound1);
		mainStage.addActor(murena);

		anima = backgrSheet.createSprites("6Vodorosli");
		seaweed7 = new ToFindObject(this,-1,anima,null,new Vector2(210,60), 0,null,new Vector2(210,60),stapSound, sound1);
		seaweed7.setKoef(1.5f);
		mainStage.addActor(seaweed7);
		anima = backgrSheet.createSprites("5Vodorosli");
		seaweed5 = new ToFindObject(this,-1,anima,null,new Vector2(30,100), 0,null,new Vector2(30,100),stapSound, sound1);
		seaweed5.setKoef(1.5f);
		mainStage.addActor(seaweed5);

		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"seastar.mp3"));
		// A Switcher built from two frames of one region name; the 5 here and lightFish's 6 fill
		// the gap between ezhFish's 4 and kloun's 7 in the numbers the other objects receive, and
		// setIsToFind marks both as objects to find.
		seaStar = new Switcher(this,spriteSheet.findRegion("SeaStar",1),spriteSheet.findRegion("SeaStar",2),spriteSheet2.findRegion("ramka_star"),new Vector2(850,200),5,sound1);
		seaStar.setIsToFind(true);
		seaStar.setTimeBetw(550);
		seaStar.addListener(new MyActorListener());
		mainStage.addActor(seaStar);

		anima = spriteSheet.createSprites("Shark");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"shark.mp3"));
		// Both waypoints have negative x, and a shark-sized sprite at -150 may only partly show,
		// so it enters from the left edge and retreats off-screen again.
		shark = new AnimationFish(this,2,anima,null,new Vector2(-1800,650),1500,spriteSheet2.findRegion("ramka_shark"),new Vector2(-1800,650),stapSound, sound1);
		shark.addCoordinates(-1800,650);
		shark.addCoordinates(-150,650);
		shark.setPauseLength(180);
		shark.setVelocity(5);
		shark.addListener(new MyActorListener());
		mainStage.addActor(shark);

		anima = spriteSheet.createSprites("Osm");
		detectAnima = spriteSheet.createSprites("Osminog");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"kalmar.mp3"));
		kalmar = new AnimationFish(this,3,anima,null,new Vector2(650,400),0,spriteSheet2.findRegion("ramka_kalmar"),new Vector2(650,400),stapSound, sound1);
		kalmar.addCoordinates(650,400);
		kalmar.addCoordinates(650,300);
		kalmar.disableTurn();
		kalmar.setKoef(5);
		kalmar.setPostDetectAnima(detectAnima, true);
		kalmar.addListener(new MyActorListener());
		mainStage.addActor(kalmar);

		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"lightfish.mp3"));
		// Unlike the other moving objects, it calls enableTurn, and it has four waypoints across
		// the upper middle of the scene.
		lightFish = new Switcher(this,spriteSheet.findRegion("Fish3",4),spriteSheet.findRegion("Fish3",1),spriteSheet2.findRegion("ramka_fish2"),new Vector2(1200,600),6,sound1);
		lightFish.addCoordinates(1200,600);
		lightFish.addCoordinates(1100,700);
		lightFish.addCoordinates(1000,650);
		lightFish.addCoordinates(900, 700);
		lightFish.setIsToFind(true);
		lightFish.enableTurn();
		lightFish.addListener(new MyActorListener());
		mainStage.addActor(lightFish);

		anima = spriteSheet.createSprites("meduza");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"meduza.mp3"));
		// Velocity 2 makes the jellyfish slower than the dolphin and shark at 5.
		meduza = new AnimationFish(this,8,anima,null,new Vector2(700,700),0,spriteSheet2.findRegion("ramka_Meduza"),new Vector2(700,700),stapSound, sound1);
		meduza.addCoordinates(700,700);
		meduza.addCoordinates(750,800);
		meduza.addCoordinates(800,700);
		meduza.setVelocity(2);
		meduza.disableTurn();

		meduza.addListener(new MyActorListener());
		mainStage.addActor(meduza);

		anima = spriteSheet.createSprites("os");
		// These region names differ from kalmar's only in case; findRegion matches names exactly,
		// so they are separate regions.
		detectAnima = spriteSheet.createSprites("osminog");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"osminog.mp3"));
		// No waypoints are added, unlike the other AnimationFish actors here.
		osminog = new AnimationFish(this,9,anima,null,new Vector2(1100,200),1500,spriteSheet2.findRegion("ramka_osminog"),new Vector2(1100,200),stapSound, sound1);
		osminog.setPostDetectAnima(detectAnima, true);
		osminog.addListener(new MyActorListener());
		mainStage.addActor(osminog);

		anima = spriteSheet.createSprites("scat");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelchet/"+GameConst.LANG+"scat.mp3"));
		scat = new ToFindObject(this,13,anima,null,new Vector2(450,150), 0, spriteSheet2.findRegion("ramka_scat"),new Vector2(450,150),stapSound, sound1);
		scat.addListener(new MyActorListener());
		mainStage.addActor(scat);

		// Added after every object, so where a TransActor overlaps the object it wraps, the stage
		// draws it on top and asks it first for touches.
		transJakor = new TransActor(jakor);
		transJakor.addListener(new MyActorListener());
		mainStage.addActor(transJakor);
		transHorse = new TransActor(seaHorse);
		transHorse.addListener(new MyActorListener());
		mainStage.addActor(transHorse);
		transEzh = new TransActor(ezhFish);
		transEzh.addListener(new MyActorListener());
		mainStage.addActor(transEzh);
		transKloun = new TransActor(kloun);
		transKloun.addListener(new MyActorListener());
		mainStage.addActor(transKloun);
		transMurena = new TransActor(murena);
		transMurena.addListener(new MyActorListener());
		mainStage.addActor(transMurena);
		transIgla = new TransActor(igla);
		transIgla.addListener(new MyActorListener());
		mainStage.addActor(transIgla);




		// Added after the objects, so the panel covers anything that moves under it.
		bottomPanel = new BottomPanel(this, backgrSheet.findRegion("Panel"), null, 7);
		mainStage.addActor(bottomPanel);
		// Fourteen icons, one for each entry added to objects below and in the same order as the
		// numbers 0 to 13 those objects receive.
		bottomPanel.addIcon(spriteSheet1.findRegion("Delfin", 1), spriteSheet1.findRegion("Delfin", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Horse", 1), spriteSheet1.findRegion("Horse", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("shark", 1), spriteSheet1.findRegion("shark", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Kalmar", 1), spriteSheet1.findRegion("Kalmar", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Ezh", 1), spriteSheet1.findRegion("Ezh", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("star", 1), spriteSheet1.findRegion("star", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Fish3", 1), spriteSheet1.findRegion("Fish3", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Fish1", 1), spriteSheet1.findRegion("Fish1", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Meduza", 1), spriteSheet1.findRegion("Meduza", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("osminog", 1), spriteSheet1.findRegion("osminog", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Murena", 1), spriteSheet1.findRegion("Murena", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Fish2", 1), spriteSheet1.findRegion("Fish2", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("Yakor", 1), spriteSheet1.findRegion("Yakor", 2));
		bottomPanel.addIcon(spriteSheet1.findRegion("skat", 1), spriteSheet1.findRegion("skat", 2));

		// Fourteen entries, listed in the order of the numbers 0 to 13 passed to their
		// constructors.
		objects.add(dolphin);
		objects.add(seaHorse);
		objects.add(shark);
		objects.add(kalmar);
		objects.add(ezhFish);
		objects.add(seaStar);
		objects.add(lightFish);
		objects.add(kloun);
		objects.add(meduza);
		objects.add(osminog);
		objects.add(murena);
		objects.add(igla);
		objects.add(jakor);
		objects.add(scat);



		// Built after the objects and panel so that it and the frame lie above them.
		frameZone = new FrameZoneActor(this);
		frameZone.addListener(new MyActorListener());
		mainStage.addActor(frameZone);

		frame = new Frame(null,frameZone,"groza");
		mainStage.addActor(frame);

		// nextButton and getMoreGamesButton are built now but not added; finalActions adds them to
		// the stage.
		Array<Sprite> ar = new Array<Sprite>();
		ar.clear();
		ar.add(buttons.createSprites("strelka_right").get(1));
		nextButton = new MenuButton(buttons.findRegion("strelka_right",2),ar,null,5,4,new Vector2(1650,920),gameInst,sbatch);
		nextButton.setAvailable(true);
		nextButton.addListener(new MyActorListener());
		getMoreGamesButton = new MoreGamesButton(this,mainStage,buttons.findRegion("1") ,new Vector2(700, 810));
		getMoreGamesButton.addListener(new MyActorListener());

		Array<Sprite> ar1  = new Array<Sprite>();
		ar1.add(buttons.createSprite("strelka_left",2));
		// Unlike nextButton, the back button is added straight away, so it is usable during play.
		mainMenuButton = new MenuButton(buttons.findRegion("strelka_left",2),ar1,null,0,4,new Vector2(50,920),gameInst,sbatch);
		mainMenuButton.setAvailable(true);
		mainMenuButton.addListener(new MyActorListener());



		mainStage.addActor(mainMenuButton);

		sheep = new Sheep(this);
		mainStage.addActor(sheep);

		gameInst.newPurchAtlas = gameInst.getAtlas("");
		// The dialog and its buttons are built only when getAvailable() is false and
		// getSessionNum() is 0; otherwise sheep just gets state 4.
		if(getAvailable() || MyGame.getSessionNum()>0) sheep.setState(4);
		else{
			purchaseDialog =new CustomDialog(sheep.getSheepAtlas().findRegion("window"),grozaTexture);
			mainStage.addActor(purchaseDialog);

			yesButton = new MenuButton(sheep.getSheepAtlas().findRegion("ddButton")
					,sheep.getSheepAtlas().createSprites("ddButton")
					,sheep.getSheepAtlas().findRegion("ddButton")
					,4,4,new Vector2(740,230),gameInst,sbatch);
			// The yes button is made unavailable and keyed to the all-levels product, with this
			// level attached, while the no button stays available.
			yesButton.setAvailable(false);
			yesButton.setSize(170,85);
			yesButton.addListener(new MyActorListener());
			yesButton.setKey(MyGame.PRODUCT_ID_ALL_LEVELS);
			yesButton.setLevel(this);
			mainStage.addActor(yesButton);

			noButton = new MenuButton(sheep.getSheepAtlas().findRegion("ddButton")
					,sheep.getSheepAtlas().createSprites("ddButton")
					,sheep.getSheepAtlas().findRegion("ddButton")
					,0,4,new Vector2(1005,230),gameInst,sbatch);
			noButton.setAvailable(true);
			noButton.setSize(170,85);
			noButton.addListener(new MyActorListener());
			mainStage.addActor(noButton);

			// Each button label is placed 30 right and 70 up from its button's origin, and the
			// title sits at (730,690).
			purchaseDialogTitle = new PDTitle(
					MyGame.getMidFont(),
					new Vector2(730,690),
					new Vector2(yesButton.getX()+30, yesButton.getY()+70),
					new Vector2(noButton.getX()+30, noButton.getY()+70)
			);
			mainStage.addActor(purchaseDialogTitle);

		}

		// Offered only when exactly three levels are complete.
		if(MyGame.getLevelsComplete() == 3) addRateDialog(mainStage,sheep,4);
		// yesButton is assigned in this method only in the purchase branch; otherwise it passes
		// whatever the inherited field holds.
		addTestDialog(this,yesButton);
		addTestDialogForMoreGames(this,null);

		// Back presses are routed to this screen from here on.
		MyGame.backPressedNotifier.setListener(this);

		// inits is set only after this call, so anything setScreen triggers still sees getInits()
		// return false.
		gameInst.setScreen(gameInst.getLevel(4));

		inits = true;	
	}



	/**
	 * Releases what initActors created; each atlas field is nulled so the null checks in
	 * initActors load it again on the next entry.
	 */
	@Override
	public void removeActors() {
		if(mainStage != null){
			// The stage is cleared before it is disposed. It is then nulled so that code testing
			// mainStage sees the level as torn down. Its actors release their own clips, tracks and
			// textures first.
			for (Actor actor : mainStage.getActors()) if (actor instanceof Disposable) ((Disposable) actor).dispose();
			mainStage.clear();
			mainStage.dispose();
			mainStage = null;
			// The music is stopped only when a stage existed.
			if (backgrMusic != null) backgrMusic.stop();
		}
		if(spriteSheet != null){
			spriteSheet.dispose();
			spriteSheet = null;
		}
		if(spriteSheet1!=null){
			spriteSheet1.dispose();
			spriteSheet1 = null;
		}
		if(spriteSheet2!=null){
			spriteSheet2.dispose();
			spriteSheet2 = null;
		}
		if(buttons != null){
			buttons.dispose();
			buttons = null;
		}
		if(backgrSheet != null){
			backgrSheet.dispose();
			backgrSheet = null;
		}
		if(finalMenuSheet != null){
			finalMenuSheet.dispose();
			finalMenuSheet = null;
		}
		// sound1 holds only the last clip initActors created, the one for scat.
		if (sound1!=null){
			sound1.dispose();
			sound1 = null;
		}
		// The manager is cleared and disposed but the field is kept; initActors replaces it with a
		// new manager.
		if (gameInst.manager!=null){
			gameInst.manager.clear();
			gameInst.manager.dispose();
		}
		// System.gc only asks the JVM to collect, it does not force it.
		dispose();
		System.gc();

  
	}

	/**
	 * Guarded by fin, so its body runs at most once per entry; initActors resets fin to false.
	 */
	@Override
	public void finalActions() {
		if(fin==false){
			mainStage.addActor(nextButton);
			mainStage.addActor(getMoreGamesButton);
			fin = true;	
			finalObjects = new Array<FinalObject>();
			TextureAtlas.AtlasRegion region = null;
			// Ten actors are added; rand.nextInt(3) gives 0, 1 or 2, and since 0 and 1 both pick
			// frame 4 of Fish2, about two in three use frame 4 and one in three frame 3.
			for(int i=0;i<10;i++){
				type = rand.nextInt(3);
				switch(type){
					case 0:
						region = spriteSheet.findRegion("Fish2", 4);  break;
					case 1:
						region = spriteSheet.findRegion("Fish2", 4); break;
					case 2:
						region = spriteSheet.findRegion("Fish2", 3); break;
				}
				finalObjects.add(new FinalObject(region)); 
				finalObjects.get(i).addListener(new MyActorListener());
				mainStage.addActor(finalObjects.get(i));
			}
			// Уровень пройден!!!
			MyGame.setLevelsComplete(MyGame.getLevelsComplete()+1);
			sheep.setState(2);
		}

	}

	/**
	 * Reports the flag initActors sets as its last step.
	 */
	@Override
	public Boolean getInits() {
		return inits;
	}
}
