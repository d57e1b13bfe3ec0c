/*
 * Runs the game's top-level loop. create() reads the stored settings into GameConfig, sizes the
 * drawing area and builds the font and the loading-screen textures. render() shows a loading bar
 * until the asset loader reports done, then builds the UI assets, sprites and the play,
 * level-select and menu screens once. After that it hands each frame to whichever screen the
 * static currentScreen selects. The screens call back into this object for shared assets and
 * platform services, ad callbacks raise pendingUpdate for render() to consume, and dispose()
 * releases whatever was actually built.
 */
package com.jalnetor.game;

import app.core.LayoutState;
import app.core.MapResources;
import app.core.SlidingTile;
import app.game.GameConfig;
import app.ui.LevelSelectScreen2;
import app.ui.MainMenuScreen;
import app.ui.WaterBackground;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.Matrix4;

import com.jalnetor.game.ads.AdEventListener;
import com.jalnetor.game.ads.DialogCaller;

import f.a.a.q;
import f.a.a.s.b_2;
import f.a.a.v.m;
import f.a.a.x.a.k.y;

/**
 * Extends the framework Game class, so create, render, resize and dispose are driven by the
 * application lifecycle; the shared assets built here reach the screens through the getters below.
 */
public class GameScreen extends Game{
    //screens
    public static int currentScreen = 3;
    /**
     * Fully qualified because its simple name matches this class; it stays null until the setup
     * frame that follows the end of loading, so any use before then must allow for null.
     */
    private  app.game.GameScreen playScreen;
    private  MainMenuScreen menuScreen;
    /**
     * Built in create() with the height already reduced by topOffset; dispose() releases it
     * through disposeAssets rather than dispose.
     */
    private  MapResources sceneManager;
    private LevelSelectScreen2 levelSelect;
    private final GameServices game;

    private q preferences;
    //graphics
    private l hudBatch;
    public m fullTexture;
    private m emptyTexture;
    private m successTexture;
    private com.badlogic.gdx.graphics.g2d.m diagAtlas;
    private com.badlogic.gdx.graphics.g2d.m playAtlas;
    private com.badlogic.gdx.graphics.g2d.m muteAtlas;
    private com.badlogic.gdx.graphics.g2d.m exitAtlas;
    private com.badlogic.gdx.graphics.g2d.m buttonAtlas;
    private com.badlogic.gdx.graphics.g2d.m mmAtlas;
    private f.a.a.x.a.k.m playButtonData;
    private f.a.a.x.a.k.m diagSkin;
    private f.a.a.x.a.k.m buttonData;
    private f.a.a.x.a.k.m muteButtonData;
    private f.a.a.x.a.k.m exitButtonData;
    private f.a.a.x.a.k.m mmSkin;
    /**
     * Subtracted from the window height once, in create(); setting it afterwards through
     * setTopOffset does not change screenHeight.
     */
    public int topOffset = 0;
    private LayoutState layoutState;
    private f.a.a.x.a.h uiStage;

    private SlidingTile backgroundSprite;
    private SlidingTile monaSprite;
    private SlidingTile cocoSprite;
    private SlidingTile cloudSprite;
    private SlidingTile cloudSprite2;
    private SlidingTile logoSprite;
    private  WaterBackground viewport;
    private SlidingTile sandASprite, sandBSprite, sandCSprite;

    /**
     * While true, the first frame after loading only runs the one-time setup and draws no screen;
     * the setup then clears it for good.
     */
    public boolean firstRun = true;
    //screen dims
    public float screenWidth, screenHeight;
    private AdEventListener dialog;

    /**
     * Gates drawAdsBanner; it stays false until setBannerShown(true) is called.
     */
    boolean bannerShown = false;

    private f.a.a.x.a.k.q.a_2 sharedButtonImage;

    private f.a.a.x.a.k.q.a_2 secondaryButtonImage;
    private f.a.a.x.a.k.a_2.b_2 exitButton;

    /**
     * drawProgressBar overwrites all four bar fields before it uses them, so these starting values
     * never reach a draw.
     */
    private float barOffsetX = 0.19f;
    private float barStepX = 0.055f;
    private float barHeight = 0.029f;
    /**
     * Despite the name, this holds a count of tenths from Math.round(progress * 10), so a loader
     * progress of 0.47 gives 5.
     */
    private int progressPercent = 0;

    private float barY = 0.38f;

    private b_2 clickSound;

    private f.a.a.x.a.k.a_2.b_2 playButton;

    private f.a.a.x.a.k.a_2.b_2 muteButton;
    /**
     * Raised through setPendingUpdate by the ad callbacks and cleared by render(), which then
     * calls prepareLaunch on playScreen.
     */
    private boolean pendingUpdate = false;
    private  com.badlogic.gdx.graphics.g2d.c_2 font;
    private y.d_2 diagStyle;
    private com.badlogic.gdx.graphics.g2d.e_2 glyphLayout;

    private  m adsTexture;
    private Matrix4 projectionMatrix;
    private f.a.a.v.j camera;

    /**
     * Only stores the platform services; everything that needs the graphics context waits for
     * create().
     */
    public GameScreen(GameServices game) {
        this.game = game;
    }

    /**
     * Runs once, from render(), after the asset loader reports done, so the e(...) atlas lookups happen
     * only after loading has finished.
     */
    private void loadAssets() {
        // Each atlas and the skin built from it are kept in separate fields so that dispose() can
        // release both of them.
        diagSkin = new f.a.a.x.a.k.m();
        diagAtlas = MapResources.assetLoader.getAtlas("data/json/diag.atlas");
        diagSkin.p(diagAtlas);

        diagStyle =	new y.d_2();
        // The dialog style and the two image-button styles below all take the single instance from
        // getFont(), so a later setFontScale call reaches every style built here.
        diagStyle.a = diagSkin.y("0001") ;
        diagStyle.b = this.getFont();
        diagStyle.c = com.badlogic.gdx.graphics.Color.WHITE;

        mmAtlas = MapResources.assetLoader.getAtlas("data/sheets/mm.atlas");
        mmSkin = new f.a.a.x.a.k.m();
        mmSkin.p(mmAtlas);

        secondaryButtonImage =new f.a.a.x.a.k.q.a_2();
        // Both entries of this style are filled with the same lookup string, 0001.
        secondaryButtonImage.a = mmSkin.y("0001");
        secondaryButtonImage.b = mmSkin.y("0001");
        secondaryButtonImage.p = this.getFont();

        //play
        playButtonData = new f.a.a.x.a.k.m();
        playAtlas = MapResources.assetLoader.getAtlas("data/interface/play.atlas");
        playButtonData.p(playAtlas);

        playButton =new f.a.a.x.a.k.a_2.b_2();
        playButton.a = playButtonData.y("0001");
        playButton.b = playButtonData.y("0002");

        //mute
        muteButtonData = new f.a.a.x.a.k.m();
        muteAtlas = MapResources.assetLoader.getAtlas("data/interface/mute.atlas");
        muteButtonData.p(muteAtlas);

        muteButton =new f.a.a.x.a.k.a_2.b_2();
        muteButton.a = muteButtonData.y("0001");
        muteButton.f = muteButtonData.y("0002");

        //exit
        exitButtonData = new f.a.a.x.a.k.m();
        exitAtlas = MapResources.assetLoader.getAtlas("data/interface/exit.atlas");
        exitButtonData.p(exitAtlas);

        // Only the first entry is set for the exit button, while play and mute also take region
        // 0002.
        exitButton =new f.a.a.x.a.k.a_2.b_2();
        exitButton.a = exitButtonData.y("0001");

        buttonData = new f.a.a.x.a.k.m();
        buttonAtlas = MapResources.assetLoader.getAtlas("data/json/button.atlas");
        buttonData.p(buttonAtlas);

        sharedButtonImage =new f.a.a.x.a.k.q.a_2();
        sharedButtonImage.a = buttonData.y("0001");
        sharedButtonImage.b = buttonData.y("0002");
        sharedButtonImage.p = this.getFont();
    }

    /**
     * Called once, on the setup frame. Each size is a design-pixel value divided by scaleX or
     * scaleY, sometimes with an extra factor. Every sprite gets animation 0 and an origin at its
     * own centre.
     */
    private void createSprites() {
        // Receives screenWidth and screenHeight as they are now; a later reduceScreenSize does not
        // resize it.
        viewport = new WaterBackground(screenWidth,screenHeight);

        //sand b
        sandBSprite = MapResources.SpriteFactory.createSprite("SANDA");
        // For example, 371 / 720 ≈ 0.515 of the width and 141 / 1280 ≈ 0.110 of the height.
        sandBSprite.setRelativeSize(scaleX(371), scaleY(141));
        sandBSprite.setAnimationId(0);
        sandBSprite.setPlayMode(0, Animation.PlayMode.NORMAL);
        sandBSprite.setOrigin(sandBSprite.getWidth()/2,sandBSprite.getHeight()/2);

        //sand A
        sandASprite= MapResources.SpriteFactory.createSprite("SANDB");
        sandASprite.setRelativeSize(scaleX(364), scaleY(543));
        sandASprite.setAnimationId(0);
        sandASprite.setPlayMode(0, Animation.PlayMode.NORMAL);
        sandASprite.setOrigin(sandASprite.getWidth()/2,sandASprite.getHeight()/2);

        //sand C
        sandCSprite= MapResources.SpriteFactory.createSprite("SANDC");
        sandCSprite.setRelativeSize(scaleX(796), scaleY(289));
        sandCSprite.setAnimationId(0);
        sandCSprite.setPlayMode(0, Animation.PlayMode.NORMAL);
        sandCSprite.setOrigin(sandCSprite.getWidth()/2,sandCSprite.getHeight()/2);

        //background
        backgroundSprite = MapResources.SpriteFactory.createSprite("BKLO");
        // Both axes are scaled by 1.36: 512 / 720 × 1.36 ≈ 0.967 of the width and 239 / 1280 ×
        // 1.36 ≈ 0.254 of the height.
        backgroundSprite.setRelativeSize(scaleX(512) * 1.36f, scaleY(239) * 1.36f);
        backgroundSprite.setAnimationId(0);
        backgroundSprite.setPlayMode(0, Animation.PlayMode.NORMAL);
        backgroundSprite.setOrigin(backgroundSprite.getWidth()/2,backgroundSprite.getHeight()/2);

        //mona
        monaSprite = MapResources.SpriteFactory.createSprite("MONA");
        // Only the width gets the 0.8 factor: 291 / 720 × 0.8 ≈ 0.323, while the height stays 253
        // / 1280 ≈ 0.198.
        monaSprite.setRelativeSize(scaleX(291) * 0.8f, scaleY(253));
        monaSprite.setAnimationId(0);
        monaSprite.setPlayMode(0, Animation.PlayMode.NORMAL);
        monaSprite.setOrigin(monaSprite.getWidth()/2,monaSprite.getHeight()/2);

        //coco
        cocoSprite = MapResources.SpriteFactory.createSprite("COCB");
        // Doubled on both axes: 130 / 720 × 2 ≈ 0.361 and 172 / 1280 × 2 ≈ 0.269.
        cocoSprite.setRelativeSize(scaleX(130) * 2f, scaleY(172) * 2f);
        cocoSprite.setAnimationId(0);
        cocoSprite.setPlayMode(0, Animation.PlayMode.LOOP_PINGPONG);
        cocoSprite.setOrigin(cocoSprite.getWidth()/2,cocoSprite.getHeight()/2);
        // Flipped horizontally after the origin is set at its centre.
        cocoSprite.setFlippedX(true);

        //cloud 1
        cloudSprite = MapResources.SpriteFactory.createSprite("CLOD");
        cloudSprite.setRelativeSize(scaleX(256) * 0.8f, scaleY(126) * 0.8f);
        cloudSprite.setAnimationId(0);
        cloudSprite.setPlayMode(0, Animation.PlayMode.LOOP_PINGPONG);
        cloudSprite.setOrigin(cloudSprite.getWidth()/2,cloudSprite.getHeight()/2);

        //cloud 2
        cloudSprite2 = MapResources.SpriteFactory.createSprite("CLOD");
        cloudSprite2.setRelativeSize(scaleX(256) * 0.8f, scaleY(126) * 0.8f);
        cloudSprite2.setAnimationId(0);
        cloudSprite2.setPlayMode(0, Animation.PlayMode.LOOP_PINGPONG);
        cloudSprite2.setOrigin(cloudSprite2.getWidth()/2,cloudSprite2.getHeight()/2);

        //logo
        logoSprite= MapResources.SpriteFactory.createSprite("LOGO");
        // The same design size as the background but without its 1.36 factor, and played with LOOP
        // rather than NORMAL.
        logoSprite.setRelativeSize(scaleX(512), scaleY(239));
        logoSprite.setAnimationId(0);
        logoSprite.setPlayMode(0, Animation.PlayMode.LOOP);
        logoSprite.setOrigin(logoSprite.getWidth()/2,logoSprite.getHeight()/2);
    }

    /**
     * Built on the first call under the name BUBBLE and reused after that, so helpers such as
     * initFirstRun work through this getter even before loadPreferences has assigned the field.
     */
    public q getPreferences() {
        if (preferences == null) {
            preferences = f.a.a.i.a.k("BUBBLE");
        }
        return preferences;
    }

    public SlidingTile getBackgroundSprite() {
        return backgroundSprite;
    }

    public SlidingTile getCloudSprite() {
        return cloudSprite;
    }

    public SlidingTile getCloudSprite2() {
        return cloudSprite2;
    }

    public SlidingTile getCocoSprite() {
        return cocoSprite;
    }

    public SlidingTile getMonaSprite() {
        return monaSprite;
    }

    public SlidingTile getLogoSprite() {
        return logoSprite;
    }

    public WaterBackground getViewport() {
        return viewport;
    }

    public void loadPreferences() {
        // Replaces the preferences object on every call, whether or not the getter already built
        // one. Each line then fills one GameConfig static from one string key, passing a literal
        // that matches the field's type.
        preferences = f.a.a.i.a.k("BUBBLE");
        GameConfig.vsyncEnabled = getPreferences().c("LGG", false);
        GameConfig.soundOn = getPreferences().c("mute", true);
        GameConfig.effectsOn = getPreferences().c("EFFECTS", true);
        GameConfig.firstLaunch = getPreferences().c("FIRST", true);
        GameConfig.noAds = getPreferences().c("NOADS", false);
        // initFirstRun touches only the INIT and GAME_COINS keys, and neither is read again below,
        // so its place among these reads does not change what they load.
        initFirstRun();
        GameConfig.currentLevel = getPreferences().e("GAME_CURRENT_LEVEL", 1);
        GameConfig.score = getPreferences().a("GAME_SCORE", 0L);
        GameConfig.lastX = getPreferences().b("LAST_X", 0.0f);
        GameConfig.lastY = getPreferences().b("LAST_Y", 0.0f);
        // One key per level, STARS_LEVEL_1 to STARS_LEVEL_100, each with its own GameConfig field;
        // a new level needs both a line here and a field.
        GameConfig.starsLevel1 = getPreferences().e("STARS_LEVEL_1", 0);
        GameConfig.starsLevel2 = getPreferences().e("STARS_LEVEL_2", 0);
        GameConfig.starsLevel3 = getPreferences().e("STARS_LEVEL_3", 0);
        GameConfig.starsLevel4 = getPreferences().e("STARS_LEVEL_4", 0);
        GameConfig.starsLevel5 = getPreferences().e("STARS_LEVEL_5", 0);
        GameConfig.starsLevel6 = getPreferences().e("STARS_LEVEL_6", 0);
        GameConfig.starsLevel7 = getPreferences().e("STARS_LEVEL_7", 0);
        GameConfig.starsLevel8 = getPreferences().e("STARS_LEVEL_8", 0);
        GameConfig.starsLevel9 = getPreferences().e("STARS_LEVEL_9", 0);
        GameConfig.starsLevel10 = getPreferences().e("STARS_LEVEL_10", 0);
        GameConfig.starsLevel11 = getPreferences().e("STARS_LEVEL_11", 0);
        GameConfig.starsLevel12 = getPreferences().e("STARS_LEVEL_12", 0);
        GameConfig.starsLevel13 = getPreferences().e("STARS_LEVEL_13", 0);
        GameConfig.starsLevel14 = getPreferences().e("STARS_LEVEL_14", 0);
        GameConfig.starsLevel15 = getPreferences().e("STARS_LEVEL_15", 0);
        GameConfig.starsLevel16 = getPreferences().e("STARS_LEVEL_16", 0);
        GameConfig.starsLevel17 = getPreferences().e("STARS_LEVEL_17", 0);
        GameConfig.starsLevel18 = getPreferences().e("STARS_LEVEL_18", 0);
        GameConfig.starsLevel19 = getPreferences().e("STARS_LEVEL_19", 0);
        GameConfig.starsLevel20 = getPreferences().e("STARS_LEVEL_20", 0);
        GameConfig.starsLevel21 = getPreferences().e("STARS_LEVEL_21", 0);
        GameConfig.starsLevel22 = getPreferences().e("STARS_LEVEL_22", 0);
        GameConfig.starsLevel23 = getPreferences().e("STARS_LEVEL_23", 0);
        GameConfig.starsLevel24 = getPreferences().e("STARS_LEVEL_24", 0);
        GameConfig.starsLevel25 = getPreferences().e("STARS_LEVEL_25", 0);
        GameConfig.starsLevel26 = getPreferences().e("STARS_LEVEL_26", 0);
        GameConfig.starsLevel27 = getPreferences().e("STARS_LEVEL_27", 0);
        GameConfig.starsLevel28 = getPreferences().e("STARS_LEVEL_28", 0);
        GameConfig.starsLevel29 = getPreferences().e("STARS_LEVEL_29", 0);
        GameConfig.starsLevel30 = getPreferences().e("STARS_LEVEL_30", 0);
        GameConfig.starsLevel31 = getPreferences().e("STARS_LEVEL_31", 0);
        GameConfig.starsLevel32 = getPreferences().e("STARS_LEVEL_32", 0);
        GameConfig.starsLevel33 = getPreferences().e("STARS_LEVEL_33", 0);
        GameConfig.starsLevel34 = getPreferences().e("STARS_LEVEL_34", 0);
        GameConfig.starsLevel35 = getPreferences().e("STARS_LEVEL_35", 0);
        GameConfig.starsLevel36 = getPreferences().e("STARS_LEVEL_36", 0);
        GameConfig.starsLevel37 = getPreferences().e("STARS_LEVEL_37", 0);
        GameConfig.starsLevel38 = getPreferences().e("STARS_LEVEL_38", 0);
        GameConfig.starsLevel39 = getPreferences().e("STARS_LEVEL_39", 0);
        GameConfig.starsLevel40 = getPreferences().e("STARS_LEVEL_40", 0);
        GameConfig.starsLevel41 = getPreferences().e("STARS_LEVEL_41", 0);
        GameConfig.starsLevel42 = getPreferences().e("STARS_LEVEL_42", 0);
        GameConfig.starsLevel43 = getPreferences().e("STARS_LEVEL_43", 0);
        GameConfig.starsLevel44 = getPreferences().e("STARS_LEVEL_44", 0);
        GameConfig.starsLevel45 = getPreferences().e("STARS_LEVEL_45", 0);
        GameConfig.starsLevel46 = getPreferences().e("STARS_LEVEL_46", 0);
        GameConfig.starsLevel47 = getPreferences().e("STARS_LEVEL_47", 0);
        GameConfig.starsLevel48 = getPreferences().e("STARS_LEVEL_48", 0);
        GameConfig.starsLevel49 = getPreferences().e("STARS_LEVEL_49", 0);
        GameConfig.starsLevel50 = getPreferences().e("STARS_LEVEL_50", 0);
        GameConfig.starsLevel51 = getPreferences().e("STARS_LEVEL_51", 0);
        GameConfig.starsLevel52 = getPreferences().e("STARS_LEVEL_52", 0);
        GameConfig.starsLevel53 = getPreferences().e("STARS_LEVEL_53", 0);
        GameConfig.starsLevel54 = getPreferences().e("STARS_LEVEL_54", 0);
        GameConfig.starsLevel55 = getPreferences().e("STARS_LEVEL_55", 0);
        GameConfig.starsLevel56 = getPreferences().e("STARS_LEVEL_56", 0);
        GameConfig.starsLevel57 = getPreferences().e("STARS_LEVEL_57", 0);
        GameConfig.starsLevel58 = getPreferences().e("STARS_LEVEL_58", 0);
        GameConfig.starsLevel59 = getPreferences().e("STARS_LEVEL_59", 0);
        GameConfig.starsLevel60 = getPreferences().e("STARS_LEVEL_60", 0);
        GameConfig.starsLevel61 = getPreferences().e("STARS_LEVEL_61", 0);
        GameConfig.starsLevel62 = getPreferences().e("STARS_LEVEL_62", 0);
        GameConfig.starsLevel63 = getPreferences().e("STARS_LEVEL_63", 0);
        GameConfig.starsLevel64 = getPreferences().e("STARS_LEVEL_64", 0);
        GameConfig.starsLevel65 = getPreferences().e("STARS_LEVEL_65", 0);
        GameConfig.starsLevel66 = getPreferences().e("STARS_LEVEL_66", 0);
        GameConfig.starsLevel67 = getPreferences().e("STARS_LEVEL_67", 0);
        GameConfig.starsLevel68 = getPreferences().e("STARS_LEVEL_68", 0);
        GameConfig.starsLevel69 = getPreferences().e("STARS_LEVEL_69", 0);
        GameConfig.starsLevel70 = getPreferences().e("STARS_LEVEL_70", 0);
        GameConfig.starsLevel71 = getPreferences().e("STARS_LEVEL_71", 0);
        GameConfig.starsLevel72 = getPreferences().e("STARS_LEVEL_72", 0);
        GameConfig.starsLevel73 = getPreferences().e("STARS_LEVEL_73", 0);
        GameConfig.starsLevel74 = getPreferences().e("STARS_LEVEL_74", 0);
        GameConfig.starsLevel75 = getPreferences().e("STARS_LEVEL_75", 0);
        GameConfig.starsLevel76 = getPreferences().e("STARS_LEVEL_76", 0);
        GameConfig.starsLevel77 = getPreferences().e("STARS_LEVEL_77", 0);
        GameConfig.starsLevel78 = getPreferences().e("STARS_LEVEL_78", 0);
        GameConfig.starsLevel79 = getPreferences().e("STARS_LEVEL_79", 0);
        GameConfig.starsLevel80 = getPreferences().e("STARS_LEVEL_80", 0);
        GameConfig.starsLevel81 = getPreferences().e("STARS_LEVEL_81", 0);
        GameConfig.starsLevel82 = getPreferences().e("STARS_LEVEL_82", 0);
        GameConfig.starsLevel83 = getPreferences().e("STARS_LEVEL_83", 0);
        GameConfig.starsLevel84 = getPreferences().e("STARS_LEVEL_84", 0);
        GameConfig.starsLevel85 = getPreferences().e("STARS_LEVEL_85", 0);
        GameConfig.starsLevel86 = getPreferences().e("STARS_LEVEL_86", 0);
        GameConfig.starsLevel87 = getPreferences().e("STARS_LEVEL_87", 0);
        GameConfig.starsLevel88 = getPreferences().e("STARS_LEVEL_88", 0);
        GameConfig.starsLevel89 = getPreferences().e("STARS_LEVEL_89", 0);
        GameConfig.starsLevel90 = getPreferences().e("STARS_LEVEL_90", 0);
        GameConfig.starsLevel91 = getPreferences().e("STARS_LEVEL_91", 0);
        GameConfig.starsLevel92 = getPreferences().e("STARS_LEVEL_92", 0);
        GameConfig.starsLevel93 = getPreferences().e("STARS_LEVEL_93", 0);
        GameConfig.starsLevel94 = getPreferences().e("STARS_LEVEL_94", 0);
        GameConfig.starsLevel95 = getPreferences().e("STARS_LEVEL_95", 0);
        GameConfig.starsLevel96 = getPreferences().e("STARS_LEVEL_96", 0);
        GameConfig.starsLevel97 = getPreferences().e("STARS_LEVEL_97", 0);
        GameConfig.starsLevel98 = getPreferences().e("STARS_LEVEL_98", 0);
        GameConfig.starsLevel99 = getPreferences().e("STARS_LEVEL_99", 0);
        GameConfig.starsLevel100 = getPreferences().e("STARS_LEVEL_100", 0);
        // Achievements are checked only on Android, and only after currentLevel and score have
        // been filled in above, because the checks read both.
        if (f.a.a.i.a.d() == f.a.a.c_2.a_2.Android) {
            checkProgressAchievements();
        }
    }

    // maps a coordinate from the 1280 design height to a screen fraction
    protected float scaleY(float value) {
        // For example, scaleY(253) = 253 / 1280 ≈ 0.198.
        return value / 1280.0f;
    }

    // maps a coordinate from the 720 design width to a screen fraction
    protected float scaleX(float value) {
        // For example, scaleX(364) = 364 / 720 ≈ 0.506.
        return value / 720.0f;
    }

    public void initFirstRun() {
        // Guarded by the INIT key: once it is set, later launches skip the block, so the 5
        // starting coins are granted only once. flush comes last, after both keys have been
        // passed.
        if (!getPreferences().c("INIT", false)) {
            getPreferences().g("INIT", true);
            GameConfig.coins = 5;
            getPreferences().d("GAME_COINS", 5);
            getPreferences().flush();
        }
    }

    public void setDefaultFontScale() {
        // Both values follow the current screen size: a 720x1280 area gives 720 × 0.00165 × 0.95 ≈
        // 1.129 and 1280 × 0.00115 × 0.95 ≈ 1.398.
        getFont().p().m(screenWidth * 0.00165f * 0.95f, screenHeight * 0.00115f * 0.95f);
        getFont().F(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public void setFontScale(float scaleX, float scaleY) {
        // Uses the same formula with the caller's factors in place of 0.95, so setFontScale(0.95f,
        // 0.95f) passes the same values as setDefaultFontScale.
        getFont().p().m(screenWidth * 0.00165f * scaleX, screenHeight * 0.00115f * scaleY);
        getFont().F(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public void reduceScreenSize(int dx, int dy) {
        // Subtracts in place: 720x1280 with (0, 100) becomes 720x1180. sceneManager and
        // WaterBackground got copies of the old values as primitives and keep them.
        screenWidth -= dx;
        screenHeight -= dy;
    }

    public void setTopOffset(int unused, int topOffset) {
        this.topOffset = topOffset;
    }

    public void setBannerShown(boolean bannerShown) {
        this.bannerShown = bannerShown;
    }

    public void setPendingUpdate(boolean pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    /**
     * The thresholds are cumulative and independent: level 35 unlocks the 10, 20 and 30
     * achievements, and a score of 1200 unlocks only the 1000 one. Earned achievements are passed
     * to unlockAchievement again on every call.
     */
    public void checkProgressAchievements() {
        if (GameConfig.currentLevel >= 10) {
            game.unlockAchievement(GameConfig.achievementLevel10);
        }
        if (GameConfig.currentLevel >= 20) {
            game.unlockAchievement(GameConfig.achievementLevel20);
        }
        if (GameConfig.currentLevel >= 30) {
            game.unlockAchievement(GameConfig.achievementLevel30);
        }
        if (GameConfig.currentLevel >= 40) {
            game.unlockAchievement(GameConfig.achievementLevel40);
        }
        if (GameConfig.currentLevel >= 50) {
            game.unlockAchievement(GameConfig.achievementLevel50);
        }
        if (GameConfig.currentLevel >= 60) {
            game.unlockAchievement(GameConfig.achievementLevel60);
        }
        if (GameConfig.currentLevel >= 70) {
            game.unlockAchievement(GameConfig.achievementLevel70);
        }
        if (GameConfig.currentLevel >= 80) {
            game.unlockAchievement(GameConfig.achievementLevel80);
        }
        if (GameConfig.currentLevel >= 90) {
            game.unlockAchievement(GameConfig.achievementLevel90);
        }
        if (GameConfig.currentLevel >= 100) {
            game.unlockAchievement(GameConfig.achievementLevel100);
        }
        if (GameConfig.score >= 1000L) {
            game.unlockAchievement(GameConfig.achievementScore1000);
        }
        if (GameConfig.score >= 1500L) {
            game.unlockAchievement(GameConfig.achievementScore1500);
        }
    }

    public void checkComboAchievements() {
        // Reads playScreen, so it must not run before the setup frame. The checks go from high to
        // low without stopping: a fallen count of 35 unlocks both the 30 and the 20 combos.
        if (playScreen.getFallenCount() >= 40) {
            game.unlockAchievement(GameConfig.achievementCombo40);
        }
        if (playScreen.getFallenCount() >= 30) {
            game.unlockAchievement(GameConfig.achievementCombo30);
        }
        if (playScreen.getFallenCount() >= 20) {
            game.unlockAchievement(GameConfig.achievementCombo20);
        }
        if (playScreen.getShotsFired() == 1 && playScreen.isWon()) {
            game.unlockAchievement(GameConfig.achievementCombo40);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // The app can close before loading finishes, and the screens, skins and atlases are built
        // only on the setup frame, so every release below checks for null first.
        if (hudBatch != null) {
            hudBatch.dispose();
        }
        if (menuScreen != null) {
            menuScreen.dispose();
        }
        if (sceneManager != null) {
            sceneManager.disposeAssets();
        }
        if (levelSelect != null) {
            levelSelect.dispose();
        }
        if (playScreen != null) {
            playScreen.disposeAssets();
        }
        if (uiStage != null) {
            uiStage.dispose();
        }
        // disposeSafely applies the same null check to the textures, font, atlases and skins.
        disposeSafely(adsTexture);
        disposeSafely(emptyTexture);
        disposeSafely(fullTexture);
        disposeSafely(successTexture);
        disposeSafely(font);
        disposeSafely(exitAtlas);
        disposeSafely(buttonAtlas);
        disposeSafely(muteAtlas);
        disposeSafely(playAtlas);
        disposeSafely(mmAtlas);
        disposeSafely(buttonData);
        disposeSafely(exitButtonData);
        disposeSafely(muteButtonData);
        disposeSafely(playButtonData);
        disposeSafely(mmSkin);
        disposeSafely(diagSkin);
        disposeSafely(diagAtlas);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // camera is built in create(), which the framework runs before any resize call.
        camera.d();
    }

    @Override
    public void create() {
        // uiStage is created first because the loading branch of render() draws through it from the
        // very first frame.
        uiStage = new f.a.a.x.a.h(new com.badlogic.gdx.utils.w0.b_2());
        // Settings are loaded before any screen exists, so GameConfig already holds the stored
        // values when render() builds the screens.
        loadPreferences();
        hudBatch = new l();
        layoutState = new LayoutState();
        projectionMatrix = new Matrix4();
        // Spans the full window, for example 0..720 by 0..1280, whatever topOffset is.
        projectionMatrix.setToOrtho2D(0.0f, 0.0f, f.a.a.i.b.getWidth(), f.a.a.i.b.getHeight());
        screenWidth = f.a.a.i.b.getWidth();
        // The projection matrix covers the whole window while screenHeight excludes topOffset, so
        // setTopOffset must be called before create() for the offset to count here.
        screenHeight = f.a.a.i.b.getHeight() - topOffset;
        // Takes the reduced size by value, so later changes to screenWidth or screenHeight do not
        // reach it.
        sceneManager = new MapResources("data/teste.defs", screenWidth, screenHeight);
        camera = new f.a.a.v.j();
        emptyTexture = new m(f.a.a.i.e.b("data/components/empty.png"));
        fullTexture = new m(f.a.a.i.e.b("data/components/full.png"));
        new com.badlogic.gdx.graphics.g2d.f_2(new n(emptyTexture, 24, 24), 8, 8, 8, 8);
        new com.badlogic.gdx.graphics.g2d.f_2(new n(fullTexture, 24, 24), 8, 8, 8, 8);
        getFont();
        glyphLayout = new com.badlogic.gdx.graphics.g2d.e_2();
        // glyphLayout.h reads the font field directly, not getFont(), so the getFont() call just
        // above must run first or it would receive null.
        glyphLayout.h(font, "");
        successTexture = new m(f.a.a.i.e.b("data/components/sucess.png"));
        // Repeats the call that getFont() made with 1.0, this time with a width-based value: 720 ×
        // 0.00035 = 0.252 for a 720-wide area.
        getFont().p().l(screenWidth * 0.00035f);
        // Creating the listener here means render() calls update on it from the first frame on.
        getDialog();
    }

    @Override
    public void render() {
        f.a.a.i.g.e(0.0f, 0.0f, 0.0f, 1.0f);
        f.a.a.i.g.k0(16384);
        if (dialog != null) {
            dialog.update();
        }
        // update() runs once per frame and its result picks the branch, so loading advances only
        // while render() keeps being called.
        if (MapResources.assetLoader.update()) {
            // The setup frame builds everything but draws no screen; drawing starts on the next
            // frame.
            if (firstRun) {
                loadAssets();
                clickSound = MapResources.assetLoader.getSound("data/sound/cclick" + MapResources.getSoundExtension());
                adsTexture = MapResources.assetLoader.getTexture("data/sheets/adssp.png");
                // create() already took topOffset off the height that the screens and createSprites
                // (through WaterBackground) are built with.
                playScreen = new app.game.GameScreen(this);
                levelSelect = new LevelSelectScreen2(this);
                MainMenuScreen menuScreen = this.menuScreen = new MainMenuScreen(this);
                firstRun = false;
                // Replaces the starting value 3, so the following frames draw the menu.
                GameScreen.currentScreen = 6;
                menuScreen.showIntro();
                // Ads are requested only after the screens exist, because the callbacks in
                // getDialog call into playScreen and levelSelect.
                getPlatform().loadAds();
                game.showBanner();
                // Sprites are built last, after the screen constructors have run; a constructor
                // that calls a sprite getter would receive null.
                createSprites();
            } else {
                // currentScreen picks the screen: 3 draws playScreen, 5 the level select and 6 the
                // menu; any other value draws no screen that frame.
                int screen = GameScreen.currentScreen;
                if (screen != 3) {
                    if (screen != 5) {
                        if (screen == 6) {
                            menuScreen.renderFrame(hudBatch);
                        }
                    } else {
                        levelSelect.render(hudBatch);
                    }
                } else {
                    if (playScreen != null) {
                        playScreen.drawFrame(hudBatch);
                    }
                }
            }
        } else {
            // loading screen with progress bar
            f.a.a.i.g.e(1.0f, 1.0f, 1.0f, 1.0f);
            f.a.a.i.g.k0(16640);
            uiStage.n0().a();
            uiStage.g0().E();
            // The image uses the window size, not screenWidth and screenHeight. In a 720x1280
            // window it gets x = 360 − 212.4 = 147.6, width 424.8, y = 256 and height 768.
            uiStage.g0().J(successTexture, f.a.a.i.b.getWidth() * 0.5f - f.a.a.i.b.getWidth() * 0.59f / 2.0f, 0.2f * f.a.a.i.b.getHeight(),
                    f.a.a.i.b.getWidth() * 0.59f, 0.6f * f.a.a.i.b.getHeight());
            progressPercent = Math.round(MapResources.assetLoader.getProgress() * 10.0f);
            // The bar, in turn, uses screenWidth and screenHeight, which leave out topOffset.
            drawProgressBar(uiStage.g0(), progressPercent);
            uiStage.g0().j();
        }
        // Reward callbacks only raise this flag; the refresh happens here at the end of the next
        // render() call. It needs playScreen, which exists only after the first loaded frame.
        if (pendingUpdate) {
            pendingUpdate = false;
            playScreen.prepareLaunch();
        }
    }

    // draws progress + 1 centered segments; nothing outside 0..10
    public void drawProgressBar(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, int progress) {
        // Segments are drawn after a call with 0,0,0,1, and the closing call restores 1,1,1,1 for
        // whatever uses this batch next.
        spriteBatch.F(0.0f, 0.0f, 0.0f, 1.0f);
        barStepX = 0.022f;
        barHeight = 0.012f;
        // With progress 5: barOffsetX = 0.5 − 0.055 = 0.445 and barY = 0.44. Six segments of 0.022
        // run from 0.445 to 0.577 of the width, each 15.84 pixels wide on a 720-wide area.
        barOffsetX = 0.5f - progress * 0.022f / 2.0f;
        barY = 0.5f - 0.012f * 5.0f;
        // Values outside 0..10 draw no segment, but the fields above have still been overwritten.
        if (progress >= 0 && progress <= 10) {
            for (int i = 0; i <= progress; i++) {
                spriteBatch.J(fullTexture, barStepX * screenWidth * (float) i + barOffsetX * screenWidth, barY * screenHeight,
                        barStepX * screenWidth, screenHeight * barHeight);
            }
        }
        spriteBatch.F(1.0f, 1.0f, 1.0f, 1.0f);
    }

    protected <T extends com.badlogic.gdx.utils.Disposable> void disposeSafely(T disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void drawAdsBanner() {
        // The banner is only drawn while bannerShown is set. It sits at the top with a height
        // of banner + 1.1% of the screen; for example, 1280 high with a 100 banner gives h =
        // 114.08 at y = 1165.92. playScreen must be non-null.
        if (bannerShown) {
            if (adsTexture != null) {
                hudBatch.J(adsTexture, 0.0f, screenHeight - (playScreen.getTopOffset() + screenHeight * 0.011f), screenWidth,
                        playScreen.getTopOffset() + screenHeight * 0.011f);
            }
        }
    }

    public MapResources getSceneManager() {
        return sceneManager;
    }

    /**
     * These getters, and getClickSound and getDiagStyle, return null until loadAssets has run on
     * the setup frame.
     */
    public f.a.a.x.a.k.q.a_2 getSharedButtonImage() {
        return sharedButtonImage;
    }

    public f.a.a.x.a.k.a_2.b_2 getExitButton() {
        return exitButton;
    }

    public f.a.a.x.a.k.a_2.b_2 getPlayButton() {
        return playButton;
    }

    public f.a.a.x.a.k.a_2.b_2 getMuteButton() {
        return muteButton;
    }

    public f.a.a.x.a.k.q.a_2 getSecondaryButtonImage() {
        return secondaryButtonImage;
    }

    public b_2 getClickSound() {
        return clickSound;
    }

    public Matrix4 getProjectionMatrix() {
        return projectionMatrix;
    }

    public y.d_2 getDiagStyle() {
        return diagStyle;
    }

    /**
     * The font is created lazily, exactly once, and every caller, including the styles built in
     * loadAssets, shares this single instance.
     */
    public com.badlogic.gdx.graphics.g2d.c_2 getFont() {
        if (font == null) {
            font = new com.badlogic.gdx.graphics.g2d.c_2(f.a.a.i.e.b(GameConfig.fontFilePath), f.a.a.i.e.b(GameConfig.fontImagePath), false);
            f.a.a.v.h texture = font.y().f();
            m.b_2 filter = m.b_2.Linear;
            texture.N(filter, filter);
            // A new font starts with 0,0,0,1; setDefaultFontScale and setFontScale pass all ones
            // in the same call.
            font.F(0.0f, 0.0f, 0.0f, 1.0f);
            font.p().l(1.0f);
        }
        return font;
    }

    public MainMenuScreen getMenuScreen() {
        return menuScreen;
    }

    public LayoutState getLayoutState() {
        return layoutState;
    }

    public app.game.GameScreen getPlayScreen() {
        return playScreen;
    }

    public LevelSelectScreen2 getLevelSelect() {
        return levelSelect;
    }

    public GameServices getPlatform() {
        return game;
    }

    /**
     * The listener is created once and cached. Only onInterstitialFinished acts; every other
     * callback is left empty.
     */
    public AdEventListener getDialog() {
        if (dialog == null) {
            dialog = new AdEventListener() {
                @Override
                public void onRewardedLoaded() {}

                @Override
                public void onInterstitialFinished(int callerId) {
                    // Only the two listed callers change any state; any other id returns early and
                    // leaves pendingUpdate untouched.
                    DialogCaller caller = DialogCaller.fromId(callerId);
                    switch (caller) {
                        case CALLER_GAME_LEVEL_DETAIL:
                            // resetLevel runs before startGame on the detail panel; both calls
                            // need playScreen and levelSelect, which exist only after the setup
                            // frame.
                            GameScreen.this.getPlayScreen().resetLevel();
                            GameScreen.this.getLevelSelect().getDetailPanel().startGame();
                            break;
                        case CALLER_GAME_ENDED:
                            GameScreen.this.getPlayScreen().showCompletedPanel();
                            break;
                        default:
                            return;
                    }
                    // Reached only from the two handled cases, after their screen calls have
                    // finished.
                    GameScreen.this.setPendingUpdate(true);
                }

                @Override
                public void onAdOpened() {}

                @Override
                public void onInterstitialLoadFailed(String error) {}

                @Override
                public void onAdFailedToShow(int code) {}

                @Override
                public void onAdClosed() {}

                @Override
                public void onAdClicked() {}

                @Override
                public void onRewardedLoadFailed(int code) {}

                @Override
                public void update() {}
            };
        }
        return dialog;
    }

}
