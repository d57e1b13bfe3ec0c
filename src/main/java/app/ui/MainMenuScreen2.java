/*
 * Shows an end-of-level overlay on its own stage. It draws a dimmed full-screen texture, a panel,
 * a passed or failed title, and the play screen's stars and score. When the level failed, it adds
 * the star hint for the level's mode. setFailed picks which of Next and Try again is visible. draw
 * does nothing until setShowing(true), and starting a level from a button clears showing before
 * the level number goes to the detail panel.
 */
package app.ui;

import f.a.a.i;
import f.a.a.v.m;
import f.a.a.x.a.k.q;
import app.core.MapResources;
import app.game.GameConfig;
import com.jalnetor.game.GameScreen;
import com.jalnetor.game.ViewportScaler;

/**
 * The panel shown when a level ends: passed ("Completed!") or failed, with the stars and score of
 * the play screen. Passed offers Next, failed offers Try again, both offer the level select. Levels
 * start through the detail panel's startLevel, so its level-start ad rule applies.
 */
public class MainMenuScreen2 extends ViewportScaler
{
    private final GameScreen game;
    private final f.a.a.x.a.h stage = new f.a.a.x.a.h();
    private final com.badlogic.gdx.graphics.g2d.e_2 layout = new com.badlogic.gdx.graphics.g2d.e_2();
    private final m panelTexture;
    private final m overlayTexture;
    private final float screenWidth;
    private final float screenHeight;

    private q nextButton;
    private q tryAgainButton;
    private q levelSelectButton;

    private boolean failed = false;
    private boolean showing = false;

    public MainMenuScreen2(String panelTexturePath, GameScreen game)
    {
        this.game = game;
        this.screenWidth = i.b.getWidth();
        this.screenHeight = i.b.getHeight();
        // Both textures come from the shared asset loader and are disposed by dispose here.
        panelTexture = MapResources.assetLoader.getTexture(panelTexturePath);
        overlayTexture = MapResources.assetLoader.getTexture("data/interface/bl.png");
        this.buildUi();
        // Must follow buildUi, which creates the buttons that setFailed shows and hides.
        setFailed(false);
    }

    public void dispose()
    {
        this.disposeQuietly(stage);
        this.disposeQuietly(panelTexture);
        this.disposeQuietly(overlayTexture);
    }

    /**
     * Next and Try again share the left slot; setFailed shows one of them.
     */
    public void buildUi()
    {
        nextButton = new q(game.getLayoutState().nextLabel, game.getSharedButtonImage());
        nextButton.l(new f.a.a.x.a.l.c_2()
        {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y)
            {
                if (GameConfig.soundOn)
                    game.getClickSound().g();
                // Next plays the level after the one just played, e.g. level 8 after level 7.
                startLevel(GameConfig.playingLevel + 1);
            }
        });
        tryAgainButton = new q(game.getLayoutState().tryAgainLabel, game.getSharedButtonImage());
        tryAgainButton.l(new f.a.a.x.a.l.c_2()
        {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y)
            {
                if (GameConfig.soundOn)
                    game.getClickSound().g();
                startLevel(GameConfig.playingLevel);
            }
        });
        levelSelectButton = new q(game.getLayoutState().mainScreenLabel, game.getSharedButtonImage());
        levelSelectButton.l(new f.a.a.x.a.l.c_2()
        {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y)
            {
                if (GameConfig.soundOn)
                    game.getClickSound().g();
                // openLevelSelect hides this panel and takes the input.
                game.getPlayScreen().openLevelSelect();
            }
        });
        // All three buttons get the same 40% by 7% size, sit at 31% of the height and start in the
        // left slot at 7%. Level select then moves right to 53%, leaving a 6% gap and ending at
        // 93%, which mirrors the 7% margin.
        for (q button : new q[]{nextButton, tryAgainButton, levelSelectButton})
        {
            button.a0(screenWidth * 0.4f, screenHeight * 0.07f);
            button.g0(screenHeight * 0.31f);
            button.f0(screenWidth * 0.07f);
            stage.U(button);
        }
        levelSelectButton.f0(screenWidth * 0.53f);
    }

    /**
     * Hides the panel and starts the level through the detail panel.
     */
    private void startLevel(int level)
    {
        // Cleared first so draw stops showing the panel before the level starts.
        showing = false;
        LevelSelectScreen detailPanel = game.getLevelSelect().getDetailPanel();
        detailPanel.setLevelIndex(level);
        detailPanel.startLevel();
    }

    /**
     * The batch must be begun; it is begun again on return.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch)
    {
        if (!showing)
            return;
        // The overlay is tinted to 75% alpha over the whole screen. The colour is reset to opaque
        // next so the panel and text are not faded.
        batch.F(1, 1, 1, 0.75f);
        batch.J(overlayTexture, 0, 0, screenWidth, screenHeight);
        batch.F(1, 1, 1, 1);
        // The panel spans 5% to 95% of the width and 30% to 70% of the height. The title at 68%,
        // the stars at 57.5%, the score at 49%, the hint at 44% and the buttons at 31% all fall
        // inside it.
        batch.J(panelTexture, screenWidth * 0.05f, screenHeight * 0.3f, screenWidth * 0.9f, screenHeight * 0.4f);

        game.setFontScale(1.5f, 1.5f);
        drawCentred(batch, failed ? game.getLayoutState().gameOverLabel : game.getLayoutState().completedLabel, screenHeight * 0.68f);
        // The star box is 0.62 × 0.6 = 37.2% of the width by 0.143 × 0.6 = 8.58% of the height,
        // centred on the screen's middle.
        game.getLevelSelect().getDetailPanel().drawStar(batch, game.getPlayScreen().getStars(), screenWidth * 0.5f, screenHeight * 0.575f,
                screenWidth * 0.62f * 0.6f, screenHeight * 0.143f * 0.6f);
        game.setFontScale(0.8f, 0.8f);
        drawCentred(batch, game.getLayoutState().currentScoreLabel + game.getPlayScreen().getScore(), screenHeight * 0.49f);
        if (failed)
        {
            // Mode 4 levels need three stars, the others two.
            if (game.getPlayScreen().getLevel().getMode() == 4)
                drawCentred(batch, game.getLayoutState().threeStarsHint, screenHeight * 0.44f);
            else
                drawCentred(batch, game.getLayoutState().twoStarsHint, screenHeight * 0.44f);
        }
        batch.j();
        game.setFontScale(0.7f, 0.7f);
        stage.c0();
        game.setDefaultFontScale();
        batch.E();
    }

    private void drawCentred(com.badlogic.gdx.graphics.g2d.b_2 batch, String text, float y)
    {
        // The text is measured with the font at its current scale, so each caller sets the scale
        // first. The one layout object is reused for every line.
        layout.h(game.getFont(), text);
        game.getFont().m(batch, text, screenWidth * 0.5f - layout.d / 2, y);
    }

    public f.a.a.x.a.h getInputProcessor()
    {
        return stage;
    }

    public boolean isFailed()
    {
        return failed;
    }

    public boolean isShowing()
    {
        return showing;
    }

    public void setFailed(boolean failed)
    {
        this.failed = failed;
        // For either value exactly one of Next and Try again is visible, since both share the left
        // slot.
        nextButton.d0(!failed);
        tryAgainButton.d0(failed);
    }

    public void setShowing(boolean showing)
    {
        this.showing = showing;
    }
}
