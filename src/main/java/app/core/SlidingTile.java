/*
 * Models one grid tile sprite: it stores position, size, tint and a list of frame animations, and
 * each frame turns them into a hit rectangle plus quadrant, corner and edge rectangles. update and
 * drawFrame both rebuild those rectangles from the current position, size, insets and
 * bottomOffset. drawFrame also advances the animation clock and draws the current key frame.
 * Collision uses a rotated polygon built from the last computed bounds, and color matching
 * compares tint strings. A tile attached to a parent compares its row and column with the parent's
 * to find which of the six neighbour slots it sits in, and update then slides it briefly in that
 * direction and back.
 */
package app.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.s0;

import f.a.a.i;

import java.util.HashMap;

public class SlidingTile {

    /**
     * Shared by all tiles. setRelativePosition, setRelativeSize and setVelocityX/Y multiply by these when called,
     * but setX and setY store raw values. Changing the scales later does not rescale values
     * already stored.
     */
    public static float scaleX, scaleY;
    /**
     * Scratch buffer that is filled and released inside each addAnimation call; it holds nothing
     * between calls.
     */
    n[] frames;
    /**
     * Grid coordinates that getDirection compares against the parent's; nothing here checks them
     * against a grid size.
     */
    int row, column;
    /**
     * Rebuilt by update and drawFrame from position, size and bottomOffset; between those calls
     * they keep their last values.
     */
    private Rectangle upperLeftZone, upperRightZone, lowerLeftZone, lowerRightZone, topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner, leftEdge, rightEdge;

    public float getTimeScale() {
        return timeScale;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getRow() {
        return row;
    }

    public void setMarginY(float v) {

    }

    public void setMarginX(float v) {

    }

    public float getVelocityX() {
        return velocityX;
    }

    public void setPivotX(float pivot_x) {

    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX * scaleX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY * scaleY;
    }

    public void setAccelerationX(float acceleration_x) {

    }

    public boolean isSnapped() {
        return snapped;
    }

    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isAnchored() {
        return anchored;
    }

    private String name, label = "";
    /**
     * Keyed by the index an animation received in addAnimation, starting at 0.
     */
    private HashMap<Integer, String> animationNames;

    private Color tint;

    public Color getTint() {
        return tint;
    }

    /**
     * Passed to batch.t in drawFrame only while overlayFrames is non-empty and animating is true.
     */
    private Color highlightTint;

    private com.badlogic.gdx.utils.Array<Animation> overlayFrames;
    private com.badlogic.gdx.utils.Array<Animation> animations;

    /**
     * resetPosition passes these as the relative width and height, so they are multiplied by
     * scaleX and scaleY at that point.
     */
    private float speed, timeScale;
    private float width, height;
    /**
     * worldBounds shares the x and width of bounds, but spans from y 0 with height scaleY.
     */
    private Rectangle bounds, worldBounds;

    /**
     * Each channel is multiplied by 255 and truncated, so tint (1, 0.5, 0, 1) gives
     * "255,127,0,255". Two channels closer than one 1/255 step can yield the same code.
     */
    public String getColorCode() {
        Color color = tint;
        return (int) (255 * color.r) + "," + (int) (255 * color.g) + "," + (int) (255 * color.b) + "," + (int) (255 * color.a);
    }

    public Rectangle getUpperLeftZone() {
        return upperLeftZone;
    }

    public Rectangle getLowerLeftZone() {
        return lowerLeftZone;
    }

    public Rectangle getUpperRightZone() {
        return upperRightZone;
    }

    public Rectangle getLowerRightZone() {
        return lowerRightZone;
    }

    /**
     * The index is the one assigned by addAnimation. libGDX Array.get throws
     * IndexOutOfBoundsException for an index past the last added animation.
     */
    public float getFrameDuration(int index) {
        Animation anim = animations.get(index);
        return anim.getFrameDuration();

    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setTouchOffset(float pivot_x, float pivot_y) {

    }

    public void setPowerType(int type) {
        powerType = type;
    }

    // Neighbour slot of this tile relative to the parent; odd rows are shifted by half a cell
    public String getDirection() {
        // Even and odd parent rows use different column offsets for the diagonal slots. With the
        // parent at row 2, column 3, a tile at row 1, column 2 is "TL" and one at row 1, column 3
        // is "TR". With the parent at row 3, column 3, those two slots are row 2, columns 3 and 4.
        // Any cell that is not one of the six neighbours returns the empty string. parent must
        // already be set through attachTo.
        int r = parent.getRow() % 2;

        String dir = "";

        if (r == 0) {
            if (parent.getColumn() - 1 == column && row == parent.getRow())
                dir = "L";
            if (parent.getColumn() + 1 == column && row == parent.getRow())
                dir = "R";

            if (parent.getColumn() - 1 == column && row == parent.getRow() - 1)
                dir = "TL";
            if (parent.getColumn() == column && row == parent.getRow() - 1)
                dir = "TR";
            if (parent.getColumn() - 1 == column && row == parent.getRow() + 1)
                dir = "DL";
            if (parent.getColumn() == column && row == parent.getRow() + 1)
                dir = "DR";
        } else {

            if (parent.getColumn() - 1 == column && row == parent.getRow())
                dir = "L";
            if (parent.getColumn() + 1 == column && row == parent.getRow())
                dir = "R";

            if (parent.getColumn() == column && row == parent.getRow() - 1)
                dir = "TL";
            if (parent.getColumn() + 1 == column && row == parent.getRow() - 1)
                dir = "TR";
            if (parent.getColumn() == column && row == parent.getRow() + 1)
                dir = "DL";
            if (parent.getColumn() + 1 == column && row == parent.getRow() + 1)
                dir = "DR";

        }

        return dir;

    }

    /**
     * Only starts the nudge; update clears followingParent again once the slide has gone out and
     * come back.
     */
    public void attachTo(SlidingTile tile) {
        parent = tile;
        followingParent = true;
    }

    private String text;
    private int animationCount = 0;
    private float positionX, positionY;
    private float velocityX, velocityY;


    /**
     * For example, y 200 with bottomOffset 20 gives 180. The rectangles and the unflipped draw
     * position use this value.
     */
    public float getAdjustedY() {
        return getY() - bottomOffset;
    }

    public int getColumn() {
        return column;
    }

    /**
     * Rotation and origin feed both the draw call and getBoundingPolygon, so collision turns with
     * the sprite.
     */
    private float rotation, originX, originY;
    private float drawScaleX, drawScaleY;

    public float getOriginY() {
        return originY;
    }

    /**
     * width and height are still 0 here, so every rectangle is empty until setRelativeSize is followed by
     * update() or drawFrame().
     */
    public SlidingTile(String name) {
        this.name = name;
        animationNames = new HashMap<Integer, String>();
        animationCount = 0;
        // Both tints are copies of Color.WHITE because Color is mutable and the static WHITE
        // instance is shared across the program.
        tint = new Color(Color.WHITE);
        highlightTint = new Color(Color.WHITE);
        animations = new com.badlogic.gdx.utils.Array<Animation>();
        overlayFrames = new com.badlogic.gdx.utils.Array<Animation>();
        positionX = 0;
        positionY = 0;
        rotation = 0.0f;
        originX = 0;
        originY = 0;
        drawScaleX = 1;
        drawScaleY = 1;

        bounds = new Rectangle(positionX, positionY, width, height);
        upperLeftZone = new Rectangle(positionX, positionY + height / 2, width / 2, height / 2);
        upperRightZone = new Rectangle(positionX, positionY, width, height);
        lowerLeftZone = new Rectangle(positionX, positionY, width, height);
        lowerRightZone = new Rectangle(positionX, positionY, width, height);
        topLeftCorner = new Rectangle(0, 0, 0, 0);
        topRightCorner = new Rectangle(0, 0, 0, 0);
        bottomLeftCorner = new Rectangle(0, 0, 0, 0);
        bottomRightCorner = new Rectangle(0, 0, 0, 0);
        rightEdge = new Rectangle(0, 0, 0, 0);
        leftEdge = new Rectangle(0, 0, 0, 0);
        worldBounds = new Rectangle(positionX, positionY, width, height);
        currentFrame = new n();
    }

    public float getX() {
        return positionX;
    }

    public float getWidth() {
        return width;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setX(float position_x) {
        this.positionX = position_x;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * For example, with scaleX 2 and scaleY 1.5, the position (50, 40) is stored as (100, 60).
     */
    public void setRelativePosition(float position_x, float position_y) {
        this.positionX = position_x * scaleX;
        this.positionY = position_y * scaleY;
    }

    public void setY(float position_y) {
        this.positionY = position_y;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setAnchored(boolean anchored) {
        this.anchored = anchored;
    }

    public float getY() {
        return positionY;
    }

    public float getOriginX() {
        return originX;
    }

    public void setFlipOrigin(float originX, float originY) {

    }

    private float elapsed;
    n currentFrame;

    /**
     * Compares against the duration of a single frame, not the animation's total length. With 0.1
     * per frame, the check turns true once elapsed passes about 0.091, since 0.091 × 1.1 ≈ 0.1001.
     */
    public boolean isAnimationFinished(int index) {
        return elapsed * 1.1f > getFrameDuration(index);
    }

    private SlidingTile parent;

    public boolean isPopping() {
        return popping;
    }

    /**
     * The corners run counter-clockwise from the bottom-left of bounds, as last set by update,
     * drawFrame or getHalfBounds. The polygon therefore lags any position change until one of
     * those runs, and a new Polygon is built on each call.
     */
    public Polygon getBoundingPolygon() {
        float[] v = new float[8];
        Rectangle bounds = this.bounds;

        v[0] = bounds.x;
        v[1] = bounds.y;
        v[2] = bounds.x + bounds.width;
        v[3] = bounds.y;
        v[4] = bounds.x + bounds.width;
        v[5] = bounds.y + bounds.height;
        v[6] = bounds.x;
        v[7] = bounds.y + bounds.height;

        Polygon pos = new Polygon(v);

        pos.setOrigin(getOriginX(), getOriginY());
        pos.setRotation(getRotation());

        return pos;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isLaunched() {
        return launched;
    }

    public void setFlippedX(boolean flipped_x) {
        this.flippedX = flipped_x;
    }

    /**
     * Position comes from the velocity fields, which setVelocityX/Y already scaled. setRelativeSize then
     * scales speed and timeScale once more into width and height.
     */
    public void resetPosition() {
        setX(getVelocityX());
        setY(getVelocityY());

        setRelativeSize(getSpeed(), getTimeScale());

    }

    public void setFlippedY(boolean flipped_y) {
        this.flippedY = flipped_y;
    }

    public void setBottomOffset(float offset) {
        bottomOffset = offset;
    }

    /**
     * For example, scaleX 1.5 and width 80 store a width of 120.
     */
    public void setRelativeSize(float width, float height) {

        this.width = width * scaleX;
        this.height = height * scaleY;
    }

    /**
     * Animation indices follow call order and are used by setAnimationId, getFrameDuration and
     * setPlayMode. Each frame lasts 1 / animation_speed, so a speed of 12 gives about 0.083.
     */
    public void addAnimation(com.badlogic.gdx.graphics.g2d.m atlas, String[] imageList, String name,
                             float animation_speed) {
        // The name is stored under the current count before the count grows, so the first
        // animation is index 0 and the second is index 1.
        animationNames.put(animationCount, name);
        animationCount++;

        frames = new n[imageList.length];
        int count = 0;
        for (String image : imageList) {
            frames[count] = atlas.o(image);

            count++;
        }

        // A speed of 0 gives an infinite frame duration under float division.
        Animation animation = new Animation(1.0f / animation_speed, frames);

        animations.add(animation);

        frames = null;

    }

    /**
     * Uses the current width and height, so call this after setRelativeSize. For example, width 100 and
     * offset_x 0.1 give offsetX 10.
     */
    public void setHitboxInsets(float offset_x, float offset_y, float offset_extend_x, float offset_extend_y) {
        offsetX = offset_x * getWidth();
        offsetY = offset_y * getHeight();

        // The extend values widen bounds beyond the drawn size; with height 50 and offset_extend_y
        // 0.2, bounds gain 10 in height at the next rebuild.
        extraWidth = offset_extend_x * getWidth();
        extraHeight = offset_extend_y * getHeight();

    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Compares the truncated 0–255 strings from getColorCode, not the raw float channels.
     */
    public boolean matchesColor(SlidingTile another) {

        return getColorCode().equals(another.getColorCode());

    }

    public boolean isPopFinished() {
        return popFinished;
    }

    /**
     * Always false while this tile is anchored, whatever the other tile's state.
     */
    public boolean overlaps(SlidingTile other) {
        return Intersector.overlapConvexPolygons(getBoundingPolygon(), other.getBoundingPolygon(), null)
                && !anchored;

    }

    public void setDetached(boolean b) {
        detached = b;
    }

    public boolean isDetached() {
        return detached;
    }

    public void setFocusable(boolean b) {

    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAnimationId(int animation_id) {
        this.animationId = animation_id;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    /**
     * Halves bounds in place and returns that same object, so each call halves it again. Two calls
     * in a row leave a quarter of the width until update or drawFrame rebuilds bounds, and
     * getBounds and getBoundingPolygon see the reduced rectangle meanwhile.
     */
    public Rectangle getHalfBounds() {
        bounds.set(bounds.x, bounds.y, (bounds.width / 2),
                bounds.height);
        return bounds;
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }

    /**
     * Replaces the object, so a Color returned earlier by getTint no longer follows changes.
     */
    public void setTint(float tint1, float tint2, float tint3, float tint4) {
        this.tint = new Color(tint1, tint2, tint3, tint4);
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /**
     * anchored changes immediately. popFinished becomes true only when the callback runs after
     * delay. Nothing in this class clears popping again.
     */
    public void pop(float delay, boolean anchored) {
        this.anchored = anchored;

        s0.c(new s0.a_2() {

            @Override
            public void run() {
                // Setting popFinished here also stops the fade stepping at the top of drawFrame.
                setPopFinished(true);

            }
        }, delay);

        popping = true;

    }

    public void setSnapped(boolean b) {
        snapped = b;

    }

    public void setPopFinished(boolean b) {
        popFinished = b;

    }

    public void setRendering(boolean b) {
        rendering = b;

    }

    /**
     * index follows addAnimation order. The mode is stored on that Animation, so it applies to
     * every later draw that uses the index.
     */
    public void setPlayMode(int index, Animation.PlayMode playMode) {
        Animation animation = animations.get(index);
        animation.setPlayMode(playMode);
    }

    public boolean isRendering() {
        return rendering;
    }

    public void setElapsed(float value) {
        elapsed = value;

    }

    public void setLaunched(boolean b) {
        launched = b;

    }

    public void onLayout() {

    }

    /**
     * Set only by pop.
     */
    boolean popping = false;
    float extraWidth, extraHeight;

    private int animationId = 0;
    boolean selected = false, snapped = false;
    private boolean rendering = true, anchored = false;

    /**
     * Does not draw or advance elapsed; besides rebuilding the rectangles, it only runs the parent
     * nudge. The corner and edge rectangles sit just outside the tile at one sixth of its width
     * and a quarter of its height, some with negative sizes. With width 60 and height 40,
     * topRightCorner starts at x + 60 with width 10 and height -10.
     */
    public void update() {
        bounds.set(getX() + offsetX, getAdjustedY() + offsetY,
                width + extraWidth, height + extraHeight);
        // y is always 0 here and the height is the vertical scale factor, not the tile height.
        worldBounds.set(getX() + offsetX, 0, width
                + extraWidth, scaleY);

        upperLeftZone.set(getX(), getAdjustedY() + getHeight() / 2,
                getWidth() / 2, getHeight() / 2);

        lowerLeftZone.set(getX(), getAdjustedY(), getWidth() / 2,
                getHeight() / 2);

        upperRightZone.set(getX() + getWidth() / 2, getAdjustedY()
                + getHeight() / 2, getWidth() / 2, getHeight() / 2);

        lowerRightZone.set(getX() + getWidth() / 2, getAdjustedY(), getWidth()
                / 2, getHeight() / 2);

        topLeftCorner.set(getX(), getAdjustedY(), -getWidth() / 6, -getHeight() / 4);

        topRightCorner.set(getX() + getWidth(), getAdjustedY(), getWidth() / 6, -getHeight() / 4);

        bottomLeftCorner.set(getX() - getWidth() / 6, getAdjustedY() + getHeight(), getWidth() / 6, getHeight() / 4);

        bottomRightCorner.set(getX() + getWidth() + getWidth() / 6, getAdjustedY() + getHeight(), -getWidth() / 6, getHeight() / 4);

        rightEdge.set(getX() + getWidth() * 1.25f, getAdjustedY() + getHeight() / 2 + getHeight() / 8, getWidth() / 6, -getHeight() / 4);

        leftEdge.set(getX() - getWidth() * 0.25f, getAdjustedY() + getHeight() / 2 + getHeight() / 8, -getWidth() / 6, -getHeight() / 4);

        if (debugDraw) {
            getX();
            getX();
            getX();
            getAdjustedY();
        }

        // Nudge the tile towards its parent and back, then stop following
        if (followingParent) {
            // The start position is captured once per nudge, so each frame's offset is measured
            // from it instead of piling up on the already moved position.
            if (needsStartCapture) {
                needsStartCapture = false;

                startX = positionX;
                startY = positionY;
            }

            // A non-neighbour gets "", which matches no branch below, so the position stays put
            // while progress still runs its full cycle.
            String dir = getDirection();

            if (dir.equals("TR")) {
                // progress is multiplied by the scale factors, so with scaleX 1000 a progress of
                // 0.005 moves the tile 5 units.
                positionX = startX + progress * scaleX;
                positionY = startY + progress * scaleY;
            }

            if (dir.equals("TL")) {
                positionX = startX - progress * scaleX;
                positionY = startY + progress * scaleY;
            }

            if (dir.equals("L")) {
                positionX = startX - (progress) * scaleX;
            }

            if (dir.equals("R")) {

                positionX = startX + (progress) * scaleX;
            }

            if (dir.equals("DR")) {
                positionX = startX + progress * scaleX;
                positionY = startY - progress * scaleY;
            }

            if (dir.equals("DL")) {
                positionX = startX - progress * scaleX;
                positionY = startY - progress * scaleY;
            }

            // progress grows by 0.001 per update while it is below stepSize × 0.9 (about 0.00504),
            // so it peaks near 0.006 after about six updates. limitReached then makes it fall by
            // 0.001 per update until it is no longer above 0. Each position above uses progress
            // from before this step.
            if (progress < stepSize * .9f && !limitReached) {
                progress += 0.001f;
            } else {

                limitReached = true;

                if (progress > 0.0f && !finished) {
                    progress -= 0.001f;
                } else {
                    finished = true;
                }
            }

            // Resets every nudge field, so a later attachTo starts from zero and captures a fresh
            // start position.
            if (finished) {
                followingParent = false;
                needsStartCapture = true;

                progress = 0.0f;
                limitReached = false;
                finished = false;
            }

        }
    }

    private int frameCounter = 0;
    float progress = 0.0f;
    /**
     * stepSize only sets the turning point of the nudge, through the 0.9 factor above.
     */
    float stepSize = 0.0056f, startX, startY;
    boolean needsStartCapture = true, limitReached = false, finished = false;
    int powerType = 0;
    private boolean flippedX = false, flippedY = false, popFinished = false;
    float offsetX, offsetY;
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        drawFrame(batch, null);
    }

    /**
     * A non-null fraction divides the delta added to elapsed, so 2 runs the animation at half
     * speed. frozenTime stops elapsed from growing while drawing continues.
     */
    public void drawFrame(com.badlogic.gdx.graphics.g2d.b_2 batch, Integer fraction) {

        // With pingPong, fadeAmount grows by fadeStep and drops to 0 once it is past fadeLimit:
        // step 0.1 and limit 0.25 give 0.1, 0.2, 0.3, then 0. Without pingPong the value only
        // grows.
        if (fadeEnabled && !popFinished) {
            if (pingPong) {
                fadeAmount = fadeAmount <= fadeLimit ? fadeAmount + fadeStep : 0;
            } else {
                fadeAmount += fadeStep;
            }
        }

        // Repeats the rebuild done in update, so a tile drawn without an update call still has
        // current rectangles.
        bounds.set(getX() + offsetX, getAdjustedY() + offsetY, width + extraWidth, height + extraHeight);

        upperLeftZone.set(getX(), getAdjustedY() + getHeight() / 2,
                getWidth() / 2, getHeight() / 2);

        lowerLeftZone.set(getX(), getAdjustedY(), getWidth() / 2,
                getHeight() / 2);

        upperRightZone.set(getX() + getWidth() / 2, getAdjustedY()
                + getHeight() / 2, getWidth() / 2, getHeight() / 2);

        lowerRightZone.set(getX() + getWidth() / 2, getAdjustedY(), getWidth()
                / 2, getHeight() / 2);

        topLeftCorner.set(getX(), getAdjustedY(), -getWidth() / 6, -getHeight() / 4);

        topRightCorner.set(getX() + getWidth(), getAdjustedY(), getWidth() / 6, -getHeight() / 4);

        bottomLeftCorner.set(getX() - getWidth() / 6, getAdjustedY() + getHeight(), getWidth() / 6, getHeight() / 4);

        bottomRightCorner.set(getX() + getWidth() + getWidth() / 6, getAdjustedY() + getHeight(), -getWidth() / 6, getHeight() / 4);

        rightEdge.set(getX() + getWidth() * 1.25f, getAdjustedY() + getHeight() / 2 + getHeight() / 8, getWidth() / 6, -getHeight() / 4);

        leftEdge.set(getX() - getWidth() * 0.25f, getAdjustedY() + getHeight() / 2 + getHeight() / 8, -getWidth() / 6, -getHeight() / 4);

        if (debugDraw) {
            getX();
            getX();
            getX();
            getAdjustedY();
        }

        if (!frozenTime) {
            if (fraction != null) {
                elapsed += i.b.a() / fraction;
            } else if (fraction == null) {
                elapsed += i.b.a();
            }
        }

        batch.t(tint);

        if (rendering) {

            // The looping flag is true, so elapsed wraps around the frames; animationId must be an
            // index handed out by addAnimation.
            currentFrame = (n) animations.get(animationId).getKeyFrame(elapsed, true);

            // When flipped on an axis, the start moves to the far edge (positionX + width or
            // positionY + height) and that size is negated, so the frame covers the same area
            // mirrored. With rotateWithFlip, an X flip also reverses the rotation sign.
            batch.C(
                    currentFrame, flippedX ? positionX + width : getX(),
                    flippedY ? positionY + height : getAdjustedY(),
                    getOriginX(), getOriginY(), flippedX ? -width : width,
                    flippedY ? -height : height, drawScaleX, drawScaleY,
                    flippedX && rotateWithFlip ? -rotation : rotation);
        }

        if (overlayFrames.size > 0) {

            if (animating && frameCounter <= overlayFrames.size) {
                batch.t(highlightTint);

            }

        }
        // Every draw ends with the same Color.WHITE value the tints are built from.
        batch.t(Color.WHITE);


    }

    private boolean debugDraw = false, frozenTime = false;
    private boolean rotateWithFlip = true;
    boolean launched = true;
    private boolean visible = false, pingPong;
    private boolean animating = false, fadeEnabled = false;
    /**
     * fadeAmount is written only by the fade stepping in drawFrame.
     */
    private float fadeStep = 0.0f, fadeAmount = 0.f, fadeLimit = 0.f;
    private boolean followingParent = false;

    public String getText() {
        return text;
    }

    /**
     * Subtracted from positionY in getAdjustedY; it moves the rectangles and the unflipped draw
     * position down.
     */
    float bottomOffset = 0.0f;

    private boolean detached = false;

}
