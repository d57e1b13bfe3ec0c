/*
 * Sizes the menu to 70% by 35% of the host's screen area before positioning it, since the centring
 * offsets come from that new size.
 */
package app.ui;

import com.jalnetor.game.GameScreen;

import f.a.a.x.a.k.e_2;
import f.a.a.x.a.k.y;

/**
 * The in-game pause menu: the title, then the buttons the play screen adds through h1().F0(...).
 * It is centred on the host's screen area.
 */
public class LabelButton extends e_2 {

    public LabelButton(String title, y.d_2 style, GameScreen game) {
        super(title, style);
        a0(game.screenWidth * 0.7f, game.screenHeight * 0.35f);
        f0(game.screenWidth * 0.5f - E() / 2);
        g0(game.screenHeight * 0.5f - x() / 2);
    }
}
