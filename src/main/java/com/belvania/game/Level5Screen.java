/*
 * Builds and tears down one hidden-object scene on a 1920x1080 stage. initActors loads the sounds
 * and atlases, then stacks the background, the twelve objects to find, the scenery that hides
 * them, the icon panel, the touch overlays, the buttons and, for some players, a purchase dialog,
 * and sets inits to true only at the very end. finalActions uses the stage, atlas and buttons that
 * initActors created, so it must run after it and before removeActors. removeActors releases
 * everything and sets the atlas fields to null, so the next initActors loads them again.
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
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.belvania.game.PurchaseDialogPack.PDTitle;
import com.belvania.game.TestElements.MoreGamesButton;
import com.belvania.game.fishes.AnimationFish;

public class Level5Screen extends Levels {

	/**
	 * The StaticObject fields are scenery that holds no sound. Some are added just after an object
	 * to find so that they are drawn over it.
	 */
	private StaticObject background;
	private ToFindObject sheepActor;
	/**
	 * Each TransActor wraps one object to find. That object has no listener of its own; the
	 * wrapper carries it instead.
	 */
	private TransActor rabbitTrans;
	private ToFindObject rabbit;
	private TransActor pigTrans;
	private ToFindObject pig;
	private StaticObject house;
	private AnimationFish cow;
	private ToFindObject hive;
	private TransActor sheepTrans;
	private ToFindObject dove;
	private ToFindObject beaver;
	private TransActor beaverTrans;
	private ToFindObject diatel;
	private StaticObject rabbitBush1;
	private StaticObject rabbitBush2;
	private StaticObject flowers;
	private AnimationFish rooster;
	private ToFindObject bump;
	private AnimationFish bird;
	private ToFindObject pumpkin;
	private StaticObject zabor1;
	private StaticObject zabor2;
	/**
	 * Scratch slot that is reassigned for each object. Each clip loaded into it is handed to one
	 * constructor or addAnimSound call before the next load replaces it.
	 */
	private Sound stapSound;
	/**
	 * Assigned only when the purchase dialog is built.
	 */
	private PDTitle purchaseDialogTitle;
	
	/**
	 * Only stores the batch and the game. No actor or asset exists until initActors runs.
	 */
	public Level5Screen(SpriteBatch batch, MyGame game) {
		this.batch = batch;
		gameInst = game;
	}

	/**
	 * Sets the flags back first, so the fin guard in finalActions and getInits both start fresh on
	 * each entry.
	 */
	@Override
	public void initActors(SpriteBatch batch) {
		inits = false;
		fin = false;
		five = false;
		nine = false;
		objects.clear();
		// FitViewport keeps the 1920x1080 world at its aspect ratio. For example, a 1280x800
		// window scales it by 2/3 to 1280x720 and leaves 40-pixel bars above and below. All
		// positions below are in world units with y pointing up.
		mainStage = new Stage(new FitViewport(1920, 1080), batch);

		// Voice clips come from a language folder whose prefix is GameConst.LANG. With "eng/" this
		// path becomes data/soundnew/eng/Ti_umnica.mp3.
		snd5 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Ti_umnica.mp3"));
		snd9 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Perfect_sound.mp3"));
		sndAll = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "TiMolodec_sound.mp3"));
		MyGame.setSoundFindAll(Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "findAll.mp3")));
		
		// No clip is loaded for the "eng/" prefix, so whoHid is null in that case.
		if (!GameConst.LANG.equals("eng/"))
			whoHid = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Kto_spratalsa_sound.mp3"));
		else
			whoHid = null;

		finish = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "finish1.mp3"));

		// A new manager is made on each entry because removeActors disposes the previous one. Each
		// finishLoading blocks until its queued file is loaded, so the get that follows always
		// finds it.
		gameInst.manager = new AssetManager();
		// Atlases load only when their field is null. removeActors sets them to null, so they
		// reload after each teardown.
		if (spriteSheet == null) {
			gameInst.manager.load("data/level_five/level5_objects" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
			gameInst.manager.finishLoading();
			spriteSheet = gameInst.manager.get("data/level_five/level5_objects" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
		}
		if (buttons == null) {
			gameInst.manager.load("data/buttons" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
			gameInst.manager.finishLoading();
			buttons = gameInst.manager.get("data/buttons" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
		}
		if (spriteSheet1 == null) {
			gameInst.manager.load("data/level_five/level5_icons" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
			gameInst.manager.finishLoading();
			spriteSheet1 = gameInst.manager.get("data/level_five/level5_icons" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
		}
		if (spriteSheet2 == null) {
			gameInst.manager.load("data/level_five/level5_frames" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
			gameInst.manager.finishLoading();
			spriteSheet2 = gameInst.manager.get("data/level_five/level5_frames" + GameConst.getPostfix() + ".txt", TextureAtlas.class);
		}
		if (backgrSheet == null) {
			// This atlas is built directly rather than through the manager, so clearing the
			// manager does not release it; removeActors disposes it by itself.
			backgrSheet = new TextureAtlas("data/level_five/level5_background" + GameConst.getPostfix() + ".txt");
		}
		// The music went with the manager that removeActors disposed, so it is fetched from the
		// new one on every entry.
		backgrMusic = null;
		if (backgrMusic == null) {
			gameInst.manager.load("data/soundnew/levelpyat/fon.mp3", Music.class);
			gameInst.manager.finishLoading();
			backgrMusic = gameInst.manager.get("data/soundnew/levelpyat/fon.mp3", Music.class);
		}

		// The track loops at one fifth of full volume for as long as the level is shown.
		backgrMusic.setVolume(0.2f);
		backgrMusic.setLooping(true);
		backgrMusic.play();
		
		finalAct = false;

		// The stage draws its actors in the order they are added, so the order of the addActor
		// calls below sets the layering: the house covers the dove, the two bushes cover the
		// rabbit, the flowers cover the beaver and the second fence piece covers the pig.
		background = new StaticObject(backgrSheet.findRegion("fon"), null, new Vector2(0, 0), 0);
		mainStage.addActor(background);

		anima = spriteSheet.createSprites("ship");
		stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/zvuk/sheep_zvuk.mp3"));
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "sheep.mp3"));
		// The second argument (0 for this object, up to 11) matches the object's place in the
		// objects list and in the order of the addIcon calls. Keep all three in step when adding
		// or removing an object.
		sheepActor = new ToFindObject(this, 0, anima, null, new Vector2(1047, 444), 1000,
				spriteSheet2.findRegion("ramka_sheep"), new Vector2(1047, 444), stapSound, sound1);
		mainStage.addActor(sheepActor);

		anima = spriteSheet.createSprites("golub");
		stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/zvuk/golub_zvuk.mp3"));
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "golub.mp3"));
		dove = new ToFindObject(this, 2, anima, null, new Vector2(606, 295), 2300,
				spriteSheet2.findRegion("ramka_dove"), new Vector2(606, 295), stapSound, sound1);
		dove.addListener(new MyActorListener());
		dove.setKoef(2);
		mainStage.addActor(dove);

		house = new StaticObject(backgrSheet.findRegion("house"), null, new Vector2(1080, 420), 0);
		mainStage.addActor(house);

		anima = spriteSheet.createSprites("caw");
		detectAnima = spriteSheet.createSprites("muuuu");
		stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/zvuk/cow_zvuk.mp3"));
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "cow.mp3"));
		// Cow and rooster play the detect animation through setPostDetectAnima. Cow, rooster and
		// bird are AnimationFish rather than ToFindObject.
		cow = new AnimationFish(this, 1, anima, null, new Vector2(390, 446), 0, spriteSheet2.findRegion("ramka_cow"),
				new Vector2(390, 446), stapSound, sound1);
		cow.setPostDetectAnima(detectAnima, false);
		cow.addListener(new MyActorListener());
		mainStage.addActor(cow);

		anima = spriteSheet.createSprites("rabbit");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "rabbit.mp3"));
		rabbit = new ToFindObject(this, 3, anima, null, new Vector2(325, 233), 1500,
				spriteSheet2.findRegion("ramka_rabbit"), new Vector2(365, 343), null, sound1);
		rabbit.setKoef(1.7f);
		mainStage.addActor(rabbit);

		rabbitBush1 = new StaticObject(backgrSheet.findRegion("kust", 2), null, new Vector2(133, 155), 0);
		mainStage.addActor(rabbitBush1);

		rabbitBush2 = new StaticObject(backgrSheet.findRegion("kust", 1), null, new Vector2(330, 150), 0);
		mainStage.addActor(rabbitBush2);
		
		anima = spriteSheet.createSprites("bober");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "beaver.mp3"));
		beaver = new ToFindObject(this, 4, anima, null, new Vector2(1126, 311), 4000,
				spriteSheet2.findRegion("ramka_beaver"), new Vector2(1126, 320), null, sound1);
		// Gives the beaver a second position, 29 units above its starting y of 311.
		beaver.setPostDetectPosition(1126, 340);
		stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/zvuk/beaver_zvuk.mp3"));
		beaver.addAnimSound(stapSound);
		beaver.setSoundAfterFound(true);
		mainStage.addActor(beaver);

		flowers = new StaticObject(backgrSheet.findRegion("flower"), null, new Vector2(915, 55), 0);
		mainStage.addActor(flowers);
		
		// anima receives the same frame list four more times, so a region with 3 frames gives 15
		// entries. addAll copies references, so the same Sprite instances repeat.
		anima = spriteSheet.createSprites("datel");
		detectAnima = spriteSheet.createSprites("datel");
		anima.addAll(detectAnima);
		anima.addAll(detectAnima);
		anima.addAll(detectAnima);
		anima.addAll(detectAnima);
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "datel.mp3"));
		diatel = new ToFindObject(this, 5, anima, null, new Vector2(279, 758), 2500,
				spriteSheet2.findRegion("ramka_woodpecker"), new Vector2(279, 758), null, sound1);
		stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/zvuk/datel_zvuk.mp3"));
		diatel.addAnimSound(stapSound);
		diatel.setKoef(0.3f);
		diatel.setSoundAfterFound(true);
		diatel.addListener(new MyActorListener());
		mainStage.addActor(diatel);

		zabor1 = new StaticObject(backgrSheet.findRegion("zabor", 1), null, new Vector2(1365, 382), 0);
		mainStage.addActor(zabor1);
		
		anima = spriteSheet.createSprites("pumpkin");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "pumpkin.mp3"));
		pumpkin = new ToFindObject(this, 9, anima, null, new Vector2(768, 287), 0,
				spriteSheet2.findRegion("ramka_pumpkin"), new Vector2(768, 287), null, sound1);
		pumpkin.addListener(new MyActorListener());
		mainStage.addActor(pumpkin);

		anima = spriteSheet.createSprites("pig");
		stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/zvuk/pig_zvuk.mp3"));
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "pig.mp3"));
		pig = new ToFindObject(this, 10, anima, null, new Vector2(1386, 297), 2100,
				spriteSheet2.findRegion("ramka_pig"), new Vector2(1386, 297), stapSound, sound1);
		mainStage.addActor(pig);

		zabor2 = new StaticObject(backgrSheet.findRegion("zabor", 2), null, new Vector2(1253, 180), 0);
		mainStage.addActor(zabor2);

		Array<Sprite> sf = new Array<Sprite>();

		// The rooster gets three sprite sets: the base frames here, the set passed to setPDanima
		// and the detect frames.
		anima = spriteSheet.createSprites("cococo");
		stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/zvuk/rooster_zvuk.mp3"));
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "rooster.mp3"));
		rooster = new AnimationFish(this, 7, anima, null, new Vector2(1450, 440), 1500,
				spriteSheet2.findRegion("ramka_cck"), new Vector2(1450, 440), stapSound, sound1);
		sf = spriteSheet.createSprites("co");
		rooster.setPDanima(sf);
		detectAnima = spriteSheet.createSprites("coco");
		rooster.setPostDetectAnima(detectAnima, false);
		// The first pair repeats the constructor position; the second moves x to 1345 at the same
		// height.
		rooster.addCoords(1450, 440);
		rooster.addCoords(1345, 440);
		rooster.setKoef(10);
		rooster.setMovingTimeInterval(150);
		rooster.addListener(new MyActorListener());
		mainStage.addActor(rooster);

		anima = spriteSheet.createSprites("shishka");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "cone.mp3"));
		bump = new ToFindObject(this, 6, anima, null, new Vector2(160, 690), 0,
				spriteSheet2.findRegion("ramka_bump"), new Vector2(160, 690), null, sound1);
		bump.addListener(new MyActorListener());
		mainStage.addActor(bump);

		anima = spriteSheet.createSprites("uley_anim");
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "pchela.mp3"));
		hive = new ToFindObject(this, 11, anima, null, new Vector2(1245, 622), 0,
				spriteSheet2.findRegion("ramka_bee"), new Vector2(1245, 622), null, sound1);
		hive.addListener(new MyActorListener());
		mainStage.addActor(hive);
		
		anima = spriteSheet.createSprites("bird");
		stapSound = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/zvuk/bird_zvuk.mp3"));
		sound1 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/levelpyat/" + GameConst.LANG + "bird.mp3"));
		bird = new AnimationFish(this, 8, anima, null, new Vector2(1800, 1000), 0, spriteSheet2.findRegion("ramka_bird"),
				new Vector2(1800, 1000), stapSound, sound1);
		// Six pairs. The first equals the starting point (1800, 1000), and x falls to 100 across
		// the top of the world.
		bird.addCoordinates(1800, 1000);
		bird.addCoordinates(1500, 850);
		bird.addCoordinates(1200, 925);
		bird.addCoordinates(800, 1000);
		bird.addCoordinates(400, 970);
		bird.addCoordinates(100, 850);
		bird.setKoef(1.3f);
		bird.setMovingTimeInterval(20);
		bird.addListener(new MyActorListener());
		mainStage.addActor(bird);

		bottomPanel = new BottomPanel(this, spriteSheet1.findRegion("panel"), null, 0);
		bottomPanel.setIndents(30, 30);
		mainStage.addActor(bottomPanel);

		// Icons are added in the same order as the objects' index arguments, from 0 (the sheep) to
		// 11 (the hive).
		bottomPanel.addIcon(spriteSheet1.findRegion("ship1"), spriteSheet1.findRegion("ship2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("cow1"), spriteSheet1.findRegion("cow2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("golub1"), spriteSheet1.findRegion("golub2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("rabbit1"), spriteSheet1.findRegion("rabbit2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("bober1"), spriteSheet1.findRegion("bober2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("datel1"), spriteSheet1.findRegion("datel2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("shishka1"), spriteSheet1.findRegion("shishka2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("coco1"), spriteSheet1.findRegion("coco2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("bird1"), spriteSheet1.findRegion("bird2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("tikva1"), spriteSheet1.findRegion("tikva2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("pig1"), spriteSheet1.findRegion("pig2"));
		bottomPanel.addIcon(spriteSheet1.findRegion("uley1"), spriteSheet1.findRegion("uley2"));

		// These are added after every object and bush. Stage hit-testing checks children from last
		// to first, so the overlays get touches before the actors beneath them.
		sheepTrans = new TransActor(sheepActor);
		sheepTrans.addListener(new MyActorListener());
		mainStage.addActor(sheepTrans);

		rabbitTrans = new TransActor(rabbit);
		rabbitTrans.addListener(new MyActorListener());
		mainStage.addActor(rabbitTrans);
		
		beaverTrans = new TransActor(beaver);
		beaverTrans.addListener(new MyActorListener());
		mainStage.addActor(beaverTrans);
		
		pigTrans = new TransActor(pig);
		pigTrans.addListener(new MyActorListener());
		mainStage.addActor(pigTrans);

		objects.add(sheepActor);
		objects.add(cow);
		objects.add(dove);
		objects.add(rabbit);
		objects.add(beaver);
		objects.add(diatel);
		objects.add(bump);
		objects.add(rooster);
		objects.add(bird);
		objects.add(pumpkin);
		objects.add(pig);
		objects.add(hive);

		// Added after the overlays, so it is drawn and hit-tested above them.
		frameZone = new FrameZoneActor(this);
		frameZone.addListener(new MyActorListener());
		mainStage.addActor(frameZone);

		frame = new Frame(null, frameZone, "groza");
		mainStage.addActor(frame);
		
		Array<Sprite> sprts = new Array<Sprite>();
		sprts.clear();
		// Element 1 of the ordered sprite list is the second indexed frame of strelka_right.
		sprts.add(buttons.createSprites("strelka_right").get(1));
		
		// The next and more-games buttons are built here but not added to the stage; finalActions
		// adds them when the level ends.
		nextButton = new MenuButton(buttons.findRegion("strelka_right", 2), sprts, null, 1, 5,
				new Vector2(1650, 920), gameInst, batch);
		nextButton.setAvailable(true);
		nextButton.addListener(new MyActorListener());

		getMoreGamesButton = new MoreGamesButton(this, mainStage, buttons.findRegion("1"), new Vector2(700, 810));
		getMoreGamesButton.addListener(new MyActorListener());
		
		Array<Sprite> sprts1 = new Array<Sprite>();
		sprts1.add(buttons.createSprite("strelka_left", 2));

		mainMenuButton = new MenuButton(buttons.findRegion("strelka_left", 2), sprts1, null, 0, 5,
				new Vector2(50, 920), gameInst, batch);
		mainMenuButton.setAvailable(true);
		mainMenuButton.addListener(new MyActorListener());
		mainStage.addActor(mainMenuButton);

		sheep = new Sheep(this);
		mainStage.addActor(sheep);

		gameInst.newPurchAtlas = gameInst.getAtlas("");
		
		// The dialog is skipped when getAvailable() is true or the session count is above zero;
		// the sheep is then put in state 4. In every other case the sheep's state is left as it is
		// and the dialog is built.
		if (getAvailable() || MyGame.getSessionNum() > 0) {
			sheep.setState(4);
		} else {
			purchaseDialog = new CustomDialog(sheep.getSheepAtlas().findRegion("window"), grozaTexture);
			mainStage.addActor(purchaseDialog);
		
			yesButton = new MenuButton(sheep.getSheepAtlas().findRegion("ddButton"), sheep.getSheepAtlas().createSprites("ddButton"),
					sheep.getSheepAtlas().findRegion("ddButton"), 5, 5, new Vector2(740, 230), gameInst, batch);
			yesButton.setAvailable(false);
			yesButton.setSize(170, 85);
			yesButton.addListener(new MyActorListener());
			yesButton.setKey(MyGame.PRODUCT_ID_ALL_LEVELS);
			yesButton.setLevel(this);
			mainStage.addActor(yesButton);
			
			noButton = new MenuButton(sheep.getSheepAtlas().findRegion("ddButton"), sheep.getSheepAtlas().createSprites("ddButton"),
					sheep.getSheepAtlas().findRegion("ddButton"), 0, 5, new Vector2(1005, 230), gameInst, batch);
			noButton.setAvailable(true);
			noButton.setSize(170, 85);
			noButton.addListener(new MyActorListener());
			mainStage.addActor(noButton);
			
			// The button labels sit 30 right and 70 up from each button: (770, 300) for yes and
			// (1035, 300) for no.
			purchaseDialogTitle = new PDTitle(MyGame.getMidFont(), new Vector2(730, 690), 
					new Vector2(yesButton.getX() + 30, yesButton.getY() + 70), new Vector2(noButton.getX() + 30, noButton.getY() + 70));
			mainStage.addActor(purchaseDialogTitle);
		}

		// Fires only when the completed count is exactly 3, which finalActions raises by one.
		if (MyGame.getLevelsComplete() == 3) {
			addRateDialog(mainStage, sheep, 5);
		}
		
		// yesButton is assigned in this method only when the purchase dialog is built.
		addTestDialog(this, yesButton);
		addTestDialogForMoreGames(this, null);
		
		// Registers this screen to receive back-press events.
		MyGame.backPressedNotifier.setListener(this);

		gameInst.setScreen(gameInst.getLevel(5));

		// Set last, so getInits reports true only after every actor and asset above exists.
		inits = true;
	}

	/**
	 * Undoes initActors: it releases the actors, then the atlases, then the manager.
	 */
	@Override
	public void removeActors() {
		if (mainStage != null) {
			// The actors release their own clips, tracks and textures first.
			for (Actor actor : mainStage.getActors()) if (actor instanceof Disposable) ((Disposable) actor).dispose();
			mainStage.clear();
			// A Stage given a batch in its constructor does not dispose that batch, so the shared
			// batch stays usable for later screens.
			mainStage.dispose();
			mainStage = null;

			// Stops playback before the manager that owns the track is disposed below.
			if (backgrMusic != null)
				backgrMusic.stop();
		}
		if (spriteSheet != null) {
			spriteSheet.dispose();
			spriteSheet = null;
		}
		if (spriteSheet1 != null) {
			spriteSheet1.dispose();
			spriteSheet1 = null;
		}
		if (spriteSheet2 != null) {
			spriteSheet2.dispose();
			spriteSheet2 = null;
		}
		if (buttons != null) {
			buttons.dispose();
			buttons = null;
		}
		if (backgrSheet != null) {
			backgrSheet.dispose();
			backgrSheet = null;
		}

		// Not created in this class; released only if something else has set it.
		if (finalMenuSheet != null) {
			finalMenuSheet.dispose();
			finalMenuSheet = null;
		}
		// The last clip assigned to sound1 went to an object too, and was released with it above.
		if (sound1 != null) {
			sound1.dispose();
			sound1 = null;
		}
		if (gameInst.manager != null) {
			gameInst.manager.clear();
			gameInst.manager.dispose();
		}
		dispose();
		// System.gc only asks the JVM for a collection; it does not force one.
		System.gc();
	}

	/**
	 * Can run only once per entry because fin is set to true inside it; initActors sets fin back
	 * to false.
	 */
	@Override
	public void finalActions() {
		if (!fin) {
			mainStage.addActor(nextButton);
			mainStage.addActor(getMoreGamesButton);
			fin = true;

			finalObjects = new Array<FinalObject>();

			TextureAtlas.AtlasRegion tempRegion = null;
			
			// Ten objects are made. nextInt(4) picks an integer from 0 to 3 with equal chance for
			// each, so a roll of 2 uses the "bug3" region with index 11.
			for (int i = 0; i < 10; i++) {
				type = rand.nextInt(4);
				switch (type) {
				case 0:
					tempRegion = spriteSheet.findRegion("pumpkin_final");
					break;
				case 1:
					tempRegion = spriteSheet.findRegion("cone_final");
					break;
				case 2:
					tempRegion = spriteSheet.findRegion("bug3", 11);
					break;
				case 3:
					tempRegion = spriteSheet.findRegion("bug2", 11);
					break;
				}
				
				finalObjects.add(new FinalObject(tempRegion));
				// finalObjects is new for this call, so index i is the object just added.
				finalObjects.get(i).addListener(new MyActorListener());
				mainStage.addActor(finalObjects.get(i));
			}

			// The count is raised by one, for example from 3 to 4.
			MyGame.setLevelsComplete(MyGame.getLevelsComplete() + 1);
			sheep.setState(2);
		}
	}

	/**
	 * Returns the flag set at the end of initActors, boxed as a Boolean.
	 */
	@Override
	public Boolean getInits() {
		return inits;
	}

}
