/*
 * Lays out one button per level on its own stage and keeps a star count per level, both sized from
 * the play screen's level list when constructed. render does nothing until setActive(true). It
 * then finishes any pending map load and draws the map sprites. While showing, it also draws the
 * stars of completed levels and the buttons, followed by the detail header and, if visible, the
 * shop. A tap hands the level number to the shared detail panel, and refresh must run again for
 * new progress to appear.
 */
package app.ui;

import f.a.a.i;
import f.a.a.x.a.k.q;
import app.core.MapResources;
import app.core.SlidingTile;
import app.game.GameConfig;
import app.game.LevelList;
import com.jalnetor.game.GameScreen;
import com.jalnetor.game.ViewportScaler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The level select scene (screen 5): the sprites of its map, one button per level and the level
 * detail panel. Only reached levels (1 to GameConfig.currentLevel) show their button; a tap opens the
 * detail panel for that level, whose Play starts it.
 */
public class LevelSelectScreen2 extends ViewportScaler
{
    private final GameScreen game;
    private final f.a.a.x.a.h stage = new f.a.a.x.a.h();
    private final f.a.a.v.j camera = new f.a.a.v.j();
    private final LevelSelectScreen detailPanel;
    private final ShopPanel shopPanel;
    private final ArrayList<q> levelButtons = new ArrayList<q>();
    private final HashMap<String, Integer> levelStars = new HashMap<String, Integer>();
    private final float screenWidth;
    private final float screenHeight;

    private boolean active = false;
    private boolean showing = false;
    private boolean shopVisible = false;
    /**
     * Set by loadMap and cleared on the first active frame the asset loader reports finished, so
     * buildSprites runs once per map.
     */
    private boolean needsSprites = false;

    /**
     * Computed in buildUi and reused by cellX, cellY and the star placement in render.
     */
    private int columns;
    private float cellWidth;
    private float cellHeight;

    /**
     * The play screen must exist already, since the buttons follow its level list.
     */
    public LevelSelectScreen2(GameScreen game)
    {
        this.game = game;
        this.screenWidth = i.b.getWidth();
        this.screenHeight = i.b.getHeight();
        this.detailPanel = new LevelSelectScreen(game);
        this.shopPanel = new ShopPanel(game);
        // buildUi has to come before refresh, because refresh walks levelButtons and would
        // otherwise find none.
        this.buildUi(countLevels(game.getPlayScreen().getLevelLoader()));
        this.refresh();
    }

    /**
     * LevelList has no size; getLevel answers level 1 for any number past the end, so the count is
     * the last number before that happens.
     */
    private int countLevels(LevelList levels)
    {
        int count = 1;
        // Levels are compared by reference. With three levels, getLevel(2) and getLevel(3) differ
        // from getLevel(1), but getLevel(4) is getLevel(1), so the loop stops with count 3. A list
        // of one level gives 1.
        while (levels.getLevel(count + 1) != levels.getLevel(1))
            count++;
        return count;
    }

    /**
     * Lays the buttons out in a grid of about as many columns as rows between 10% and 85% of the
     * height, level 1 at the top left. The lower part of each cell holds the level's stars.
     */
    private void buildUi(int count)
    {
        // For 10 levels, columns = ceil(sqrt 10) = 4 and rows = (10 + 3) / 4 = 3, the integer
        // ceiling of 10 / 4. Each cell is then 22.5% of the width by 25% of the height.
        columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + columns - 1) / columns;
        cellWidth = screenWidth * 0.9f / columns;
        cellHeight = screenHeight * 0.75f / rows;
        for (int index = 0; index < count; index++)
        {
            final int level = index + 1;
            q button = new q("" + level, this.game.getSharedButtonImage());
            // The button fills 80% by 60% of its cell, 10% in from the left and 35% up from the
            // bottom, leaving the band below it for the stars drawn in render.
            button.a0(cellWidth * 0.8f, cellHeight * 0.6f);
            button.f0(cellX(index) + cellWidth * 0.1f);
            button.g0(cellY(index) + cellHeight * 0.35f);
            button.l(new f.a.a.x.a.l.c_2()
            {
                @Override
                public void l(f.a.a.x.a.f_2 event, float x, float y)
                {
                    if (GameConfig.soundOn)
                        game.getClickSound().g();
                    detailPanel.setLevelIndex(level);
                    detailPanel.setStarted(false);
                    detailPanel.show();
                }
            });
            levelButtons.add(button);
            stage.U(button);
        }
    }

    private float cellX(int index)
    {
        // The column is index % columns. With 4 columns, index 5 sits in column 1, at 5% of the
        // width plus one cell width.
        return screenWidth * 0.05f + (index % columns) * cellWidth;
    }

    private float cellY(int index)
    {
        // Returns the bottom of the cell, counting row index / columns down from 85% of the
        // height. With 3 rows of 25%, the last row's bottom lands at 10%.
        return screenHeight * 0.85f - (index / columns + 1) * cellHeight;
    }

    public void dispose()
    {
        this.disposeQuietly(stage);
        detailPanel.dispose();
    }

    public LevelSelectScreen getDetailPanel()
    {
        return detailPanel;
    }

    public f.a.a.x.a.h getInputProcessor()
    {
        return stage;
    }

    /**
     * Keyed by the level number as text ("1", "2", ...), filled by refresh for every level.
     */
    public HashMap<String, Integer> getLevelStars()
    {
        return levelStars;
    }

    public f.a.a.v.j getViewport()
    {
        return camera;
    }

    /**
     * Called from the shop's close button, which has already handed input back to this stage.
     */
    public void hideShop()
    {
        shopVisible = false;
        i.d.c(stage);
    }

    public boolean isShowing()
    {
        return showing;
    }

    /**
     * Loads the map into the scene manager; its sprites are built on the first frame after the
     * loader has finished.
     */
    public void loadMap(String path)
    {
        game.getSceneManager().changeMap(path);
        needsSprites = true;
    }

    /**
     * Reads the stars of every level again and shows the buttons of the reached levels.
     */
    public void refresh()
    {
        for (int index = 0; index < levelButtons.size(); index++)
        {
            int level = index + 1;
            // The map key is the bare level number, while the stored key carries the STARS_LEVEL_
            // prefix.
            levelStars.put("" + level, GameConfig.getStarsForLevel("STARS_LEVEL_" + level));
            levelButtons.get(index).d0(level <= GameConfig.currentLevel);
        }
    }

    public void render(com.badlogic.gdx.graphics.g2d.b_2 batch)
    {
        if (!active)
            return;
        // update() is called only while a map is pending, and buildSprites only once it reports
        // done.
        if (needsSprites && MapResources.assetLoader.update())
        {
            needsSprites = false;
            MapResources.assetLoader.buildSprites();
        }
        // The step handed to the stage is capped at 1/30 s, so one slow frame advances its actions
        // by at most that much.
        stage.T(Math.min(i.b.a(), 1f / 30f));
        batch.E();
        batch.R(this.game.getProjectionMatrix());
        for (SlidingTile sprite : game.getSceneManager().sprites)
            sprite.draw(batch);
        // Below, the strict index + 1 < currentLevel skips the current level. With currentLevel 4,
        // stars are drawn for levels 1 to 3, while level 4's button shows without any. Each star
        // is centred in its cell at 17% of the cell height.
        if (showing)
        {
            // Stars of the completed levels, under their buttons; 0 stars draws nothing.
            for (int index = 0; index < levelButtons.size() && index + 1 < GameConfig.currentLevel; index++)
                detailPanel.drawStar(batch, levelStars.get("" + (index + 1)), cellX(index) + cellWidth * 0.5f,
                        cellY(index) + cellHeight * 0.17f, cellWidth * 0.8f, cellHeight * 0.3f);
            batch.j();
            this.game.setFontScale(0.6f, 0.6f);
            stage.c0();
            this.game.setDefaultFontScale();
            batch.E();
        }
        // Drawn even when showing is false; only active gates it.
        detailPanel.drawHeader(batch);
        if (shopVisible)
            shopPanel.render(batch);
        batch.j();
    }

    public void reset()
    {
        shopVisible = false;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void setShowing(boolean showing)
    {
        this.showing = showing;
    }

    public void setVisible(boolean visible)
    {
        this.showing = visible;
    }

    /**
     * Shows the scene and hands input to its stage.
     */
    public void show()
    {
        showing = true;
        i.d.c(this.stage);
    }
}
