/*
 * Stretches a single WATER sprite to the given width and height and pairs it with a projection of
 * the same size. Calling apply before draw makes the sprite fill the projected area exactly. Both
 * are fixed at construction, so a different size needs a new instance.
 */
package app.ui;

import com.badlogic.gdx.math.Matrix4;

import app.core.MapResources;
import app.core.SlidingTile;

/**
 * The water drawn behind the menu and the play screen. The sprite WATER (data/sprites/ls/water.atlas)
 * must be loaded before this is built.
 */
public class WaterBackground {
    private final Matrix4 projection;
    private final SlidingTile water;

    public WaterBackground(float width, float height) {
        projection = new Matrix4();
        projection.setToOrtho2D(0, 0, width, height);

        water = MapResources.SpriteFactory.createSprite("WATER");
        // setSize multiplies by the shared SlidingTile scales, so dividing by them first gives
        // exactly width by height.
        water.setRelativeSize(width / SlidingTile.scaleX, height / SlidingTile.scaleY);
    }

    /**
     * Puts the batch on a width by height projection with the origin at the bottom left.
     */
    public void apply(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.R(projection);
    }

    /**
     * The batch must already be begun.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        water.draw(batch);
    }
}
