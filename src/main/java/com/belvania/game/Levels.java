/*
 * Levels is the shared base for the game's room screens, where the player finds hidden objects. It
 * loads the voice clips, then each frame it draws the stage and compares the bottom panel's found
 * count against its total. That comparison drives the sheep's reactions, the praise clips at five
 * and nine finds, and the final sequence. It also builds the purchase-check quiz dialogs, in a
 * main and a more-games variant, and the rate dialog. removeActors tears down the stage and every
 * atlas it can reach.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.belvania.game.PurchaseDialogPack.PDTitle;
import com.belvania.game.RateDialogPack.RDCloseButton;
import com.belvania.game.RateDialogPack.RDTitle;
import com.belvania.game.RateDialogPack.RateButton;
import com.belvania.game.RateDialogPack.RateButtonNo;
import com.belvania.game.TestElements.CloseButton;
import com.belvania.game.TestElements.CloseButtonForMoreGames;
import com.belvania.game.TestElements.MoreGamesButton;
import com.belvania.game.TestElements.NumericButton;
import com.belvania.game.TestElements.TestDialog;
import com.belvania.game.TestElements.TestDialogForMoreGames;

import java.util.Random;

public class Levels implements Screen, IbackPressedListener {  //создание игровых экранов
  public Random rand = new Random(); //для случайного проигрывания звука если на 5

    public Sheep sheep;
    public Sound snd; //звуки
    public Sound sound1;
    public long timeBetw;

    public NumericButton[] numericButtons; //кнопки цифры для модального окна
    public ToFindObject[] sheeps;   //количество овечек для модального окна
    public CloseButton closeButton; //крестик для модального окна
    public TestDialog testDialog; //само модальное окно


    public NumericButton[] numericButtonsForMoreGames; //кнопки цифры для модального окна доп игр
    public ToFindObject[] sheepsForMoreGames;   //количество овечек для модального окна доп игр
    public CloseButtonForMoreGames closeButtonForMoreGames; //крестик для модального окна доп игр
    public TestDialogForMoreGames testDialogForMoreGames; //само модальное окно доп игр

    public StaticObject question;
    public StaticObject questionForMoreGames;

    public boolean nine = false;
    public Boolean fin = false;
    public Boolean finalAct = false;
    public Boolean inits = false;
    public Boolean five = false;
    public boolean avail = false;
    public BottomPanel bottomPanel;
    public Texture bottomPanelTexture;
    public Texture grozaTexture;

    public TextureAtlas langPanelAtlas; //для панельки с флагами
    public TextureAtlas backgrSheet; //фон задний
    public TextureAtlas spriteSheet;
    public TextureAtlas spriteSheet1;
    public TextureAtlas spriteSheet2;
    public Frame frame;
    public SpriteBatch batch;

    public Array<FinalObject> finalObjects = new Array<>(); //список финальных объектов
    public Array<Sprite> anima; //анимация ленивого слона
    public Array<Sprite> detectAnima;
    public Array<Sprite> finalList;
    public FinalAnima finalAnima;

    public MyGame gameInst;
    public CustomDialog purchaseDialog;
    public RateButton rateButton;
    private RDTitle rdTitle;
    private RDCloseButton rdCloseButton;
    public RateButtonNo rateButtonNo;
    public PDTitle purchaseDialogTitle;
    public FinalMenu finalMenu;
    public StaticObject finalMenuBackgr;

    public MoreGamesButton getMoreGamesButton;

    public MenuButton mainMenuButton;

    public Array<Actor> objects = new Array<>();

    public MenuButton nextButton;

    public int type; //тип комнаты
    public MenuButton restartButton;

    public Stage mainStage;

    public Sound snd5;
    public Sound snd9;

    public boolean isPurch = false;
    private String key = MyGame.PRODUCT_ID_ALL_LEVELS;
    private boolean isAvailable;

    public MenuButton yesButton; //кнопки модального окна на покупу
    public MenuButton noButton;
    public TextureAtlas finalMenuSheet;
    public Music backgrMusic;
    public Sound sndAll;
    public Sound whoHid;
    public Sound finish;
    public Sound laugh;

    /**
     * Voice clips are loaded from a folder chosen by the GameConst.LANG prefix. For English there
     * is no "who hid" clip, so whoHid stays null, and render checks for that before playing it.
     */
    public Levels() {  //конструктор
        snd5 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Ti_umnica.mp3"));
        snd9 = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Perfect_sound.mp3"));
        sndAll = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "TiMolodec_sound.mp3"));
        if (!GameConst.getLANG().equals("eng"))
            whoHid = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "Kto_spratalsa_sound.mp3"));
        else
            whoHid = null;
        finish = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/" + GameConst.LANG + "finish1.mp3"));
        if (grozaTexture == null) { //фон для модалки
            grozaTexture = new Texture(Gdx.files.internal("data/groza_fon.png"));
        }
        if (laugh == null) {
            laugh = Gdx.audio.newSound(Gdx.files.internal("data/soundnew/laugh.mp3"));
        }
    }

    //покупка уровней
    public boolean getAvailable() {
        // The result is cached in isAvailable once either product is seen as purchased, so later
        // calls skip the billing check and return true. While neither product is owned, every call
        // asks the billing processor again.
        if (!isAvailable && key != "") {
            if (MyGame.billingProcessor.checkIsPurchased(key) || MyGame.billingProcessor.checkIsPurchased(MyGame.PRODUCT_ID_LEVEL_2))
                isAvailable = true;
            else
                return false;
        }
        return true;
    }

    /**
     * Builds the rate dialog from the sheep atlas and puts it on the stage: the window over
     * grozaTexture, a title, a rate button and a close button. rdCloseButton must exist before
     * rateButton.setActors, because each button is handed the other dialog actors.
     */
    public void addRateDialog(Stage mainStage, Sheep sheep, int x) {
        CustomDialog rateDialog = new CustomDialog(sheep.getSheepAtlas().findRegion("window"), grozaTexture);
        mainStage.addActor(rateDialog);
        rdTitle = new RDTitle(MyGame.getMidFont(), new Vector2(740, 690));
        mainStage.addActor(rdTitle);
        rateButton = new RateButton(null,  sheep.getSheepAtlas().createSprites("rdButton"), null,
                x, x, new Vector2(760, 210), gameInst, batch);
        rateButton.setAvailable(true);
        rateButton.addListener(new MyActorListener());
        rateButton.setLevel(this);
        mainStage.addActor(rateButton);
        rdCloseButton = new RDCloseButton(null, sheep.getSheepAtlas().findRegion("closeButton"), new Vector2(1130, 780));
        rdCloseButton.setActors(rateDialog, rdTitle, rateButton);
        mainStage.addActor(rdCloseButton);
        rateButton.setActors(rateDialog, rdTitle, rdCloseButton);
    }

    public Frame getFrame() {
        return frame;
    }

    public FrameZoneActor frameZone; //зона лупы

    public BottomPanel getBottomPanel() {
        return bottomPanel;
    }

    public Boolean getInits() {
        return false;
    }

    /**
     * Restarts the idle timer that render uses to decide when the sheep asks who hid. Passing b as
     * true also resets the sheep to state 0.
     */
    public void setTimeBetw(long currentTimeMillis, boolean b) {
        this.timeBetw = currentTimeMillis;
        if (b)
            sheep.setState(0);
    }

    public long getTime() {
        return timeBetw;
    }

    /**
     * Returns the first actor whose matching flag in the bottom panel's found list is false. This
     * relies on objects and that list sharing indexes. It returns null once every flag is true, or
     * when the list is empty.
     */
    public Actor getObjects() {
        Array<Boolean> mass = bottomPanel.getFounded();
        for (int i = 0; i < mass.size; i++) {
            if (mass.get(i) == false) {
                return objects.get(i);
            }
        }
        return null;
    }

    /**
     * Detaches and disposes the stage and stops the music, then releases the voice clips through
     * dispose(). After that it frees each atlas and sound1. Every field is nulled after release,
     * so a second call skips what is already gone.
     */
    public void removeActors() {
        if (mainStage != null) {
            mainStage.clear();
            mainStage.dispose();
            mainStage = null;
            if (backgrMusic != null)
                backgrMusic.stop();
        }
        dispose();
        if (spriteSheet != null){
            spriteSheet.dispose();
            spriteSheet = null;
        }
        if (spriteSheet1 != null){
            spriteSheet1.dispose();
            spriteSheet1 = null;
        }
        if (spriteSheet2 != null){
            spriteSheet2.dispose();
            spriteSheet2 = null;
        }
        if (buttons != null) {
            buttons.dispose();
            buttons = null;
        }
        if (backgrSheet != null){
            backgrSheet.dispose();
            backgrSheet = null;
        }
        if (finalMenuSheet != null){
            finalMenuSheet.dispose();
            finalMenuSheet = null;
        }
        if (sound1 != null){
            sound1.dispose();
            sound1 = null;
        }
    }

    /**
     * Needs a dialog built earlier by addTestDialog. Only getCorrectAnswer() sheep exist, so the
     * loop stops there, while all five number buttons are always removed.
     */
    public void removeTestDialog() {
        testDialog.remove();
        for (int i = 0; i < testDialog.getCorrectAnswer(); i++) {
            sheeps[i].remove();
        }
        for (int i = 0; i < 5; i++)
            numericButtons[i].remove();
        question.remove();
        closeButton.remove();
    }


    public void removeTestDialogForMoreGames() {
        testDialogForMoreGames.remove();
        for (int i = 0; i < testDialogForMoreGames.getCorrectAnswer(); i++) {
            sheepsForMoreGames[i].remove();
        }
        for (int i = 0; i < 5; i++)
            numericButtonsForMoreGames[i].remove();
        questionForMoreGames.remove();
        closeButtonForMoreGames.remove();
    }
    /**
     * Drops the previous quiz actors before building a new one with a fresh random answer. So this
     * may only be called after addTestDialog has run once. The actors are added in a fixed order,
     * dialog first and close button last, and that order is their drawing order on the stage.
     */
    public void showTestDialog(Stage mainStage, Levels level, IPurchasing mPurchasingService) {
        removeTestDialog();
        addTestDialog(level, mPurchasingService);
        mainStage.addActor(testDialog);
        int i;
        for (i = 0; i < testDialog.getCorrectAnswer(); i++) {
            mainStage.addActor(sheeps[i]);
        }
        for (i = 0; i < 5; i++)
            mainStage.addActor(numericButtons[i]);
        mainStage.addActor(question);
        mainStage.addActor(closeButton);
    }

    /**
     * Same sequence as showTestDialog, but for the more-games dialog and its own set of actor
     * fields.
     */
    public void showTestDialogForMoreGames(Stage mainStage, Levels level, IPurchasing mPurchasingService) {
        removeTestDialogForMoreGames();
        addTestDialogForMoreGames(level, mPurchasingService);
        mainStage.addActor(testDialogForMoreGames);
        int i;
        for (i = 0; i < testDialogForMoreGames.getCorrectAnswer(); i++) {
            mainStage.addActor(sheepsForMoreGames[i]);
        }
        for (i = 0; i < 5; i++)
            mainStage.addActor(numericButtonsForMoreGames[i]);
        mainStage.addActor(questionForMoreGames);
        mainStage.addActor(closeButtonForMoreGames);
    }

        /**
         * Builds a quiz asking how many sheep are shown. The answer is random from 1 to 5 and is
         * passed to TestDialog. Only that many sheep are created, each taking the same-index slot
         * of sheepPos. For example, correct = 3 places sheep at (828,506), (975,506) and
         * (751,380).
         */
        public void addTestDialog(Levels level, IPurchasing mPurchasingService) {
            long x = 100;
            Random random = new Random();
            int correct = random.nextInt(5) + 1;
            testDialog = new TestDialog(gameInst.getNewPurchAtlas().findRegion("dialog"), grozaTexture, correct, level, mPurchasingService);
            Vector2 sheepPos[] = new Vector2[5];
            sheepPos[0] = new Vector2(828, 506);
            sheepPos[1] = new Vector2(975, 506);
            sheepPos[2] = new Vector2(751, 380);
            sheepPos[3] = new Vector2(901, 380);
            sheepPos[4] = new Vector2(1050, 380);
            sheeps = new ToFindObject[correct];
            Array<Sprite> mass = gameInst.getNewPurchAtlas().createSprites("sheep");
            for (int i = 0; i < correct; i++) {
                sheeps[i] = new ToFindObject(level, -1, mass,
                        null, sheepPos[i], x,
                        null, sheepPos[i], null, null);
            }
            Vector2 baseVec[] = new Vector2[5];

            baseVec[0] = new Vector2(769, 275);
            baseVec[1] = new Vector2(834, 275);
            baseVec[2] = new Vector2(930, 270);
            baseVec[3] = new Vector2(1012, 270);
            baseVec[4] = new Vector2(1108, 280);

            // Five number buttons carry the values 1 to 5 and use atlas regions named "1" to "5".
            // Each is tied to testDialog, so the dialog must be created first.
            numericButtons = new NumericButton[5];
            for (int i = 0; i < 5; i++){
                numericButtons[i] = new NumericButton(gameInst.getNewPurchAtlas().findRegion(Integer.toString(i+1)),
                        baseVec[i], i+1, testDialog);
                numericButtons[i].addListener(new MyActorListener());
            }
            closeButton = new CloseButton(level, new Vector2(1155, 750), new Vector2(80, 70));
            closeButton.addListener(new MyActorListener());
            // Any language other than "rus" falls back to the "how_many_eng" region.
            String language = GameConst.getLANG();
            if (!language.equals("rus")) {
                language = "eng";
            }
            question = new StaticObject(gameInst.getNewPurchAtlas().findRegion("how_many_" + language), null, new Vector2(724, 630), 0);
        }
    /**
     * Mirrors addTestDialog for the more-games dialog. The differences are that the third number
     * button sits at y 260 and the question is at x 754.
     */
    public void addTestDialogForMoreGames(Levels level, IPurchasing mPurchasingService) {
        long x = 100;
        Random random = new Random();
        int correct = random.nextInt(5) + 1;
        testDialogForMoreGames = new TestDialogForMoreGames(gameInst.getNewPurchAtlas().findRegion("dialog"), grozaTexture, correct, level, mPurchasingService);
        Vector2 sheepPos[] = new Vector2[5];
        sheepPos[0] = new Vector2(828, 506);
        sheepPos[1] = new Vector2(975, 506);
        sheepPos[2] = new Vector2(751, 380);
        sheepPos[3] = new Vector2(901, 380);
        sheepPos[4] = new Vector2(1050, 380);
        sheepsForMoreGames = new ToFindObject[correct];
        Array<Sprite> mass = gameInst.getNewPurchAtlas().createSprites("sheep");
        for (int i = 0; i < correct; i++) {
            sheepsForMoreGames[i] = new ToFindObject(level, -1, mass,
                    null, sheepPos[i], x,
                    null, sheepPos[i], null, null);
        }
        Vector2 baseVec[] = new Vector2[5];
        baseVec[0] = new Vector2(769, 275);
        baseVec[1] = new Vector2(834, 275);
        baseVec[2] = new Vector2(930, 260);
        baseVec[3] = new Vector2(1012, 270);
        baseVec[4] = new Vector2(1108, 280);
        numericButtonsForMoreGames = new NumericButton[5];
        for (int i = 0; i < 5; i++){
            numericButtonsForMoreGames[i] = new NumericButton(gameInst.getNewPurchAtlas().findRegion(Integer.toString(i+1)),
                    baseVec[i], i+1, testDialogForMoreGames);
            numericButtonsForMoreGames[i].addListener(new MyActorListener());
        }
        closeButtonForMoreGames = new CloseButtonForMoreGames(level, new Vector2(1155, 750), new Vector2(80, 70));
        closeButtonForMoreGames.addListener(new MyActorListener());
        String language = GameConst.getLANG();
        if (!language.equals("rus")) {
            language = "eng";
        }
        questionForMoreGames = new StaticObject(gameInst.getNewPurchAtlas().findRegion("how_many_" + language), null, new Vector2(754, 630), 0);
    }

    public TextureAtlas buttons;

    public void initActors(SpriteBatch batch) {
    }

    @Override
    public void show() {
    }

    /**
     * Runs once per frame. It routes input to the stage, draws it, and then evaluates progress
     * using size, the count returned by bottomPanel.check().
     */
    @Override
    public void render(float delta) {
        gameInst.isAtlasToLoad = false;
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (mainStage != null) {
            Gdx.input.setInputProcessor(mainStage);
            draw(delta);

            int size = bottomPanel.check();
            // After at least 10000 ms without a reset, and with some but not all objects found,
            // the sheep announces "who hid". The timer then restarts, so the prompt repeats about
            // every ten seconds.
            if ((System.currentTimeMillis() - timeBetw) >= 10000 && size > 0 && size != bottomPanel.getSize()) {
                if (whoHid != null)
                    whoHid.play();
                sheep.setState(1); //слон говорит кто спрятался остальные состояния слона
                timeBetw = System.currentTimeMillis();
            }
            // Milestone praise is held back while the frame is being drawn. The five and nine
            // flags latch, so each milestone plays once per level, choosing snd5 or snd9 with
            // equal odds.
            if (!getFrame().getToDraw()) {
                if (size == 5 && !five) {
                    if (rand.nextInt(2) == 0)
                        snd5.play();
                    else snd9.play();

                    sheep.setState(2);
                    five = true;
                }
                if (size == 9 && !nine) {
                    if (rand.nextInt(2) == 0)
                        snd5.play();
                    else snd9.play();
                    sheep.setState(2);
                    nine = true;
                }
            }
            // When the found count reaches the panel size and the frame is hidden, finalAct
            // latches. The finish and laugh clips play once and finalActions() runs.
            if (size == bottomPanel.getSize()) {
                if (!finalAct) {
                    if (!getFrame().getToDraw()) {
                        inits = false;
                        finalAct = true;
                        finish.play();
                        laugh.play();
                        finalActions();
                    }
                }

            }
            if (fin) {
                check();
            }



        }
        // Once the yes button of the purchase dialog reports available, the dialog, its buttons
        // and its title are removed. isPurch is set so this happens only once.
        if (!isPurch) {
            if (yesButton != null) {
                if (yesButton.getAvailable()) {
                    if (purchaseDialog != null) {
                        purchaseDialog.remove();
                        yesButton.remove();
                        noButton.remove();
                        purchaseDialogTitle.remove();
                        isPurch = true;
                    }
                }
            }
        }
    }

    public CustomDialog getPurchaseDialog() {
        return purchaseDialog;
    }

    public MenuButton getYesButton() {
        return yesButton;
    }

    public MenuButton getNoButton() {
        return noButton;
    }

    /**
     * Empty in this class; render calls it once when the level is complete.
     */
    public void finalActions() {

    }

    /**
     * Keeps waiting while any final object reports a true state. When none does, fin is cleared so
     * render stops polling, and the next button is enabled. An empty finalObjects list enables it
     * on the first call.
     */
    public void check() {
        boolean lost = false;
        for (int i = 0; i < finalObjects.size; i++) {
            if (finalObjects.get(i).getState()) {
                lost = true;
                break;
            }
        }
        if (!lost) {
            fin = false;
            nextButton.setActionEnable();

        }

    }

    /**
     * Advances actors by delta before drawing, so each frame shows their updated state.
     */
    public void draw(float delta) {
        if (mainStage != null) {
            mainStage.act(delta);
        }
        mainStage.draw();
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
    public void hide() {
    }

    /**
     * Releases the voice clips, which initActors loads again for the language chosen by then.
     */
    @Override
    public void dispose() {
        if (snd5 != null) snd5.dispose();
        if (snd9 != null) snd9.dispose();
        if (sndAll != null) sndAll.dispose();
        if (whoHid != null) whoHid.dispose();
        if (finish != null) finish.dispose();
    }

    public Levels getLevel() {
        return null;
    }

    public Sheep getSheep() {
        return sheep;
    }

    /**
     * The back press enables the main menu button's action.
     */
    @Override
    public void onClick() {
        mainMenuButton.setActionEnable();
    }

    public void updateSounds() {
    }
}
