/*
 * Pause menu overlay that, while visible, draws a dimmed backdrop, a panel, paper and title art,
 * and a centered menu label each frame. It also owns a resume button and five labeled menu buttons
 * that it adds to a stage supplied by the caller. The constructor loads the four textures, then
 * buildUi creates and places the buttons, then setVisible(false) hides them. The visible flag is
 * shared by render, close and setVisible; close and setVisible also pass a matching value to d0 on
 * every button. Only on Android are the leaderboard, sign-in and remove-ads buttons added to the
 * stage.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.e_2;
import com.badlogic.gdx.utils.s0;

import app.core.MapResources;
import app.game.GameConfig;
import com.jalnetor.game.GameScreen;
import com.jalnetor.game.ViewportScaler;
import f.a.a.c_2;
import f.a.a.i;
import f.a.a.v.m;
import f.a.a.x.a.f_2;
import f.a.a.x.a.g;
import f.a.a.x.a.h;
import f.a.a.x.a.k.q;

public class PauseDialog extends ViewportScaler {
    private GameScreen game;
    private boolean visible = false;

    private m panelTexture;
    private m overlayTexture;
    private m titleTexture;
    private m paperTexture;

    private f.a.a.x.a.k.a_2 resumeButton;
    private q homeButton;
    private q achievementsButton;
    private q playGamesButton;
    private q removeAdsButton;
    private q quitButton;
    private e_2 layout = new e_2();

    /**
     * Read once from i.b when the dialog is created; every position in buildUi and every rectangle
     * in render is a fraction of these two values.
     */
    private float screenWidth = i.b.getWidth();
    private float screenHeight = i.b.getHeight();

    public PauseDialog(String panelTexturePath, h stage, GameScreen game) {
        this.game = game;

        // carregar panel
        panelTexture = MapResources.assetLoader.getTexture(panelTexturePath);

        // carregar textura para overlay
        overlayTexture = MapResources.assetLoader.getTexture("data/interface/bl.png");

        // carregar grafismos do pause
        titleTexture = MapResources.assetLoader.getTexture("data/interface/title.png");
        paperTexture = MapResources.assetLoader.getTexture("data/json/paper.png");

        // buildUi must run before setVisible, because setVisible dereferences every button field
        // and would throw a NullPointerException while they are still null.
        buildUi(stage);

        setVisible(false);
    }

    public void disposeAssets () {
        disposeQuietly(panelTexture);
        disposeQuietly(overlayTexture);
        disposeQuietly(titleTexture);
        disposeQuietly(paperTexture);
    }

    public void render(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        // Nothing is drawn while hidden; the stage buttons are handled separately through d0 in
        // setVisible and close.
        if (visible) {
            // The 0.5f fourth value applies only to the full-screen overlay, because the next F
            // call restores all 1s before the panel, paper and title are drawn.
            batch.F(1, 1, 1, 0.5f);
            batch.J(overlayTexture, 0, 0, screenWidth, screenHeight);

            batch.F(1, 1, 1, 1);
            // All values are screen fractions. With a 1000x2000 screen the panel gets (50, 340,
            // 900, 1300) and the title gets (100, 1400, 800, 360).
            batch.J(panelTexture, screenWidth * 0.05f, screenHeight * 0.17f, screenWidth * 0.9f, screenHeight * 0.65f);
            batch.J(paperTexture, screenWidth * 0.19f, screenHeight * 0.22f, screenWidth * 0.65f, screenHeight * 0.515f);
            batch.J(titleTexture, screenWidth * 0.1f, screenHeight * 0.7f, screenWidth * 0.8f, screenHeight * 0.18f);

            // texto menu
            batch.F(1, 1, 1, 1);
            // The arguments to p().m here are the base factors times 1.5. The call after drawing
            // passes them times 0.7, so the font is left at the 0.7 setting, not at whatever it
            // held before render.
            game.getFont().p().m(screenWidth * 0.00165f * 1.5f, screenHeight * 0.00115f * 1.5f);
            // layout.h gets the font after the 1.5 call, and layout.d is read right after it to
            // center the label. With screenWidth 1000 and layout.d 300, x is 500 - 150 = 350.
            layout.h(game.getFont(), game.getLayoutState().menuLabel);
            game.getFont().m(batch, game.getLayoutState().menuLabel, (screenWidth * 0.5f) - (layout.d / 2), screenHeight * 0.835f);
            game.getFont().p().m(screenWidth * 0.00165f * .7f, screenHeight * 0.00115f * .7f);
        }
    }

    /**
     * Passes true to d0 on the play screen's play button and false on all six dialog buttons, then
     * clears visible. It then passes one input target to i.d.c, chosen by
     * GameScreen.currentScreen: 3 gives the play screen's input mux, 6 the menu stage, and 5 the
     * level select's input processor. Any other value passes nothing.
     */
    public void close() {
        game.getPlayScreen().getPlayButton().d0(true);
        homeButton.d0(false);
        achievementsButton.d0(false);
        playGamesButton.d0(false);
        quitButton.d0(false);
        visible = false;
        resumeButton.d0(false);
        removeAdsButton.d0(false);

        if (GameScreen.currentScreen == 3) i.d.c(game.getPlayScreen().getInputMux());
        if (GameScreen.currentScreen == 6) i.d.c(game.getMenuScreen().getStage());
        if (GameScreen.currentScreen == 5) i.d.c(game.getLevelSelect().getInputProcessor());
    }

    /**
     * Each of the five menu buttons shares game.getSharedButtonImage() and gets the same a0
     * arguments. Each lower row subtracts one more multiple of homeButton.x(), drops its base
     * fraction by 0.01, and adds spacerA. The platform branch at the end re-sets the rows for the
     * buttons actually added to the stage.
     */
    public void buildUi(h stage) {
        resumeButton = new f.a.a.x.a.k.a_2(game.getExitButton());
        resumeButton.a0(screenWidth * 0.162f * 0.9f, screenHeight * 0.0885f * 0.9f);
        resumeButton.g0(screenHeight * 0.75f);
        resumeButton.f0(screenWidth * 0.825f);
        resumeButton.l(new g() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (GameConfig.soundOn) game.getClickSound().g();
                // close runs first; aiming is re-enabled only here, since close itself does not
                // touch it.
                PauseDialog.this.close();
                game.getPlayScreen().setAimEnabled(true);
            }
        });

        // 2.8% of the screen height, added to every row; with screenHeight 2000 it is 56.
        float spacerA = screenHeight * 0.028f;

        homeButton = new q(game.getLayoutState().mainScreenLabel, game.getSharedButtonImage());
        homeButton.l(new g() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (GameConfig.soundOn) {
                    game.getClickSound().g();
                    // O(0.8f) on the background music runs only when sound is on, together with
                    // the click.
                    game.getPlayScreen().getBgMusic().O(0.8f);
                }
                game.getPlayScreen().openLevelSelect();
                // Uses setVisible(false) rather than close(), so the play button and the input
                // target are left as they are.
                PauseDialog.this.setVisible(false);
            }
        });
        homeButton.a0(screenWidth * 0.4f, screenHeight * 0.07f);
        // Every row uses homeButton.E(), so the buttons share one column only while they keep
        // homeButton's a0 arguments. With screenWidth 1000 and E() 400, x is 525 - 200 = 325.
        homeButton.f0((screenWidth * 0.525f) - (homeButton.E() / 2));
        homeButton.g0((screenHeight * 0.64f) - homeButton.x() + spacerA);

        playGamesButton = new q(game.getLayoutState().rankLabel, game.getSharedButtonImage());
        playGamesButton.l(new g() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (GameConfig.soundOn) game.getClickSound().g();
                // Only on Android is the leaderboard requested; elsewhere the tap just plays the
                // click.
                if (i.a.d() == c_2.a_2.Android) {
                    game.getPlatform().showLeaderboard("YOUR_LEADERBOARD_ID");
                }
            }
        });
        playGamesButton.a0(screenWidth * 0.4f, screenHeight * 0.07f);
        playGamesButton.f0((screenWidth * 0.525f) - (homeButton.E() / 2));
        playGamesButton.g0((screenHeight * 0.63f) - (homeButton.x() * 2) + spacerA);

        achievementsButton = new q(game.getLayoutState().achievementsLabel, game.getSharedButtonImage());
        achievementsButton.l(new g() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (GameConfig.soundOn) game.getClickSound().g();
                if (i.a.d() == c_2.a_2.Android) {
                    game.getPlatform().signIn();
                }
            }
        });
        achievementsButton.a0(screenWidth * 0.4f, screenHeight * 0.07f);
        achievementsButton.f0((screenWidth * 0.525f) - (homeButton.E() / 2));
        achievementsButton.g0((screenHeight * 0.62f) - (homeButton.x() * 3) + spacerA);

        removeAdsButton = new q(game.getLayoutState().removeAdsLabel, game.getSharedButtonImage());
        removeAdsButton.l(new g() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (GameConfig.soundOn) game.getClickSound().g();
                if (i.a.d() == c_2.a_2.Android) {
                    game.getPlatform().purchase("YOUR_REMOVE_ADS_PRODUCT_ID");
                }
            }
        });
        removeAdsButton.a0(screenWidth * 0.4f, screenHeight * 0.07f);
        removeAdsButton.f0((screenWidth * 0.525f) - (homeButton.E() / 2));
        removeAdsButton.g0((screenHeight * 0.60999995f) - (homeButton.x() * 4) + spacerA);

        quitButton = new q(game.getLayoutState().exitLabel, game.getSharedButtonImage());
        quitButton.l(new g() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {

                // No click sound plays for this button, and System.exit(0) runs only after the
                // 0.21f delay passed to s0.c.
                s0.c(new s0.a_2() {
                    @Override
                    public void run() {
                        System.exit(0); // close game
                    }
                }, 0.21f);
            }
        });
        quitButton.a0(screenWidth * 0.4f, screenHeight * 0.07f);
        quitButton.f0((screenWidth * 0.525f) - (homeButton.E() / 2));
        quitButton.g0((screenHeight * 0.59999996f) - (homeButton.x() * 5) + spacerA);

        stage.U(homeButton);
        stage.U(quitButton);
        stage.U(resumeButton);
        resumeButton.g0(screenHeight * 0.75f);

        // extra buttons only on Android
        if (i.a.d() == c_2.a_2.Android) {
            // Android rows: home takes row 1, leaderboard row 2 and sign-in row 3, with remove-ads
            // and quit below them.
            stage.U(removeAdsButton);
            stage.U(achievementsButton);
            stage.U(playGamesButton);

            homeButton.g0((screenHeight * 0.64f) - homeButton.x() + spacerA);
            playGamesButton.g0((screenHeight * 0.63f) - (homeButton.x() * 2) + spacerA);
            achievementsButton.g0((screenHeight * 0.62f) - (homeButton.x() * 3) + spacerA);

            if (!GameConfig.noAds) {
                removeAdsButton.g0((screenHeight * 0.60999995f) - (homeButton.x() * 4) + spacerA);
                // setVisible keeps removeAdsButton hidden while noAds is set. In that case
                // quit takes the fourth row so no gap is left.
                quitButton.g0((screenHeight * 0.59999996f) - (homeButton.x() * 5) + spacerA);
            } else {
                removeAdsButton.d0(false);
                quitButton.g0((screenHeight * 0.60999995f) - (homeButton.x() * 4) + spacerA);
            }
        } else {
            // Off Android only home and quit are added, and they take the row-2 and row-3
            // formulas. With screenHeight 2000, spacerA 56 and x() 140, home gets 1260 - 280 + 56
            // = 1036.
            homeButton.g0((screenHeight * 0.63f) - (homeButton.x() * 2) + spacerA);
            quitButton.g0((screenHeight * 0.62f) - (homeButton.x() * 3) + spacerA);
        }
    }

    /**
     * Keeps render's flag and the buttons' d0 value in step. Unlike close, it leaves the play
     * button and the input target unchanged.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        homeButton.d0(visible);
        achievementsButton.d0(visible);
        playGamesButton.d0(visible);
        quitButton.d0(visible);
        resumeButton.d0(visible);
        // removeAdsButton follows visible only when noAds is false; otherwise it is always
        // d0(false).
        removeAdsButton.d0(visible && !GameConfig.noAds);
    }
}
