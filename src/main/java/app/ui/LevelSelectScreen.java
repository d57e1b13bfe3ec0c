/*
 * Draws a level detail overlay over the level select map and starts the chosen level from it. The
 * owner sets levelIndex and calls show(), which passes the stage to i.d.c and turns on drawing in
 * drawHeader. drawHeader then calls drawLevelInfo, which draws stars and labels for reached levels
 * and steps the stage on every visible frame. Pressing Play runs startLevel, which either hands
 * off to the platform dialog or resets the level and calls startGame. The s0.a_2 block in
 * startGame switches to screen state 3 and hides the overlay. The static GameConfig counters are
 * shared with MainMenuScreen.
 */
package app.ui;

import com.badlogic.gdx.utils.s0;

import f.a.a.i;
import f.a.a.v.m;
import f.a.a.x.a.k.q;
import app.core.MapResources;
import app.game.GameConfig;
import com.jalnetor.game.GameScreen;
import com.jalnetor.game.ViewportScaler;
import com.jalnetor.game.ads.DialogCaller;

public class LevelSelectScreen extends ViewportScaler
{
    private q playButton;
    private f.a.a.x.a.k.a_2 backButton;
    private final GameScreen game;
    private m diagramTexture;
    private m backgroundTexture;
    private m titleTexture;
    private m starOneTexture;
    private m starTwoTexture;
    private m starThreeTexture;
    /**
     * Width and height are read once in the constructor, and every position in this class is
     * derived from these two values.
     */
    private final float screenWidth;
    private final float screenHeight;

    /**
     * Level number used for the header label, the star lookup, the level load and
     * GameConfig.playingLevel. It must be set through setLevelIndex before show().
     */
    private int levelIndex;
    /**
     * Set true by startLevel and cleared only by setStarted(false). While it is true, the Play
     * listener skips startLevel.
     */
    private boolean started = false;
    /**
     * Gates drawHeader. show() sets it; the back button and the block in startGame clear it.
     */
    private boolean visible = false;
    private final f.a.a.x.a.h stage = new f.a.a.x.a.h();
    private final com.badlogic.gdx.graphics.g2d.e_2 layout;

    /**
     * Textures are loaded before buildUi runs. dispose later releases the stage and all six of
     * them.
     */
    public LevelSelectScreen(GameScreen game)
    {
        this.game = game;
        this.screenWidth = i.b.getWidth();
        this.screenHeight = i.b.getHeight();
        this.layout = new com.badlogic.gdx.graphics.g2d.e_2();
        diagramTexture = MapResources.assetLoader.getTexture("data/json/diag.png");
        backgroundTexture = MapResources.assetLoader.getTexture("data/interface/bl.png");
        titleTexture = MapResources.assetLoader.getTexture("data/interface/title.png");
        starOneTexture = MapResources.assetLoader.getTexture("data/interface/starone.png");
        starTwoTexture = MapResources.assetLoader.getTexture("data/interface/startwo.png");
        starThreeTexture = MapResources.assetLoader.getTexture("data/interface/startree.png");
        this.buildUi(stage);
    }


    public void dispose()
    {
       this.disposeQuietly(stage);
       this.disposeQuietly(diagramTexture);
       this.disposeQuietly(backgroundTexture);
       this.disposeQuietly(titleTexture);
       this.disposeQuietly(starOneTexture);
       this.disposeQuietly(starTwoTexture);
       this.disposeQuietly(starThreeTexture);
    }

    public void drawHeader(com.badlogic.gdx.graphics.g2d.b_2 batch){
        // While visible is false nothing is drawn, and drawLevelInfo with its stage step is
        // skipped too.
        if (visible)
        {
            /* Must Be Visible */
            batch.F(1, 1, 1, 0.75f);
            batch.J(backgroundTexture, 0, 0, screenWidth, screenHeight);
            // F goes back to (1, 1, 1, 1) right after the background J call, so only that one call
            // follows the 0.75 setting.
            batch.F(1, 1, 1, 1);

            // The diagram spans 5% to 95% of the width and 30% to 70% of the height. On a
            // 1080x1920 screen that is x 54, y 576, size 972 by 768.
            batch.J(diagramTexture, screenWidth * 0.05f, screenHeight * 0.3f, screenWidth * 0.9f, screenHeight * 0.4f);
            batch.J(titleTexture, screenWidth * 0.1f, screenHeight * 0.6f, screenWidth * 0.8f, screenHeight * 0.18f);

            // On a 1080x1920 screen the two arguments are 1080*0.00165*1.5 = 2.673 and
            // 1920*0.0017250001 = 3.312. The later call before drawLevelInfo lowers them to about
            // 2.138 and 2.650.
            this.game.getFont().p().m(screenWidth * 0.00165f * 1.5f, screenHeight * 0.0017250001f);
            // The label is levelLabel with levelIndex appended by string concatenation, so level 4
            // gives levelLabel followed by "4". layout.h gets the same font and text, so half of
            // layout.d is subtracted from the centre x.
            this.layout.h(this.game.getFont(), this.game.getLayoutState().levelLabel + levelIndex);
            this.game.getFont().m(batch, this.game.getLayoutState().levelLabel + levelIndex, screenWidth * 0.5f - this.layout.d / 2, screenHeight * 0.735f);
            this.game.getFont().p().m(screenWidth * 0.00165f * 1.2f, screenHeight * 0.00138f);
            this.drawLevelInfo(batch);
        }
    }

    /**
     * x and y are the centre of the star image: the J call shifts them left and down by half of
     * width and height. Only 1, 2 or 3 select a texture; 0, negative or larger counts draw
     * nothing.
     */
    public void drawStar(com.badlogic.gdx.graphics.g2d.b_2 batch, int stars, float x, float y, float width, float height){
        m starTexture = null;
        switch (stars){
            case 1:
                starTexture = starOneTexture;
                break;
            case 2:
                starTexture = starTwoTexture;
                break;
            case 3:
                starTexture = starThreeTexture;
                break;
        }
        if (starTexture != null)
            batch.J(starTexture, x - width * 0.5f, y - height / 2, width, height);
    }

    /**
     * The s0.a_2 block passed to s0.c with 0.1f does the switch to play: currentScreen 3, the
     * beach map, the level select deactivated, music at 0.2f if sound is on, and the play screen's
     * input multiplexer handed to i.d.c. It ends by clearing visible so drawHeader stops.
     */
    public void startGame(){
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
                if (GameConfig.soundOn)
                    game.getPlayScreen().getBgMusic().O(0.2f);
                i.d.c(game.getPlayScreen().getInputMux());
                game.getPlayScreen().resetLevel();
                game.getPlayScreen().setAimEnabled(true);
                visible = false;
            }
        }, 0.1f);
    }

    public boolean isStarted()
    {
        return started;
    }

    public boolean isVisible()
    {
        return visible;
    }

    /**
     * Called once by the constructor with the field stage, and adds the back and Play buttons to
     * the stage it is given.
     */
    public void buildUi(f.a.a.x.a.h stage)
    {
        this.backButton = new f.a.a.x.a.k.a_2(this.game.getExitButton());
        // The back button is 0.11*1.3 = 0.143 of the width by 0.0754 of the height, placed at
        // 82.5% across and 65% up.
        this.backButton.a0(screenWidth * 0.11f * 1.3f, screenHeight * 0.058f * 1.3f);
        this.backButton.g0(screenHeight * 0.65f);
        this.backButton.f0(screenWidth * 0.825f);
        this.backButton.l(new f.a.a.x.a.g()
        {

            @Override
            public boolean i(f.a.a.x.a.f_2 event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void k(f.a.a.x.a.f_2 event, float x, float y, int pointer, int button)
            {
                if (GameConfig.soundOn){
                    game.getClickSound().g();

                }
                // Back only passes the level select's input processor to i.d.c and hides the
                // overlay. started is left as it is.
                i.d.c(game.getLevelSelect().getInputProcessor());
                visible = false;
            }
        });

        this.playButton = new q(this.game.getLayoutState().playAgainLabel, this.game.getSharedButtonImage());
        this.playButton.l(new f.a.a.x.a.g()
        {
                    @Override
                    public boolean i(f.a.a.x.a.f_2 event, float x, float y, int pointer, int button)
                    {
                        return true;
                    }

                    @Override
                    public void k(f.a.a.x.a.f_2 event, float x, float y, int pointer, int button)
                    {
                        if(GameConfig.soundOn)
                            game.getClickSound().g();
                        if (!started)
                            startLevel();
                    }
                });
        // a0 comes before f0 because the centring reads E() after the size is set. With width 1080
        // the size is 405 by 0.105 of the height, x is 540 minus E()/2, and y is 0.35*0.75 =
        // 0.2625 of the height.
        this.playButton.a0(screenWidth * 0.25f * 1.5f, screenHeight * 0.07f * 1.5f);
        this.playButton.f0(screenWidth * 0.5f - this.playButton.E() * 0.5f);
        this.playButton.g0(screenHeight * 0.35f * 0.75f);
        stage.U(this.backButton);
        stage.U(this.playButton);
    }

    public void drawLevelInfo(com.badlogic.gdx.graphics.g2d.b_2 batch){
        // Stars and texts are only shown for levels that were already reached
        if ( levelIndex < GameConfig.currentLevel){
            // The star map is keyed by the level number as a string, for example "3" for
            // levelIndex 3.
            int stars = this.game.getLevelSelect().getLevelStars().get("" + levelIndex);
            drawStar(batch, stars, screenWidth * 0.5f, screenHeight * 0.525f, screenWidth * 0.62f * 0.8f, screenHeight * 0.143f * 0.8f);
            this.game.getFont().p().m(screenWidth * 0.00165f, screenHeight * 0.00115f);
            this.layout.h(this.game.getFont(), this.game.getLayoutState().completedLabel);
            this.game.getFont().m(batch, this.game.getLayoutState().completedLabel, screenWidth * 0.5f - this.layout.d / 2, screenHeight * 0.6325f);
            this.game.getFont().p().m(screenWidth * 0.00165f * 0.7f, screenHeight * 0.00115f * 0.7f);
            this.layout.h(this.game.getFont(), this.game.getLayoutState().playAgainMessage);
            this.game.getFont().m(batch, this.game.getLayoutState().playAgainMessage, screenWidth * 0.5f - this.layout.d / 2, screenHeight * 0.45f);
        }
        // These four calls run on every visible frame, reached level or not. So the stage's c0 and
        // the return to the default font scale also happen when no stars are drawn.
        batch.j();
        stage.c0();
        this.game.setDefaultFontScale();
        batch.E();
    }

    public void setStarted(boolean started)
    {
        this.started = started;
    }

    public void setLevelIndex(int index)
    {
        this.levelIndex = index;
    }

    /**
     * show only hands the stage to i.d.c and sets visible. levelIndex must already be set, since
     * drawHeader reads it on the next draw.
     */
    public void show(){
        i.d.c(this.stage);
        visible = true;
    }

    /**
     * started, the level and playingLevel are all set before the dialog check. When the dialog is
     * shown, started therefore stays true and Play is ignored until setStarted(false).
     */
    public void startLevel()
    {
        this.game.getPlayScreen().getPlayButton().d0(true);
        this.started = true;
        // The lookup uses levelIndex. When the method returns early at the dialog, setLevel has
        // still run, but resetLevel has not.
        this.game.getPlayScreen().setLevel(this.game.getPlayScreen().getLevelLoader().getLevel(levelIndex));
        GameConfig.playingLevel = levelIndex;
        // Off desktop, once the counter reaches its limit, the platform dialog is shown instead of starting the level
        if (i.a.d() != f.a.a.c_2.a_2.Desktop)
        {
            // With levelStartsBeforeAd 3 and levelStartsAfterAd 0, the first three starts see
            // counts 0, 1 and 2 and play. The fourth sees 3, shows the dialog and sets the count
            // to 0. When noAds is true this branch is always skipped.
            if (GameConfig.levelStarts >= GameConfig.levelStartsBeforeAd && !GameConfig.noAds)
            {
                // When the dialog is shown, levelStarts is set to levelStartsAfterAd instead of
                // being incremented.
                GameConfig.levelStarts = GameConfig.levelStartsAfterAd;
                // The music's b() is called only when sound is on, and before showInterstitial.
                if(GameConfig.soundOn)
                    this.game.getPlayScreen().getBgMusic().b();
                this.game.getPlatform().showInterstitial(DialogCaller.CALLER_GAME_LEVEL_DETAIL.getId());
                // Returning here skips resetLevel, the counter increment and startGame, so play is
                // not started from this method in this case.
                return;
            }
        }
        this.game.getPlayScreen().resetLevel();
        // Each start counts toward the levelStartsBeforeAd limit checked above.
        GameConfig.levelStarts++;
        this.startGame();
    }
}
