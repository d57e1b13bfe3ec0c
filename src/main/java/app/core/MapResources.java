/*
 * Reads a map description and the sprite and map files it lists, queues their assets, and turns
 * sprite lines of a map into SlidingTile objects. The constructor reads the description into lines
 * and fills the static name tables from its comma-separated rows. It then creates the AssetLoader,
 * which queues a fixed default set of assets and stores the contents of each sprite file and each
 * map named in data/lista.mplist. A map is used in two passes over the same text. First loadMap
 * (or changeMap) queues its background and sprite atlases and sets weather and isStatic, then
 * buildSprites turns its @SPRITE lines into sprites through SpriteFactory. The constructor
 * replaces the static tables, scale and loader that every instance shares.
 */
package app.core;

import f.a.a.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MapResources {

    /**
     * Gates each i.a.f call in this class and in SpriteFactory; being static, one switch covers
     * every instance.
     */
    public static boolean debug;

    /**
     * Filled by buildSprites from the current map's sprite lines; cleared there and by changeMap.
     */
    public com.badlogic.gdx.utils.Array<SlidingTile> sprites;

    /**
     * Set by loadMap only when a WHEATHER line names RAIN or SNOW; otherwise it keeps whatever an
     * earlier map set.
     */
    public SlidingTile weather;

    /**
     * Reset to false at the start of each loadMap and set true only when a STATIC line's value
     * contains TRUE.
     */
    public boolean isStatic;

    /**
     * Rows of the description file, split on "\n" in the constructor and read once by
     * loadSpriteReferences.
     */
    private String[] lines;

    /**
     * The constructor's scale arguments, which createSprite multiplies with the unscaled half
     * width and height to get the origin.
     */
    private static float scaleX, scaleY;

    /**
     * Static, so the loader made by the most recent constructor serves every instance and the
     * getAtlas calls in SpriteFactory.
     */
    public static AssetLoader assetLoader;

    /**
     * Sprite id to file path relative to dataDir, from rows whose third field contains SPRITE;
     * backslashes stay until getSpritePath converts them.
     */
    public static HashMap<String, String> spriteNames;

    /**
     * Id to path from rows whose third field contains TILE.
     */
    public static HashMap<String, String> tileNames;

    /**
     * Id to path from rows whose type contains BACKGROUND, stored with backslashes already turned
     * into slashes.
     */
    public static HashMap<String, String> backgroundNames;

    /**
     * Sprite id to the string that o() returned for that sprite's file, filled by the AssetLoader
     * constructor and split into lines by createSprite.
     */
    public static HashMap<String, String> spriteContents;

    /**
     * Keyed by each line of data/lista.mplist exactly as written, so a map must be named by that
     * raw line, not by the trimmed, slash-converted path used to read it.
     */
    public static HashMap<String, String> mapContents;

    /**
     * Key into mapContents, set by loadMap and read again by buildSprites, so buildSprites has to
     * follow loadMap.
     */
    public static String currentMap;

    /**
     * Sprite atlas paths queued by one loadMap and handed to l0 at the start of the next one, then
     * cleared.
     */
    public static com.badlogic.gdx.utils.Array<String> pendingUnloads;

    /**
     * Path given to the constructor; it is read once into lines and also fixes dataDir.
     */
    private String mapPath;

    /**
     * The constructor path up to its first "data", with "data" appended; every sprite and
     * background path is built on it.
     */
    public static String dataDir;

    /**
     * Builds SlidingTile objects from the sprite file contents in spriteContents, optionally
     * placed and styled by a comma-separated parameter row taken from a map line.
     */
    public static class SpriteFactory {

        /**
         * When true, the position parameters are ignored, so position stays at -3 before scaling,
         * and the sprite is set not to render; false unless set.
         */
        static boolean legacyMode;

        /**
         * Without params only the sprite file's animations are added; size, position and label are
         * left to the caller, as the weather code in loadMap does.
         */
        public static SlidingTile createSprite(String id) {
            return createSprite(id, null);
        }

        /**
         * Splits the sprite's contents into lines. An .ATLAS line sets the atlas path beside the
         * sprite file, and each ANIMATION line adds one animation from it, so .ATLAS must come
         * first because atlasPath starts null. Params are read by position in the map line's comma
         * split: 1-2 position, 3-5 size and rotation, 6-7 flips, 9-10 flip origin, 13-14 scale,
         * 15-18 tint, 19-22 hitbox margins, 23-26 margin, pivot and acceleration, 27 focusable,
         * 28-29 touch offset, 30 label. A row therefore needs at least 31 fields.
         */
        public static SlidingTile createSprite(String id, String[] params) {
            if (debug)
                i.a.f("mapsdk", "Creating sprite ID: " + id);

            // Set true in the legacy branch and later replaced by the flipY value, so only the
            // legacy setRendering call sees true.
            boolean isFlipped = false;

            String path = MapResources.getSpritePath(id);

            // Keeps the folder with its trailing slash, e.g. "a/b/tree.spr" becomes "a/b/", so
            // atlas names in the sprite file resolve beside it.
            path = path.substring(0, path.lastIndexOf("/") + 1);

            SlidingTile sprite = new SlidingTile(id);

            // Precondition: id must have an entry in spriteContents; a missing entry ends in a
            // NullPointerException on split.
            String[] animName = spriteContents.get(id).split("\n");

            String atlasPath = null;

            for (String name : animName) {
                // The upper-case copies make the keywords case-insensitive, while the original
                // line is what gets appended to the folder.
                if (name.toUpperCase(Locale.ENGLISH).contains(".ATLAS")) {
                    atlasPath = path + name;

                    if (debug)
                        i.a.f("mapsdk", "ATLAS FOUND: " + atlasPath);

                } else if (name.toUpperCase(Locale.ENGLISH).contains("ANIMATION:")) {

                    if (debug)
                        i.a.f("mapsdk", "Loading Animations for: " + id);

                    // Animation lines have the form name;frames;duration, e.g.
                    // "Animation:walk;1,2,3;0.1" gives anim "walk", frames {"1","2","3"} and
                    // duration 0.1.
                    String[] anims = name.split(";");

                    String anim = anims[0].substring(anims[0].indexOf(":") + 1);

                    if (debug)
                        i.a.f("mapsdk", "Animations name: " + anim);

                    String[] frames = anims[1].split(",");

                    if (debug)
                        i.a.f("mapsdk", "Frames for " + anim + " : " + frames);

                    // Float.valueOf throws NumberFormatException on a non-numeric field, as do all
                    // the parameter parses below.
                    float duration = Float.valueOf(anims[2]);

                    if (debug)
                        i.a.f("mapsdk", "CONFIRMING: " + atlasPath.trim());

                    sprite.addAnimation(MapResources.assetLoader.getAtlas(atlasPath.trim()), frames, anim, duration);

                    // Each animation line resets the sprite to animation 0 with ping-pong looping;
                    // parseSpriteLine later replaces this choice with params[11] and params[12].
                    sprite.setAnimationId(0);

                    sprite.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP_PINGPONG);

                    // This block runs once per animation line, so a sprite with several animations
                    // has the same parameters applied again each time.
                    if (params != null) {

                        // -3 survives only in legacy mode, where it is still scaled below, e.g.
                        // scX 2 turns it into -6.
                        float pX = -3;

                        float pY = -3;

                        if (!legacyMode) {
                            pX = Float.valueOf(params[1].trim());
                            pY = Float.valueOf(params[2].trim());
                        } else {
                            isFlipped = true;
                            sprite.setRendering(!isFlipped);
                        }

                        float width = Float.valueOf(params[3].trim());
                        float height = Float.valueOf(params[4].trim());
                        float rotation = Float.valueOf(params[5].trim());

                        if (debug)
                            i.a.f("mapsdk", "ANG: " + rotation);

                        int flipX = Integer.valueOf(params[6].trim());

                        if (debug)
                            i.a.f("mapsdk", "FLIPX: " + flipX);

                        int flipY = Integer.valueOf(params[7].trim());

                        if (debug)
                            i.a.f("mapsdk", "FLIPY: " + flipY);

                        int col = Integer.valueOf(params[8].trim());

                        float fX = Float.valueOf(params[9].trim());
                        float fY = Float.valueOf(params[10].trim());

                        // Per-sprite scale applied to position and size below, separate from the
                        // static scaleX and scaleY used for the origin.
                        float scX = Float.valueOf(params[13].trim());
                        float scY = Float.valueOf(params[14].trim());

                        // Tint channels arrive as integers from 0 to 255 and are divided by 255
                        // when applied.
                        int r = Integer.valueOf(params[15].trim());
                        int g = Integer.valueOf(params[16].trim());
                        int b = Integer.valueOf(params[17].trim());
                        int a = Integer.valueOf(params[18].trim());

                        float mLeft = Float.valueOf(params[19].trim());
                        float mTop = Float.valueOf(params[20].trim());
                        float mRight = Float.valueOf(params[21].trim());
                        float mBottom = Float.valueOf(params[22].trim());

                        float mX = Float.valueOf(params[23].trim());
                        float pivX = Float.valueOf(params[24].trim());
                        float mY = Float.valueOf(params[25].trim());

                        float aX = Float.valueOf(params[26].trim());

                        boolean isFocusable = Boolean.valueOf(params[27].trim());

                        float touchOffsetX = Float.valueOf(params[28].trim());
                        float touchOffsetY = Float.valueOf(params[29].trim());

                        String label = params[30];

                        sprite.setLabel(label);

                        sprite.setTouchOffset(touchOffsetX, touchOffsetY);

                        // e.g. pX 10 with scX 0.5 gives a relative position of 5.
                        pX = pX * scX;
                        pY = pY * scY;

                        sprite.setRelativePosition(pX, pY);

                        // origin is taken from the unscaled size
                        float centerX = width / 2;
                        float centerY = height / 2;

                        // e.g. width 4 with scX 2 becomes 8, while centerX stays 2.
                        width = scX * width;
                        height = height * scY;

                        sprite.setRelativeSize(width, height);
                        // x uses scaleX and y uses scaleY, as setSize does. For example, width 4
                        // gives centerX 2, and scaleX 0.5 gives an origin x of 1.
                        sprite.setOrigin(centerX * scaleX, centerY * scaleY);

                        // getWidth and getHeight are read here, after setRelativeSize and
                        // setOrigin, and multiply the four margins, e.g. mLeft 0.1 on a width of
                        // 50 gives 5.
                        sprite.setHitboxInsets(sprite.getWidth() * mLeft, sprite.getHeight() * mTop,
                                sprite.getWidth() * mRight, sprite.getHeight() * mBottom);

                        sprite.setMarginX(mX);
                        sprite.setPivotX(pivX);
                        sprite.setMarginY(mY);
                        sprite.setAccelerationX(aX);
                        sprite.setFocusable(isFocusable);

                        sprite.setVelocityX(pX);
                        sprite.setVelocityY(pY);
                        sprite.setSpeed(width);
                        sprite.setTimeScale(height);

                        // A zero angle skips setRotation, so the sprite keeps whatever rotation it
                        // already had.
                        if (rotation != 0) {
                            sprite.setRotation(rotation);
                        }

                        // Only the value 1 flips; any other integer, such as 0 or 2, leaves that
                        // axis unflipped.
                        isFlipped = (flipY == 1);

                        sprite.setFlippedX((flipX == 1));
                        sprite.setFlippedY(isFlipped);

                        sprite.setFlipOrigin(fX, fY);

                        // e.g. r 255 gives 1.0 and r 128 gives about 0.502.
                        sprite.setTint(r / 255f, g / 255f, b / 255f, a / 255f);

                    }
                }
            }

            return sprite;
        }
    }

    /**
     * Inner, not static, so loadMap can set the enclosing instance's weather and isStatic. The
     * MapResources constructor creates it only after spriteNames is filled, because its
     * constructor reads every sprite file listed there.
     */
    public class AssetLoader {

        /**
         * Every queue, lookup and release in this class goes through this one object.
         */
        private f.a.a.r.e_2 assetManager;

        /**
         * Paths queued by the current loadMap, cleared at its start, and searched to avoid queuing
         * a background or sprite atlas twice.
         */
        public ArrayList<String> loadedBackgrounds;

        public AssetLoader() {
            assetManager = new f.a.a.r.e_2();
            // Each loader gets its own new f.a.a.r.f.q.a_2; this one is registered for the m class
            // and ImageLoader for f.a.a.v.m.
            TextureLoader AtlasLoader = new TextureLoader(new f.a.a.r.f.q.a_2());

            assetManager.h0(com.badlogic.gdx.graphics.g2d.m.class, AtlasLoader);
            assetManager.h0(f.a.a.v.m.class, new ImageLoader(new f.a.a.r.f.q.a_2()));

            loadedBackgrounds = new ArrayList<String>();

            // Default assets are queued before the sprite and map files are read.
            loadDefaultAssets();

            for (Map.Entry<String, String> entry : spriteNames.entrySet()) {
                // Stores, per sprite id, the string that o() returns for the trimmed sprite path.
                f.a.a.u.a_2 assetFile = i.e.b(MapResources.getSpritePath(entry.getKey()).trim());
                spriteContents.put(entry.getKey(), assetFile.o());
            }

            // Load Map Files

            String fileList = i.e.b("data/lista.mplist").o();

            // Splits on "\n" or "\r\n", so entries carry no trailing carriage return, though other
            // spaces stay in the mapContents key.
            String[] maps = fileList.split("\\r?\\n");

            for (String m : maps) {
                // Backslashes are converted only for reading; the key stored next keeps the line
                // as written.
                f.a.a.u.a_2 assetFile = i.e.b(m.trim().replace("\\", "/"));
                mapContents.put(m, assetFile.o());
            }
        }


        /**
         * Queues the assets named by the map's lines and sets isStatic and weather; it builds no
         * sprites, which buildSprites does afterwards from the same text.
         */
        public void loadMap(String map) {
            isStatic = false;
            loadedBackgrounds.clear();

            currentMap = map;

            // Releases the previous map's sprite atlases, each only when assetManager.u reports
            // true for it, then empties the list so none is handed over twice.
            for (String m : pendingUnloads) {
                if (assetManager.u(m))
                    assetManager.l0(m);
            }

            pendingUnloads.clear();

            // A name absent from mapContents gives null here and a NullPointerException on split.
            String got = mapContents.get(currentMap);

            String[] m = got.split("\n");

            if (debug) {
                i.a.f("", "\n");
                i.a.f("mapsdk", "LOADING RESOURCE FOR MP FILE....");
                i.a.f("", "\n");
            }

            for (String mm : m) {
                // Blank or whitespace-only lines and any line containing "*" are skipped, the same
                // rule buildSprites uses.
                if (!"".equals(mm) && !"".equals(mm.trim())) {
                    if (!mm.contains("*")) {

                        // The keyword checks below are separate ifs, so a line matching several
                        // keywords is handled by each of them.
                        if (mm.toUpperCase(Locale.ENGLISH).contains("BACKGROUND")) {

                            if (debug)
                                i.a.f("MAPSDK", "BACK GROUND FOUND");

                            // Takes the text before the first ";" and then after the first ":",
                            // e.g. "BACKGROUND:sky;x" gives "sky"; the colon index comes from mm
                            // and fits s because s is a prefix of mm.
                            String s = mm.split(";")[0];

                            s = s.substring(mm.indexOf(":") + 1);

                            boolean alreadySubmmited = false;

                            // A background is queued only if assetManager.u is false for its path
                            // and no entry in loadedBackgrounds contains that path.
                            if (!assetManager.u(MapResources.getBackgroundPath(s))) {
                                if (mm != null) {
                                    for (String cc : loadedBackgrounds) {
                                        if (cc.contains(MapResources.getBackgroundPath(s))) {
                                            alreadySubmmited = true;
                                        }
                                    }

                                    if (!alreadySubmmited) {
                                        String sound = MapResources.getBackgroundPath(s).trim();

                                        if (sound != null) {
                                            if (debug)
                                                i.a.f("mapsdk", "BACKGROUND: " + sound);

                                            // Backgrounds are queued as f.a.a.v.m, the type
                                            // ImageLoader was registered for, and are not added to
                                            // pendingUnloads.
                                            assetManager.e0(sound, f.a.a.v.m.class);

                                            loadedBackgrounds.add(sound);
                                        }
                                    }
                                }
                            }

                        }

                        // The value after ":" is upper-cased, so "rain" and "Rain" both match; if
                        // it names both, SNOW is created last and replaces RAIN.
                        if (mm.toUpperCase(Locale.ENGLISH).contains("WHEATHER")) {
                            String s = mm.substring(mm.indexOf(":") + 1);

                            s = s.toUpperCase(Locale.ENGLISH);

                            if (s.contains("RAIN")) {
                                // createSprite without params adds only the animations, so size,
                                // position and label are set here: 1 by 1 at the origin.
                                weather = SpriteFactory.createSprite("RAIN");
                                weather.setRelativeSize(1, 1);
                                weather.setRelativePosition(0, 0);
                                weather.setLabel("null");
                                weather.setAnimationId(0);
                            }

                            if (s.contains("SNOW")) {
                                weather = SpriteFactory.createSprite("SNOW");
                                // Snow is narrower, 0.55 by 1, and shifted down by 0.5.
                                weather.setRelativeSize(0.55f, 1);
                                weather.setRelativePosition(0, -0.5f);
                                weather.setLabel("null");
                                weather.setAnimationId(0);
                            }
                        }

                        if (mm.toUpperCase(Locale.ENGLISH).contains("STATIC")) {
                            String s = mm.substring(mm.indexOf(":") + 1);
                            s = s.toUpperCase(Locale.ENGLISH);
                            // Any value containing TRUE counts, e.g. "static:true" or "STATIC:
                            // TRUE"; any other value sets false.
                            if (s.contains("TRUE")) {
                                isStatic = true;
                                if (debug)
                                    i.a.f("mapsdk", "STATIC: " + s);
                            } else {
                                isStatic = false;
                                if (debug)
                                    i.a.f("mapsdk", "STATIC: " + s);
                            }
                        }

                        if (mm.toUpperCase(Locale.ENGLISH).contains("@SPRITE")) {
                            // Takes the first comma field after ":", e.g. "@SPRITE:tree,1,2" gives
                            // "tree", the same id parseSpriteLine extracts later.
                            String s = mm.split(",")[0];

                            s = s.substring(mm.indexOf(":") + 1);

                            boolean alreadySubmmited = false;

                            // The atlas path is the sprite file path with ".spr" replaced by
                            // ".atlas", e.g. ".../tree.spr" becomes ".../tree.atlas".
                            if (!assetManager.u(MapResources.getSpritePath(s).replace(".spr", ".atlas"))) {

                                if (mm != null) {

                                    for (String cc : loadedBackgrounds) {

                                        if (cc.contains(MapResources.getSpritePath(s).replace(".spr", ".atlas"))) {
                                            alreadySubmmited = true;
                                        }
                                    }

                                    if (!alreadySubmmited) {
                                        if (s != null) {

                                            if (debug)
                                                i.a.f("mapsdk", "SPRITE: " + MapResources.getSpritePath(s).replace(".spr", ".atlas"));

                                            assetManager.e0(MapResources.getSpritePath(s).replace(".spr", ".atlas"),
                                                    com.badlogic.gdx.graphics.g2d.m.class);

                                            // Recorded so the next loadMap hands it to l0; this is
                                            // the only place pendingUnloads grows.
                                            pendingUnloads.add(MapResources.getSpritePath(s).replace(".spr", ".atlas"));

                                            // Extra atlases for this id are queued right after its
                                            // own.
                                            loadDependencies(s);

                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }

        public void buildSprites() {
            sprites.clear();

            String got = mapContents.get(currentMap);

            // This pass splits on "\r?\n", so no line reaching parseSpriteLine ends in "\r".
            String[] m = got.split("\\r?\\n");

            if (debug) {
                i.a.f("", "\n");
                i.a.f("mapsdk", "BUILDIG SPRITES....");
                i.a.f("", "\n");
            }

            for (String mm : m) {

                if (!"".equals(mm) && !"".equals(mm.trim())) {
                    if (!mm.contains("*")) {

                        skipLine(mm);
                        parseSpriteLine(mm);
                    }
                }
            }
        }

        /**
         * Only ids containing DOUBT, in any case, have dependencies; for them two fixed atlas
         * paths are queued.
         */
        public void loadDependencies(String id) {
            if (id.toUpperCase(Locale.ENGLISH).contains("DOUBT")) {

                if (debug) {
                    i.a.f("mapsdk", "DEPENDENCY FOUND: " + id);
                }

                isLoaded("data/sprites/banana/penca.atlas");
                assetManager.e0("data/sprites/banana/penca.atlas",
                        com.badlogic.gdx.graphics.g2d.m.class);
                if (debug)
                    i.a.f("mapsdk", "DEPENDENCY ---->: penca");

                isLoaded("data/sprites/obj/heart.atlas");
                if (debug)
                    i.a.f("mapsdk", "DEPENDENCY ---->: heart");

                assetManager.e0("data/sprites/obj/heart.atlas",
                        com.badlogic.gdx.graphics.g2d.m.class);

            }
        }

        /**
         * Each getter passes the path and the expected class to K; the class must match the one
         * used when queuing, e.g. mki through getMusic and the other sounds through getSound.
         */
        public com.badlogic.gdx.graphics.g2d.m getAtlas(String s) {
            return assetManager.K(s, com.badlogic.gdx.graphics.g2d.m.class);
        }

        public f.a.a.s.b_2 getSound(String s) {
            return assetManager.K(s, f.a.a.s.b_2.class);
        }

        public f.a.a.s.a_2 getMusic(String s) {
            return assetManager.K(s, f.a.a.s.a_2.class);
        }

        public f.a.a.v.m getTexture(String s) {
            return assetManager.K(s, f.a.a.v.m.class);
        }

        public boolean isLoaded(String s) {
            return assetManager.d0(s);
        }

        public float getProgress() {
            return assetManager.X();
        }

        public boolean update() {
            return assetManager.n0(17);
        }

        /**
         * Queues a fixed set of interface, sound, sheet and sprite assets at literal paths that do
         * not use dataDir; the AssetLoader constructor calls it first.
         */
        public void loadDefaultAssets() {

            assetManager.e0("data/interface/play.atlas", com.badlogic.gdx.graphics.g2d.m.class);
            assetManager.e0("data/interface/mute.atlas", com.badlogic.gdx.graphics.g2d.m.class);
            assetManager.e0("data/interface/exit.atlas", com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/interface/bl.png", f.a.a.v.m.class);

            assetManager.e0("data/interface/starone.png", f.a.a.v.m.class);
            assetManager.e0("data/interface/startwo.png", f.a.a.v.m.class);
            assetManager.e0("data/interface/startree.png", f.a.a.v.m.class);

            assetManager.e0("data/interface/glow.atlas", com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/interface/border.png", f.a.a.v.m.class);
            assetManager.e0("data/interface/bb.png", f.a.a.v.m.class);
            assetManager.e0("data/interface/bc.png", f.a.a.v.m.class);
            assetManager.e0("data/interface/topf.png", f.a.a.v.m.class);

            assetManager.e0("data/interface/star.png", f.a.a.v.m.class);
            assetManager.e0("data/interface/score.png", f.a.a.v.m.class);

            assetManager.e0("data/interface/title.png", f.a.a.v.m.class);

            assetManager.e0("data/interface/hands.atlas", com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sheets/adssp.png", f.a.a.v.m.class);

            // Sound

            assetManager.e0("data/sound/blast" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);

            // Each sound path ends in the extension from getSoundExtension, e.g.
            // "data/sound/win.ogg" when not on iOS.
            assetManager.e0("data/sound/effe" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);
            assetManager.e0("data/sound/coli" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);
            assetManager.e0("data/sound/chain" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);

            assetManager.e0("data/sound/gsta" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);
            assetManager.e0("data/sound/gsend" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);

            assetManager.e0("data/sound/win" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);

            assetManager.e0("data/sound/cclick" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);

            assetManager.e0("data/sound/s1" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);
            assetManager.e0("data/sound/s2" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);
            assetManager.e0("data/sound/s3" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);
            assetManager.e0("data/sound/tu" + MapResources.getSoundExtension(), f.a.a.s.b_2.class);

            // Queued as f.a.a.s.a_2, unlike the sounds above, which are f.a.a.s.b_2, so it is
            // fetched with getMusic.
            assetManager.e0("data/sound/mki" + MapResources.getSoundExtension(), f.a.a.s.a_2.class);

            // JsonPaper
            assetManager.e0("data/json/diag.png", f.a.a.v.m.class);
            assetManager.e0("data/json/diag.atlas", com.badlogic.gdx.graphics.g2d.m.class);
            assetManager.e0("data/json/button.atlas", com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/json/paper.png", f.a.a.v.m.class);
            assetManager.e0("data/json/shop.png", f.a.a.v.m.class);

            // Sheets

            assetManager.e0("data/sheets/ballwh.png", f.a.a.v.m.class);

            assetManager.e0("data/sheets/mm.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sheets/cann.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sheets/rope.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sheets/aim.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sheets/supp.png", f.a.a.v.m.class);

            assetManager.e0("data/sheets/effect.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sheets/logo.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sheets/new.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            // Sprites

            assetManager.e0("data/sprites/ls/bklo.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/blfas.png",
                    f.a.a.v.m.class);

            assetManager.e0("data/sprites/ls/clod.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/cocb.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/fas.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/sanda.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/sandb.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/sandc.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/lkj.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/rgg.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/scc.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/toc.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/mona.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/monb.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);

            assetManager.e0("data/sprites/ls/water.atlas",
                    com.badlogic.gdx.graphics.g2d.m.class);
        }

        /**
         * Called through disposeAssets; the field check allows calling it on a loader whose
         * assetManager is null.
         */
        public void dispose() {
            if (assetManager != null) {
                assetManager.dispose();
            }
        }
    }

    /**
     * Returns ".mp3" when i.a.d() equals the iOS constant and ".ogg" otherwise; every sound path
     * in loadDefaultAssets appends it.
     */
    public static String getSoundExtension() {
        return i.a.d() == f.a.a.c_2.a_2.iOS ? ".mp3" : ".ogg";
    }

    private void parseSpriteLine(String line) {

        if (line.toUpperCase(Locale.ENGLISH).contains("@SPRITE:")) {
        } else {
            return;
        }

        if (line.contains("&") || line.contains("%") || (line.contains("MID")) || line.contains("TOP") || line.contains("BOT")) {
            return;
        }

        // The id lies between the first ":" and the first ",", e.g. "@SPRITE:tree,0,1,..." gives
        // "tree", while params[0] stays "@SPRITE:tree".
        String id = line.substring(line.indexOf(":") + 1, line.indexOf(","));

        String[] params = line.split(",");

        SlidingTile sprite = SpriteFactory.createSprite(id, params);

        // Field 11 picks the animation index, and field 12 must spell a PlayMode constant such as
        // LOOP exactly, or valueOf throws IllegalArgumentException; both replace createSprite's
        // index-0 ping-pong default.
        int col = Integer.valueOf(params[11].trim());
        String playMode = params[12].trim();

        sprite.setAnimationId(col);
        sprite.setPlayMode(col, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.valueOf(playMode));

        sprites.add(sprite);
    }

    private void skipLine(String line) {

    }

    /**
     * Clears sprites before loading so nothing from the previous map remains; buildSprites must be
     * called afterwards to refill them.
     */
    public void changeMap(String map) {

        sprites.clear();

        assetLoader.loadMap(map);

    }

    /**
     * Joins with a backslash and then turns every backslash into a slash, e.g. dataDir "res/data"
     * and name "spr\tree.spr" give "res/data/spr/tree.spr"; an unknown id appends the text "null"
     * instead of throwing.
     */
    public static String getSpritePath(String id) {
        String f = (dataDir + "\\" + spriteNames.get(id)).replace("\\", "/");
        return f;
    }

    /**
     * Same joining as getSpritePath, over backgroundNames.
     */
    public static String getBackgroundPath(String id) {
        String f = (dataDir + "\\" + backgroundNames.get(id)).replace("\\", "/");
        return f;
    }

    /**
     * Order matters: the tables must exist and loadSpriteReferences must fill spriteNames before
     * new AssetLoader reads each sprite file. Every static table is replaced, so a second instance
     * discards what the first loaded into them.
     */
    public MapResources(String f, float x, float y) {
        dataDir = "";

        if (debug)
            i.a.f("mapsdk", "Creating sprite references");

        spriteNames = new HashMap<String, String>();

        tileNames = new HashMap<String, String>();

        spriteContents = new HashMap<String, String>();

        mapContents = new HashMap<String, String>();

        backgroundNames = new HashMap<String, String>();

        sprites = new com.badlogic.gdx.utils.Array<SlidingTile>();

        pendingUnloads = new com.badlogic.gdx.utils.Array<String>();

        mapPath = f;

        // e.g. "maps/data/level.txt" gives "maps/" and then "maps/data"; a path without "data"
        // makes indexOf -1 and substring throws StringIndexOutOfBoundsException.
        dataDir = f.substring(0, f.indexOf("data"));

        dataDir = dataDir + "data";

        // Kept here for createSprite's origin calculation.
        scaleX = x;
        scaleY = y;

        // SlidingTile.scaleX takes x (the width) and scaleY takes y.
        SlidingTile.scaleX = x;
        SlidingTile.scaleY = y;

        // The description's rows come from o() on mapPath, split on "\n".
        lines = i.e.b(mapPath).o().split("\n");

        loadSpriteReferences();

        assetLoader = new AssetLoader();
    }

    /**
     * Each row is id,path,type, e.g. "tree,spr\tree.spr,SPRITE" maps tree to that path. The type
     * checks are separate substring tests, so a type containing two keywords fills two tables.
     * Rows without a comma are skipped, and a row with fewer than three fields throws
     * ArrayIndexOutOfBoundsException.
     */
    private void loadSpriteReferences() {
        if (debug)
            i.a.f("mapsdk", "Loading sprite references");

        for (String l : lines) {
            if (l.contains(",")) {
                String[] ll = l.split(",");

                if (ll[2].toUpperCase(Locale.ENGLISH).contains("SPRITE")) {
                    spriteNames.put(ll[0], ll[1]);
                }

                if (ll[2].toUpperCase(Locale.ENGLISH).contains("TILE")) {
                    tileNames.put(ll[0], ll[1]);
                }

                if (ll[2].toUpperCase(Locale.ENGLISH).contains("BACKGROUND")) {
                    backgroundNames.put(ll[0], ll[1].replace("\\", "/"));
                }
            } else {
                if (debug)
                    i.a.f("mapsdk", "Error: , divisor not found");
            }
        }
    }

    /**
     * The loader is static and shared, so disposing it affects every instance.
     */
    public void disposeAssets() {
        if (assetLoader != null)
            assetLoader.dispose();
    }

}
