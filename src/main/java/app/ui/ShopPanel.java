/*
 * Shop overlay that, on each render, covers the screen with the overlay texture at 0.8, draws the
 * shop texture across a middle band, and writes label centered horizontally at 55% of the height.
 * The constructor reads the screen size once, builds its own stage, loads both textures and adds a
 * close button. Tapping that button hands input back to the level select's input processor and
 * then calls its hideShop.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.e_2;

import app.core.MapResources;
import app.game.GameConfig;
import com.jalnetor.game.GameScreen;
import f.a.a.i;
import f.a.a.v.m;
import f.a.a.x.a.f_2;
import f.a.a.x.a.g;
import f.a.a.x.a.h;

public class ShopPanel {
    m shopTexture;
    m overlayTexture;
    float screenWidth;
    float screenHeight;
    f.a.a.x.a.k.a_2 closeButton;
    GameScreen game;
    h stage;
    String label = "";
    e_2 layout;

    public ShopPanel(GameScreen game) {

        this.game = game;
        screenHeight = i.b.getHeight();
        screenWidth = i.b.getWidth();

        stage = new h(new com.badlogic.gdx.utils.w0.b_2());

        layout = new e_2();

        shopTexture = MapResources.assetLoader.getTexture("data/json/shop.png");

        // carregar textura para overlay
        overlayTexture = MapResources.assetLoader.getTexture("data/interface/bl.png");

        closeButton = new f.a.a.x.a.k.a_2(game.getExitButton());
        closeButton.a0(screenWidth * 0.162f * 0.9f, screenHeight * 0.0885f * 0.9f);
        closeButton.g0(screenHeight * 0.65f);
        closeButton.f0(screenWidth * 0.825f);
        closeButton.l(new g() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (GameConfig.soundOn) game.getClickSound().g();
                i.d.c(game.getLevelSelect().getInputProcessor());
                game.getLevelSelect().hideShop();
            }
        });

        stage.U(closeButton);
    }

    public void render(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        drawPanel(batch);
    }

    public void drawPanel(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.F(1, 1, 1, .8f);
        batch.J(overlayTexture, 0, 0, screenWidth, screenHeight);

        batch.F(1, 1, 1, 1);
        // The values are (0.05w, 0.3h, 0.9w, 0.4h), so the label's 0.55h position falls within the
        // 0.3h to 0.7h span.
        batch.J(shopTexture, screenWidth * 0.05f, screenHeight * 0.3f, screenWidth * 0.9f, screenHeight * 0.4f);

        layout.h(game.getFont(), label);
        // layout.h must run first so that layout.d matches the current label. With screenWidth
        // 1000 and layout.d 240, x is 500 - 120 = 380.
        float x = (screenWidth / 2) - (layout.d / 2);
        float y = screenHeight * 0.55f;
        game.getFont().m(batch, label, x, y);
    }
}
