/*
 * Runs the title menu. While active, each frame positions and draws the shared background, glow
 * and character sprites, the two top menu textures and a stage of buttons. On Android and iOS,
 * renderFrame first reads the platform ad height into insetRatio. After each playMusic call it
 * spends one frame loading textures, the glow and music; drawScreen runs on later frames. The
 * start button starts GameConfig.currentLevel through startLevel and startGame, the second button
 * opens the level select, and the corner buttons flip sound or call i.a.j(). Level starts add to
 * the GameConfig.levelStarts counter that LevelSelectScreen checks.
 */
package app.ui;

import com.badlogic.gdx.utils.s0;

import f.a.a.i;
import f.a.a.v.m;
import f.a.a.x.a.k.q;
import app.core.MapResources;
import app.core.SlidingTile;
import app.game.GameConfig;
import com.jalnetor.game.GameScreen;
import com.jalnetor.game.ViewportScaler;

public class MainMenuScreen extends ViewportScaler
{
    private m menuLeftTexture;

    private m menuRightTexture;

    private final GameScreen game;

    /**
     * renderFrame loads or draws only while this is true. showIntro sets it, and the block in
     * startGame clears it.
     */
    private boolean active = false;

    private q startButton;

    private f.a.a.x.a.k.h privacyLabel;

    private f.a.a.x.a.k.a_2 soundButton;
    private f.a.a.x.a.k.a_2 exitButton;
    private f.a.a.x.a.h stage;

    /**
     * True at first and after every playMusic call. The next active renderFrame spends its frame
     * loading textures and the glow instead of drawing.
     */
    private boolean needsRefresh = true;

    /**
     * Glow rotation in degrees, advanced by 0.5 per drawn frame.
     */
    private float glowAngle = 0;

    private q loadButton;

    /**
     * Both menu buttons are 0.6*0.92 = 0.552 of the width by 0.092 of the height.
     */
    private float buttonScale = 0.92f;
    /**
     * Stays null until the first refresh frame runs createGlow. drawScreen reads it, so drawScreen
     * must not run before that.
     */
    private SlidingTile glowEffect;
    /**
     * The platform ad height as a share of screenHeight, set by renderFrame on Android and iOS and
     * left at 0 elsewhere. drawScreen lowers the start button, the top buttons and the top
     * textures by it.
     */
    private float insetRatio = 0;
    /**
     * Read once, when the object is built and before the constructor body runs.
     */
    private float screenHeight = i.b.getHeight();
    private float screenWidth = i.b.getWidth();

    public MainMenuScreen(GameScreen game)
    {
        this.game = game;
        this.stage = new f.a.a.x.a.h();
        this.buildUi();
    }

    /**
     * Called on each refresh frame, so every playMusic call leads to a new glow sprite. The size
     * is scaleY(432) and scaleX(387), each times 1.8, and the origin is set to half of getWidth
     * and getHeight.
     */
    public void createGlow(){
        glowEffect = MapResources.SpriteFactory.createSprite("GLOW");
        glowEffect.setRelativeSize(scaleY(432) * 1.8f, scaleX(387) * 1.8f);
        glowEffect.setRelativePosition(-0.05f, 0.47f);
        glowEffect.setAnimationId(0);
        glowEffect.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
        glowEffect.setOrigin((glowEffect.getWidth()) / 2, (glowEffect.getHeight()) / 2);
    }


    public void dispose()
    {
        this.disposeQuietly(this.stage);
        this.disposeQuietly(this.menuRightTexture);
        this.disposeQuietly(this.menuLeftTexture);
    }


    /**
     * Lays out every element from insetRatio and the start button on each call, then draws.
     * Positions chain off one another: startButton first, the background from it, and the glow,
     * mona, clouds, coco and logo from the background.
     */
    public void drawScreen(com.badlogic.gdx.graphics.g2d.b_2 batch)
    {
        this.game.getViewport().apply(batch);
        this.game.getViewport().draw(batch);
        batch.j();

        // At 359.5 the angle steps to 360 and is drawn once at 360 before the next frame resets it
        // to 0.
        glowAngle = (glowAngle < 360) ? glowAngle + 0.5f : 0;
        glowEffect.setRotation(glowAngle);
        glowEffect.setTint(1, 1, 1, 1);
        this.game.setFontScale(0.7f, 0.7f);
        // Until more than the first level is reached, the first-start label is shown
        String startButtonText = this.game.getLayoutState().continueLabel;
        if (GameConfig.currentLevel <= 1)
            startButtonText = this.game.getLayoutState().touchToStartLabel;
        this.startButton.n1(startButtonText);
        this.game.setFontScale(0.7f, 0.7f);
        this.privacyLabel.w0(i.b.getWidth() * 0.0011f, i.b.getHeight() * 0.0007f);

        // Centres the label using half of o0().d, after w0 has been called with the scale
        // arguments.
        this.privacyLabel.f0(screenWidth / 2 - privacyLabel.o0().d / 2 );
        this.privacyLabel.g0(screenHeight * 0.011f );
        // With screenHeight 2000 and insetRatio 0.05 the start button goes to y = 2000*0.20 = 400.
        // The load button then sits below it, 0.02 of the height (40) lower than in buildUi.
        this.startButton.g0(screenHeight * (0.25f - insetRatio));
        this.loadButton.g0(startButton.H() - loadButton.x() - screenHeight * 0.02f);
        this.game.getBackgroundSprite().setX(screenWidth * 0.5f - this.game.getBackgroundSprite().getWidth() * 0.5f);
        // The background sits 0.15 of the height above startButton.H(), so every sprite tied to it
        // moves with the start button and the inset.
        this.game.getBackgroundSprite().setY(startButton.H() + screenHeight * 0.15f);
        this.glowEffect.setX(this.game.getBackgroundSprite().getX() + this.game.getBackgroundSprite().getWidth() * 0.5f - this.glowEffect.getWidth() * 0.5f);
        this.glowEffect.setY(this.game.getBackgroundSprite().getY() + this.game.getBackgroundSprite().getHeight() * 0.5f - this.glowEffect.getHeight() * 0.5f);
        // Mona is placed from the background's centre and the first cloud from mona, so moving the
        // background moves both.
        this.game.getMonaSprite().setX(this.game.getBackgroundSprite().getX() + this.game.getBackgroundSprite().getWidth() * 0.5f);
        this.game.getMonaSprite().setY(this.game.getBackgroundSprite().getY() + this.game.getBackgroundSprite().getHeight() * 0.6f);
        this.game.getCloudSprite().setX(this.game.getMonaSprite().getX() + this.game.getMonaSprite().getWidth() * 0.5f);
        this.game.getCloudSprite().setY(this.game.getMonaSprite().getY() + this.game.getMonaSprite().getHeight() * 0.6f);
        this.game.getCloudSprite2().setX(this.game.getBackgroundSprite().getX() + this.game.getBackgroundSprite().getWidth() * 0.4f - this.game.getCloudSprite2().getWidth() * 0.5f);
        this.game.getCloudSprite2().setY(this.game.getBackgroundSprite().getY() + this.game.getBackgroundSprite().getHeight() * 0.76f);
        this.game.getCocoSprite().setX(this.game.getBackgroundSprite().getX());
        this.game.getCocoSprite().setY(this.game.getBackgroundSprite().getY() + this.game.getBackgroundSprite().getHeight() * 0.6f);
        this.game.getLogoSprite().setX(this.game.getBackgroundSprite().getX() + this.game.getBackgroundSprite().getWidth() * 0.5f - this.game.getLogoSprite().getWidth() * 0.5f);
        this.game.getLogoSprite().setY(this.game.getBackgroundSprite().getY() + this.game.getBackgroundSprite().getHeight() * 0.5f - this.game.getLogoSprite().getHeight() * 0.5f);

        // The sprites are drawn in this order, so the glow lies over the background and the logo,
        // drawn last, lies over all the others.
        batch.E();
        batch.R(this.game.getProjectionMatrix());
        this.game.getBackgroundSprite().draw(batch);
        glowEffect.draw(batch);
        this.game.getMonaSprite().draw(batch);
        this.game.getCloudSprite().draw(batch);
        this.game.getCocoSprite().draw(batch);
        this.game.getCloudSprite2().draw(batch);
        this.game.getLogoSprite().draw(batch);
        batch.j();
        // calculatedWidth is 0.8/1.5, about 0.533 of the width. The left texture starts a quarter
        // of it off the left edge, and the right one ends a quarter past the right edge.
        final float calculatedWidth = 0.8f * screenWidth / 1.5f;
        // For screenHeight 2000 and insetRatio 0 this is 1940. The sound button's top is aligned
        // to it, and the exit button takes the same y.
        final float calculatedHeight = screenHeight * ( 0.97f - insetRatio);
        this.soundButton.g0(calculatedHeight - this.soundButton.x());
        this.exitButton.g0(this.soundButton.H());
        batch.E();

        // The height argument is negative: -0.29/1.5, about -0.193 of the screen height, measured
        // from y = (1.01 - insetRatio)*screenHeight. With 2000 and inset 0 that is y 2020 and a
        // height of about -387.
        batch.J(this.menuLeftTexture, -0.25f * calculatedWidth, (1.01f - insetRatio) * screenHeight, calculatedWidth, -0.29f * screenHeight / 1.5f);
        batch.J(this.menuRightTexture, screenWidth - 0.75f * calculatedWidth, (1.01f - insetRatio) * screenHeight, calculatedWidth, -0.29f * screenHeight / 1.5f);
    }

    /**
     * Does the same switch to play as LevelSelectScreen.startGame, but the s0.a_2 block ends by
     * clearing active, which stops renderFrame from loading or drawing the menu.
     */
    public void startGame()
    {
        s0.c(new s0.a_2()
        {
                    @Override
                    public void run()
                    {
                        GameScreen.currentScreen = 3;
                        game.getPlayScreen().closePauseMenu();
                        game.getPlayScreen().loadLevelFile("data\\beach.mp");
                        game.getLevelSelect().setActive(false);
                        game.getPlayScreen().getPlayButton().d0(true);
                        // The volume is only set when soundOn is true, the same flag that
                        // gates music and click sounds throughout this screen.
                        if (GameConfig.soundOn)
                            game.getPlayScreen().getBgMusic().O(0.2f);
                        i.d.c(game.getPlayScreen().getInputMux());
                        game.getPlayScreen().resetLevel();
                        game.getPlayScreen().setAimEnabled(true);
                        active = false;
                    }
                }, 0.1f);
    }

    public f.a.a.x.a.h getStage()
    {
        return this.stage;
    }

    /**
     * Called once from the constructor. game.getFont().p().l is set to 1 for the button text and
     * to 0.5 just before the privacy label style takes the font.
     */
    public void buildUi()
    {
        game.setDefaultFontScale();
        this.soundButton = new f.a.a.x.a.k.a_2(this.game.getMuteButton());
        // j1 is called only when sound is off at build time. The listener then reads c1() to pick
        // the new state.
        if (!GameConfig.soundOn)
            this.soundButton.j1();
        game.getFont().p().l(1);
        this.soundButton.a0(screenWidth * 0.11f * 1.3f, screenHeight * 0.058f * 1.3f);
        this.soundButton.g0(screenHeight * 0.98f - this.soundButton.x());
        this.soundButton.f0(screenWidth * 0.0095f);
        this.soundButton.l(new f.a.a.x.a.g()
        {
            @Override
            public boolean i(f.a.a.x.a.f_2 event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void k(f.a.a.x.a.f_2 event, float x, float y, int pointer, int button)
            {
                // Each press flips GameConfig.soundOn, writes the choice to the preferences
                // and flushes them so it persists, then pauses or plays the music to match. The
                // click sound plays only after switching on.
                if (soundButton.c1())
                {
                    GameConfig.soundOn = false;
                    // The "mute" key is written with the same value as soundOn: false in this
                    // branch and true in the other.
                    game.getPreferences().g("mute", false);
                    game.getPreferences().flush();
                    if (game.getPlayScreen().getBgMusic().isPlaying())
                        game.getPlayScreen().getBgMusic().b();
                }
                else
                {
                    GameConfig.soundOn = true;
                    game.getPreferences().g("mute", true);
                    game.getPreferences().flush();
                    if (!game.getPlayScreen().getBgMusic().isPlaying())
                        game.getPlayScreen().getBgMusic().g();
                }
                if(GameConfig.soundOn)
                    game.getClickSound().g();

            }
        });
        // The exit button matches the sound button's size, takes its y from soundButton.H() and
        // sits at 84% of the width. Its listener only calls i.a.j().
        this.exitButton = new f.a.a.x.a.k.a_2(this.game.getExitButton());
        this.exitButton.a0(screenWidth * 0.11f * 1.3f, screenHeight * 0.058f * 1.3f);
        this.exitButton.g0(this.soundButton.H());

        this.exitButton.f0(screenWidth * 0.84f);
        this.exitButton.l(new f.a.a.x.a.g()
        {

            @Override
            public boolean i(f.a.a.x.a.f_2 event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void k(f.a.a.x.a.f_2 event, float x, float y, int pointer, int button)
            {
                i.a.j();
            }
        });
        // This is the same first-start rule as in drawScreen: a currentLevel of at most 1 gives
        // firstStartText.
        String startButtonText = this.game.getLayoutState().continueLabel;
        if (GameConfig.currentLevel <= 1)
            startButtonText = this.game.getLayoutState().touchToStartLabel;
        this.startButton = new q(startButtonText, this.game.getSecondaryButtonImage());
        this.startButton.a0(screenWidth * 0.6f * buttonScale, screenHeight * 0.1f * buttonScale);
        this.startButton.g0(screenHeight * (0.17F));
        // The x centring reads E() after a0 has set the size, so a0 must come first.
        this.startButton.f0(screenWidth * 0.5f - this.startButton.E() / 2);
        this.startButton.l(new f.a.a.x.a.l.c_2()
        {
                    @Override
                    public void l(f.a.a.x.a.f_2 event, float x, float y)
                    {
                        if (GameConfig.soundOn)
                            game.getClickSound().g();
                        startLevel();
                    }
                });

        this.loadButton = new q(this.game.getLayoutState().mainScreenLabel, this.game.getSecondaryButtonImage());
        this.loadButton.a0(screenWidth * 0.6f * buttonScale, screenHeight * 0.1f * buttonScale);
        // This y is only the starting value. drawScreen sets it again on each frame, with an extra
        // gap of 0.02 of the height.
        this.loadButton.g0(startButton.H() - loadButton.x());
        // The x uses startButton.E(). Both buttons get the same size through buttonScale, so they
        // stay aligned.
        this.loadButton.f0(screenWidth * 0.5f - startButton.E() / 2);
        this.loadButton.l(new f.a.a.x.a.l.c_2()
        {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y)
            {
                if (GameConfig.soundOn)
                    game.getClickSound().g();
                openLevelSelect();
            }
        });

        game.getFont().p().l(0.5f);
        f.a.a.x.a.k.h.a_2 scl = new f.a.a.x.a.k.h.a_2();
        scl.a = game.getFont();
        // The label text is white at 0.95 alpha.
        scl.b = new com.badlogic.gdx.graphics.Color(1, 1, 1, 0.95F);

        this.privacyLabel = new f.a.a.x.a.k.h(this.game.getLayoutState().privacyLabel, scl);
        this.privacyLabel.v0(0.5f);
        this.privacyLabel.f0(screenWidth / 2 - this.privacyLabel.E() / 2);
        this.privacyLabel.l(new f.a.a.x.a.l.c_2()
        {
                    @Override
                    public void l(f.a.a.x.a.f_2 event, float x, float y)
                    {
                        // The privacy label's listener passes a fixed address string to i.f.a.
                        i.f.a("https://studio.example/privacypolicy/");
                    }
                });
        this.stage.U(this.privacyLabel);
        this.stage.U(this.loadButton);
        this.stage.U(this.startButton);
        this.stage.U(this.exitButton);
        this.stage.U(this.soundButton);
    }

    /**
     * Calls changeMap on the scene manager with path and sets needsRefresh. The next active frame
     * then reloads the menu textures, rebuilds the glow and plays music if sound is on.
     */
    public void playMusic(String path)
    {
        game.getSceneManager().changeMap(path);
        needsRefresh = true;
    }

    public void renderFrame(com.badlogic.gdx.graphics.g2d.b_2 batch)
    {
        // The inset check runs on every call, active or not, and only when a platform object is
        // present. On Android or iOS it sets insetRatio to getAdHeight()/screenHeight, for example
        // 150/2000 = 0.075, and marks the banner shown.
        if (game.getPlatform() != null)
        {
            if (i.a.d() == f.a.a.c_2.a_2.Android)
            {
                insetRatio = (game.getPlatform().getAdHeight() / screenHeight) * 1.0f;
                game.setBannerShown(true);
            }
            else if (i.a.d() == f.a.a.c_2.a_2.iOS)
            {
                insetRatio = (game.getPlatform().getAdHeight() / screenHeight) * 1.0f;
                game.setBannerShown(true);
            }
        }
        if (active)
        {
            // A null stage or i.b ends the call before anything is loaded or drawn.
            if(this.stage == null || i.b == null)
                return;
            // The first active frame only loads the textures; drawing starts with the next one
            if (needsRefresh)
            {
                needsRefresh = false;

                menuLeftTexture = MapResources.assetLoader.getTexture("data/interface/bb.png");
                menuRightTexture = MapResources.assetLoader.getTexture("data/interface/bc.png");
                createGlow();
                if (GameConfig.soundOn)
                    game.getPlayScreen().getBgMusic().g();
                MapResources.assetLoader.update();
            }
            else
            {
                // The argument to stage.T is capped at 1/30, about 0.0333, so any larger i.b.a()
                // value is passed as 1/30.
                stage.T(Math.min(i.b.a(), 1f / 30f));
                batch.E();
                drawScreen(batch);
                batch.j();
                stage.c0();
            }
        }
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    /**
     * Loads the intro map through playMusic, which sets needsRefresh, so the first active frame
     * after this loads rather than draws. It also sets currentScreen to 6 and passes the menu
     * stage to i.d.c.
     */
    public void showIntro()
    {
        playMusic("data\\intro.mp");
        setActive(true);
        GameScreen.currentScreen = 6;
        i.d.c(this.stage);
        setActive(true);
    }

    /**
     * Loads the level select map, hands its input processor to i.d.c, activates, refreshes and
     * shows it, then sets currentScreen to 5. The menu's own active flag is left as it is.
     */
    public void openLevelSelect()
    {
        game.getLevelSelect().loadMap("data\\ls.mp");
        i.d.c(game.getLevelSelect().getInputProcessor());
        game.getLevelSelect().setActive(true);
        game.getLevelSelect().setVisible(true);
        game.getLevelSelect().setActive(true);
        game.getLevelSelect().refresh();
        game.getLevelSelect().show();
        GameScreen.currentScreen = 5;
    }

    /**
     * Starts level GameConfig.currentLevel. The levelStarts increment counts starts;
     * LevelSelectScreen.startLevel checks that count, but no check happens here.
     */
    public void startLevel()
    {
        game.getPlayScreen().getPlayButton().d0(true);
        game.getPlayScreen().setLevel(game.getPlayScreen().getLevelLoader().getLevel(GameConfig.currentLevel));
        // The loaded level and playingLevel both come from GameConfig.currentLevel, not from a
        // chosen index.
        GameConfig.playingLevel = GameConfig.currentLevel;
        game.getPlayScreen().resetLevel();
        GameConfig.levelStarts++;
        startGame();
    }
}
