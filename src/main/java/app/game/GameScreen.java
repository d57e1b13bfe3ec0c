/*
 * Runs one level of a bubble-shooter board: colored balls are laid out from a LevelGrid in offset
 * rows, a touch aims and fires the cannon ball, the shot bounces off the side walls and snaps into
 * a free grid cell, same-color clusters of three or more pop, and balls cut off from the anchored
 * top row are popped after them. drawFrame drives each frame by calling updateGame, which steps
 * the shot, the drop passes, the glow and the HUD layout. It then calls drawWorld, which renders
 * and also advances the turn timer that lowers the board. Shared flags (shotPending, snapping,
 * attaching, ballInFlight, cooldown, dropping) decide which step may run, and several of them are
 * cleared only inside bodies handed to s0.c. A level ends when the board is empty or when the
 * lowest ball passes 0.28 of the screen height; stars earned from the share of removed balls then
 * decide pass or fail, and saveNeeded limits saving to once per level.
 */
package app.game;

import app.ui.LabelButton;
import app.ui.MainMenuScreen2;
import app.ui.PauseDialog;
import app.core.MapResources;
import app.core.SlidingTile;

import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.s0;
import com.jalnetor.game.ViewportScaler;
import com.jalnetor.game.ads.DialogCaller;

import f.a.a.i;
import f.a.a.v.m;
import f.a.a.x.a.f_2;
import f.a.a.x.a.g;
import f.a.a.x.a.h;
import f.a.a.x.a.k.e_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Stack;

/**
 * All game state lives in instance fields shared by the input handler, the bodies given to s0.c
 * and the per-frame methods.
 */
public class GameScreen extends ViewportScaler {

	private q frameBuffer;
	/**
	 * Set by loadLevelFile; drawFrame spends the next frame on reload work instead of updating and
	 * drawing, then clears it.
	 */
	private boolean needsReload;

	private float iconWidth;
	private float iconHeight;

	private ArrayList<SlidingTile> connectedBalls;
	float hudY;
	float hudHeight, hudX, hudWidth;

	private SlidingTile fallingBall;
	private SlidingTile floatingBall;
	private SlidingTile poppingBall;

	private float ballWidth;
	private float ballHeight;

	// Never assigned in this class
	private f.a.a.s.b_2 shotSound;

	private e_2 pauseMenu;
	/**
	 * Height of the last touch above boardMinY; updateSlide multiplies it by slideCount + 1 to
	 * choose how high each bounce aims.
	 */
	private float dropOffset;
	private Iterator<SlidingTile> fallIterator;
	private Iterator<SlidingTile> pendingIterator;
	private Iterator<SlidingTile> popIterator;
	/**
	 * Most recently created board sprite; layoutBoard, attachLaunchedBall and attachBallToGrid all
	 * reuse this field, and drawPreview reads it.
	 */
	private SlidingTile launchedBall;
	private f.a.a.s.a_2 bgMusic;

	private f.a.a.x.a.k.a_2 menuButton;
	private f.a.a.x.a.k.a_2 muteButton;
	private f.a.a.x.a.k.a_2 playButton;

	private MainMenuScreen2 resultPanel;
	private PauseDialog pauseDialog;

	private final Vector2 shotStart = new Vector2();
	private final Vector2 shotEnd = new Vector2();
	/**
	 * Filled once, on the first reload in drawFrame, with the scene manager's sprites; each later
	 * reload calls resetPosition on every entry.
	 */
	private final ArrayList<SlidingTile> poppedBalls = new ArrayList<SlidingTile>();
	private boolean aiming = false;
	private boolean overlayVisible = false;
	private boolean frozen = false;
	private boolean firstLoad = true;
	private boolean dropping = false;
	private boolean popping = false;
	/**
	 * dropTimer and dropStep drive the two delayed popGroups passes that updateGame runs after
	 * resetDrop.
	 */
	private float dropTimer = 0;
	private int dropStep = 0;
	/**
	 * True from a fired shot until the body given to s0.c clears it; touchUp and touchDragged
	 * ignore input while it is set.
	 */
	private boolean cooldown = false;
	private boolean shaking = false;
	private float shakeAngle = 0f;
	private double waveAngle = 0;
	private float livesStartX = 0;
	private float livesY = 0;
	private float lifeIconWidth = 0;
	private float lifeIconHeight = 0;
	private float lifeIconGap = 0;
	private float flashAlpha = 0f;
	private boolean showingPreview = false;
	private boolean snapping = false;
	/**
	 * Grid cell chosen by the last computeLanding call; attachLaunchedBall copies these to the new
	 * board ball.
	 */
	private int targetCol = 0;
	private int targetRow = 0;
	private boolean ballInFlight = false;
	private Vector2 launchPos = new Vector2(0,0);
	/**
	 * Zero or negative: each scrollBoard call subtracts the amount it lowers by, and updateGame
	 * adds this to the board height every frame, so this field is what keeps the board lowered.
	 */
	private float scrollOffset = 0;
	private boolean playing = true;
	/**
	 * Lets progress be saved once per level: whichever of checkGameOver and endLevel runs first
	 * clears it, and resetLevel sets it again.
	 */
	private boolean saveNeeded = true;
	/**
	 * Stagger for pops: the first ball gets 0.05 and each next one popDelayStep more, so a cluster
	 * of four pops at 0.05, 0.15, 0.25 and 0.35.
	 */
	private float popDelay = 0.05f;
	private float popDelayStep = 0.1f;
	/**
	 * Float, so the share in checkDangerLevel is real division; counts balls removed from the
	 * board since resetLevel.
	 */
	private float poppedCount = 0f;
	/**
	 * Each star threshold fires at most once per level; resetLevel sets all three back to true.
	 */
	private boolean warnedFirst = true;
	private boolean warnedSecond = true;
	private boolean warnedThird = true;
	private boolean glowActive = false;
	private boolean hitLeftWall = false;
	private boolean hitRightWall = false;
	/**
	 * Wall bounces of the current shot; prepareLaunch resets it to zero.
	 */
	private int slideCount = 0;
	private Vector2 slideVector = new Vector2();
	private boolean trailStarted = false;
	private boolean aimingRight = false;
	private float turnTimer = 0f;
	/**
	 * Copied from level.getDropInterval in layoutBoard and raised by increaseTurnLimit;
	 * updateTurnTimer compares turnTimer against it.
	 */
	private float turnLimit = 0;
	private float rotationAngle = 0f;
	private int shotCount = 0;
	/**
	 * Float, replaced by the grid width in layoutBoard; isEmptyCell compares columns against it.
	 */
	private float numColumns = 8;
	private int numRows = 0;
	/**
	 * Denominator of the star share: the balls placed by layoutBoard plus one for each shot
	 * attached to the board.
	 */
	private int ballCount = 0;
	/**
	 * True from a valid touchUp until prepareLaunch's delayed body or attachBallToGrid's delayed
	 * body clears it; while set, no aiming or firing is taken.
	 */
	private boolean shotPending = false;
	private long score = 0L;
	private int stars = 0;
	private boolean attaching = false;
	/**
	 * Share of the screen height taken from getAdHeight on Android or iOS; it stays zero on other
	 * platforms.
	 */
	private float topOffsetRatio = 0;
	private int fallenCount = 0;
	private int shotsFired = 0;
	private boolean gameOver = false;
	private boolean won = false;
	private boolean aimEnabled = false;
	private float aimSpeed = 10f;
	/**
	 * Hidden anchored sprites, one per column of row 0, built by layoutBoard; handleTopReached
	 * tests the shot against them to attach it at the top.
	 */
	private final ArrayList<SlidingTile> previewBalls = new ArrayList<SlidingTile>();
	/**
	 * Every ball on the board; the neighbor, cluster and free-cell checks all scan this list, so
	 * each of them is linear in its size.
	 */
	private final ArrayList<SlidingTile> balls = new ArrayList<SlidingTile>();
	private final com.jalnetor.game.GameScreen game;
	private final ArrayList<SlidingTile> burstBalls;
	/**
	 * Short-lived effect sprites added by spawnFallingBalls and handleTopReached; each is removed
	 * once its animation 0 has finished.
	 */
	private final ArrayList<SlidingTile> fallingBalls;
	private final float screenHeight;
	private final float screenWidth;
	private final Random random;
	private final f.a.a.s.b_2 blastSound;
	private final f.a.a.s.b_2 collideSound;
	private final f.a.a.s.b_2 touchSound;
	private final f.a.a.s.b_2 chainSound;
	private final m borderImage;
	private final m bubbleBackground;
	private final m bubbleCover;
	private final m ballSheet;
	private final m bottomLine;
	private final f.a.a.s.b_2 effectSound;
	private final m starImage;
	private final m topFrame;
	private final m scoreImage;
	private final m supportImage;
	private final f.a.a.s.b_2 gameStartSound;
	private final f.a.a.s.b_2 gameEndSound;
	private final f.a.a.s.b_2 winSound;
	private final f.a.a.s.b_2 warnSound1;
	private final f.a.a.s.b_2 warnSound2;
	private final f.a.a.s.b_2 warnSound3;
	private final Vector2 aimDir;
	private final h stage;
	private final com.badlogic.gdx.InputProcessor inputHandler;
	private final com.badlogic.gdx.InputMultiplexer inputMux;
	/**
	 * The ball that is aimed and flown; on a hit its tint and label pass to a new board sprite,
	 * and prepareLaunch then recolors it from nextBall.
	 */
	private final SlidingTile cannonBall;
	/**
	 * Preview of the following color; updateGame moves its y on a sine wave each frame.
	 */
	private final SlidingTile nextBall;
	private final SlidingTile cannon;
	/**
	 * Play area; updateGame rebuilds it every frame, so a height set elsewhere holds only until
	 * then unless scrollOffset carries it.
	 */
	private final com.badlogic.gdx.math.Rectangle boardBounds;

	/**
	 * The shot's x limits: once cannonBall passes boardMinX or boardMaxX, updateSlide bounces it.
	 */
	private float boardMaxX;
	private float boardMinX;
	private float boardMaxY;
	private float boardMinY;
	/**
	 * lastCannonCenter is always assigned the same Vector2 as cannonCenter, so updateSlide's set
	 * on cannonCenter also moves the origin that moveShot steers from.
	 */
	private Vector2 aimPoint,lastCannonCenter;
	private Vector2 cannonCenter;

	private final LevelList levelLoader;
	private LevelGrid level;
	private final SlidingTile leftRope;
	private final SlidingTile rightRope;
	private final SlidingTile ropeMiddle;
	private final SlidingTile aimGuide;
	private final SlidingTile glow;
	private final com.badlogic.gdx.graphics.g2d.e_2 font;

	/*
	 * Create and initialize all assets, balls, UI and input state.
	 */
	public GameScreen(com.jalnetor.game.GameScreen mainGame) {
		game = mainGame;
		burstBalls = new ArrayList<SlidingTile>();
		fallingBalls = new ArrayList<SlidingTile>();
		// Screen size is read once here; all later layout scales from these two fields.
		screenHeight = i.b.getHeight();
		screenWidth = i.b.getWidth();
		random = new Random();
		// Sound paths end with MapResources.getSoundExtension; every sound and texture load goes
		// through MapResources.assetLoader.
		blastSound = MapResources.assetLoader.getSound("data/sound/blast" + MapResources.getSoundExtension());
		collideSound = MapResources.assetLoader.getSound("data/sound/coli" + MapResources.getSoundExtension());
		touchSound = MapResources.assetLoader.getSound("data/sound/tu" + MapResources.getSoundExtension());
		chainSound = MapResources.assetLoader.getSound("data/sound/chain" + MapResources.getSoundExtension());
		borderImage = MapResources.assetLoader.getTexture("data/interface/border.png");
		bubbleBackground = MapResources.assetLoader.getTexture("data/interface/bb.png");
		bubbleCover = MapResources.assetLoader.getTexture("data/interface/bc.png");
		ballSheet = MapResources.assetLoader.getTexture("data/sheets/ballwh.png");
		bottomLine = MapResources.assetLoader.getTexture("data/interface/bl.png");
		effectSound = MapResources.assetLoader.getSound("data/sound/effe" + MapResources.getSoundExtension());
		shotSound = effectSound;
		starImage = MapResources.assetLoader.getTexture("data/interface/star.png");
		topFrame = MapResources.assetLoader.getTexture("data/interface/topf.png");
		scoreImage = MapResources.assetLoader.getTexture("data/interface/score.png");
		supportImage = MapResources.assetLoader.getTexture("data/sheets/supp.png");
		gameStartSound = MapResources.assetLoader.getSound("data/sound/gsta" + MapResources.getSoundExtension());
		gameEndSound = MapResources.assetLoader.getSound("data/sound/gsend" + MapResources.getSoundExtension());
		winSound = MapResources.assetLoader.getSound("data/sound/win" + MapResources.getSoundExtension());
		warnSound1 = MapResources.assetLoader.getSound("data/sound/s1" + MapResources.getSoundExtension());
		warnSound2 = MapResources.assetLoader.getSound("data/sound/s2" + MapResources.getSoundExtension());
		warnSound3 = MapResources.assetLoader.getSound("data/sound/s3" + MapResources.getSoundExtension());
		// Must run before initUi, which calls k on bgMusic directly instead of going through
		// getBgMusic.
		getBgMusic();
		aimDir = new Vector2(0f, 0f);
		com.badlogic.gdx.utils.w0.b_2 stageViewport = new com.badlogic.gdx.utils.w0.b_2();
		stage = new h(stageViewport);
		// Only touchUp and touchDragged act; every method returns false, so each event also
		// reaches stage, the second processor in inputMux.
		inputHandler = new com.badlogic.gdx.InputProcessor() {
			public boolean keyDown(int keyCode) {
				return false;
			}

			public boolean keyUp(int keyCode) {
				return false;
			}

			public boolean touchDown(int x, int y, int pointer, int button) {
				return false;
			}

			public boolean mouseMoved(int x, int y) {
				return false;
			}

			public boolean touchUp(int x, int y, int pointer, int button) {
				// A shot can fire only with no shot pending, playButton.f1() false and the game
				// still running.
				if (!shotPending && !playButton.f1() && !gameOver) {
					// by is screenHeight minus i.d.o(); it must reach at least 1.5 cannon-ball
					// heights past the ball's y and stay at or under 0.985 of the screen height.
					float touchR = i.d.n();
					float by = screenHeight - i.d.o();
					boolean isBelowCannon = by >= cannonBall.getY() + cannonBall.getHeight() * 1.5f;
					boolean isValidY = by <= screenHeight * 0.01f + screenHeight * 0.975f;
					if (isBelowCannon && isValidY && !isAnyBallPopping() && !GameScreen.this.cooldown) {
						// The aim point is clamped into boardBounds; for example, with
						// boardBounds.x at 20 a touch at x 5 aims at x 20.
						if (touchR < boardBounds.x) {
							touchR = boardBounds.x;
						}
						if (touchR >= boardBounds.x + boardBounds.width) {
							touchR = boardBounds.x + boardBounds.width;
						}
						float targetX = touchR;
						float targetY = by >= boardBounds.y ? by : boardBounds.y;
						if (by >= boardBounds.y + boardBounds.height)
							targetY = boardBounds.y + boardBounds.height;
						// dropOffset keeps the unclamped height above the board bottom for the
						// bounce path in updateSlide.
						dropOffset = by - boardMinY;
						aimPoint.set(targetX, targetY);
						shotStart.set(cannonCenter.x - ballWidth / 2f, cannonCenter.y - ballHeight / 2f);
						shotEnd.set(aimPoint.x - ballWidth / 2f, aimPoint.y - ballHeight / 2f);
						aimDir.x = aimPoint.x - cannonCenter.x;
						aimDir.y = aimPoint.y - cannonCenter.y;
						// Angle of the aim from cannonCenter in degrees, 90 when the aim point
						// lies straight along positive y; only 40 to 140 fires, so the cannon
						// turns at most 50 degrees either way, e.g. 120 gives a rotation of 30.
						float angle = (float) Math.toDegrees(Math.atan2(aimDir.y, aimDir.x));
						if (angle >= 40f && angle <= 140f) {
							cannon.setRotation(angle - 90f);
							cannonBall.setLaunched(true);
							shotPending = true;
							aiming = false;
							// shotsFired backs getShotsFired; resetLevel zeroes it.
							shotsFired++;
							cannon.setElapsed(0.0f);
							cannon.setAnimationId(1);
							if (GameConfig.effectsOn) {
								effectSound.g();
							}
							// shaking is ended by updateShake after its swing; cooldown stays true
							// until the body passed to s0.c with 0.25f runs.
							cooldown = true;
							shaking = true;
							s0.c(new s0.a_2() {
								@Override
								public void run() {
									cooldown = false;
								}
							}, 0.25f);
						}
					}
				}
				return false;
			}

			public boolean keyTyped(char c) {
				return false;
			}

			public boolean scrolled(float x, float y) {
				return false;
			}

			public boolean touchDragged(int x, int y, int pointer) {
				// Dragging only aims: it turns aimGuide and the cannon and sets aiming so
				// drawWorld shows the guide, without launching the ball.
				if (!shotPending && !playButton.f1() && !isAnyBallPopping() && !GameScreen.this.cooldown
						&& !gameOver) {
					float touchR = i.d.n();
					float by = screenHeight - i.d.o();
					boolean isBelowCannon = by >= cannonBall.getY() + cannonBall.getHeight() * 1.5f;
					boolean isValidY = by <= screenHeight * 0.01f + screenHeight * 0.975f;
					if (isBelowCannon && isValidY) {
						if (touchR < boardBounds.x) {
							touchR = boardBounds.x;
						}
						if (touchR >= boardBounds.x + boardBounds.width) {
							touchR = boardBounds.x + boardBounds.width;
						}
						float targetX = touchR;
						float targetY = by >= boardBounds.y ? by : boardBounds.y;
						if (by >= boardBounds.y + boardBounds.height)
							targetY = boardBounds.y + boardBounds.height;
						dropOffset = by - boardMinY;
						aimPoint.set(targetX, targetY);
						shotStart.set(cannonCenter.x - ballWidth / 2f, cannonCenter.y - ballHeight / 2f);
						shotEnd.set(aimPoint.x - ballWidth / 2f, aimPoint.y - ballHeight / 2f);
						aimDir.x = aimPoint.x - cannonCenter.x;
						aimDir.y = aimPoint.y - cannonCenter.y;
						float angle = (float) Math.toDegrees(Math.atan2(aimDir.y, aimDir.x));
						if (angle >= 40f && angle <= 140f) {
							aimGuide.setRotation(angle - 90f);
							cannon.setRotation(angle - 90f);
							aiming = true;
						}
					}
				}

				return false;
			}
		};

		// inputHandler is added before stage, so it sees each touch first; because it returns
		// false, the touch goes on to stage too.
		inputMux = new com.badlogic.gdx.InputMultiplexer();
		inputMux.addProcessor(inputHandler);
		inputMux.addProcessor(stage);
		i.d.c(inputMux);
		// Requests the map only on the first load; drawFrame handles the needsReload flag on the
		// next frame.
		loadLevelFile("data\\beach.mp");
		cannonBall = MapResources.SpriteFactory.createSprite("EFFECT");
		cannonBall.setAnimationId(0);
		cannonBall.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		// This size holds only until layoutBoard resizes cannonBall to the grid's ball size.
		cannonBall.setRelativeSize(0.05f, 0.0885f);
		cannonBall.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
		cannonBall.setHitboxInsets(0.1f, 0.1f, -0.2f, -0.2f);
		cannonBall.setLaunched(false);
		applyRandomColor(cannonBall);
		nextBall = MapResources.SpriteFactory.createSprite("EFFECT");
		nextBall.setAnimationId(0);
		nextBall.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		nextBall.setRelativeSize(0.096f, 0.056f);
		nextBall.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
		nextBall.setHitboxInsets(0.1f, 0.1f, -0.2f, -0.2f);
		nextBall.setLaunched(false);
		applyRandomColor(nextBall);
		cannon = MapResources.SpriteFactory.createSprite("CANN");
		cannon.setAnimationId(0);
		cannon.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		cannon.setRelativeSize(0.38f, 0.3825f);
		cannon.setHitboxInsets(0.1f, 0.1f, -0.2f, -0.2f);
		initUi();
		// topOffsetRatio is still zero here, so panelHeight is 0.855 of the screen; resetLevel and
		// updateGame later set boardBounds again.
		float panelHeight = (0.855f - topOffsetRatio) * screenHeight;
		boardBounds = new com.badlogic.gdx.math.Rectangle(0.02f * screenWidth, 0.01f * screenHeight,
				0.950f * screenWidth, panelHeight);
		boardMaxX = boardBounds.x + boardBounds.width - cannonBall.getWidth();
		boardMinX = boardBounds.x;
		boardMinY = boardBounds.y;
		boardMaxY = (boardBounds.y + boardBounds.height) - cannonBall.getHeight();
		// cannonCenter.x sits half a ball right of the screen middle, and placing the ball at
		// cannonCenter.x minus its width centers the ball itself: a 1000-pixel width and a
		// 50-pixel ball give center x 525 and a ball left edge of 475.
		float cannonX = (0.5f * screenWidth) + cannonBall.getWidth() / 2.0f;
		cannonCenter = new Vector2(cannonX, 0.05f * screenHeight);
		cannon.setOrigin((cannon.getWidth() / 2), cannon.getHeight() * 0.20f);
		cannonBall.setRelativePosition(
				(cannonCenter.x - (cannonBall.getWidth())) / screenWidth,
				(cannonCenter.y - cannonBall.getHeight() / 2.0f)
						/ screenHeight);
		nextBall.setRelativePosition(0.04f, 0.2f);
		cannon.setRelativePosition(
				(cannonCenter.x - cannon.getWidth() / 2 - cannonBall.getWidth() / 2) / screenWidth,
				-0.03f);
		aimPoint = new Vector2(0, 0);
		lastCannonCenter = cannonCenter;
		// aimSpeed is 0.01225 of the screen height; moveShot multiplies it by 1.7, so on a
		// 1920-pixel screen the shot moves about 40 pixels per update.
		aimSpeed = 0.0035f * screenHeight * 3.5f;
		levelLoader=new LevelList();
		// level must be set before resetLevel, whose layoutBoard reads its grid and drop interval.
		level = levelLoader.getLevel(1);
		leftRope = MapResources.SpriteFactory.createSprite("ROPE");
		leftRope.setAnimationId(0);
		leftRope.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		leftRope.setRelativeSize(0.03f, 0.8f);
		leftRope.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
		// Ropes hang at 0.255 and 0.680 of the board width, starting 1.1 board heights up;
		// resetLevel, scrollBoard and updateGame repeat the same formula to follow board changes.
		leftRope.setRelativePosition((boardBounds.getX() + boardBounds.getWidth() * 0.255f - leftRope.getWidth()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 1.1f) / screenHeight);
		rightRope = MapResources.SpriteFactory.createSprite("ROPE");
		rightRope.setAnimationId(0);
		rightRope.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		rightRope.setRelativeSize(0.03f, 0.8f);
		rightRope.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
		rightRope.setRelativePosition((boardBounds.getX() + boardBounds.getWidth() * 0.680f - leftRope.getWidth()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 1.1f) / screenHeight);
		ropeMiddle = MapResources.SpriteFactory.createSprite("MM");
		ropeMiddle.setAnimationId(0);
		ropeMiddle.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		ropeMiddle.setRelativeSize((boardBounds.getWidth() * 0.995f) / screenWidth, (boardBounds.getWidth() * 0.995f * 0.25f) / screenHeight);
		ropeMiddle.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
		ropeMiddle.setRelativePosition((boardBounds.getX()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 0.985f) / screenHeight);
		aimGuide = MapResources.SpriteFactory.createSprite("AIM");
		aimGuide.setAnimationId(0);
		aimGuide.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		aimGuide.setRelativeSize(0.0910f, 0.04620f);
		aimGuide.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
		aimGuide.setRelativePosition(
				(cannonCenter.x - (aimGuide.getWidth() * 1.2f) / 2.0f) / screenWidth,
				(cannonCenter.y + cannonBall.getHeight() * 7) / screenHeight);
		glow = MapResources.SpriteFactory.createSprite("GLOW");
		glow.setRelativeSize(0.540f, 0.315f);
		glow.setRelativePosition(-0.05f, 0.53f);
		glow.setAnimationId(0);
		glow.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		glow.setOrigin(glow.getWidth() / 2, glow.getHeight() / 2);
		font = new com.badlogic.gdx.graphics.g2d.e_2();
		// Runs last because it uses the cannon, ropes, aimGuide, cannonBall and level built above.
		resetLevel();
	}

	/**
	 * Counts plays in preferences under numberOfPlays: once the stored value exceeds 5 it makes
	 * the platform request, logs it and stores 0; otherwise it stores the count plus one. Starting
	 * from 0, calls one to six store 1 to 6 and the seventh makes the request.
	 */
	private void recordPlay() {
		if (game.getLevelSelect().isShowing()) {
			game.getLevelSelect().setShowing(false);
		}
		int plays = game.getPreferences().e("numberOfPlays", 0);
		if (plays > 5) {
			game.getPlatform().requestReview();
			i.a.f("requestInAppReview", "requestInAppReview");
			game.getPreferences().d("numberOfPlays", 0);
		} else {
			plays++;
			game.getPreferences().d("numberOfPlays", plays);
		}
		game.getPreferences().flush();
	}

	public int getStars() {
		return stars;
	}

	// Flood-fill search starting at start to find all connected balls, not
	// crossing anchored or popped ones
	public ArrayList<SlidingTile> findConnectedCluster(SlidingTile start) {
		// Depth-first walk with an explicit stack; start is always in the result even when
		// anchored, while anchored or popping neighbors are neither added nor crossed. The
		// contains checks keep each ball once, at linear cost per check.
		ArrayList<SlidingTile> cluster = new ArrayList<SlidingTile>();
		Stack<SlidingTile> stack = new Stack<SlidingTile>();
		stack.push(start);
		while (!stack.isEmpty()) {
			SlidingTile current = stack.pop();
			for (SlidingTile neighbor : getNeighbors(current)) {
				if (!neighbor.isAnchored() && !neighbor.isPopping() && !stack.contains(neighbor)
						&& !cluster.contains(neighbor)) {
					stack.push(neighbor);
				}
			}
			cluster.add(current);
		}
		return cluster;
	}

	// Find cluster of neighboring balls with the same color starting at start
	public ArrayList<SlidingTile> findMatchingCluster(SlidingTile start) {
		// Same walk as findConnectedCluster, but a neighbor joins only when matchesColor(start)
		// holds; start is always counted, so a lone ball gives a list of one and dropDetachedBalls
		// pops only at three or more.
		ArrayList<SlidingTile> match = new ArrayList<SlidingTile>();
		Stack<SlidingTile> stack = new Stack<SlidingTile>();
		stack.push(start);
		while (!stack.isEmpty()) {
			SlidingTile current = stack.pop();
			for (SlidingTile neighbor : getNeighbors(current)) {
				if (neighbor.matchesColor(start) && !stack.contains(neighbor) && !match.contains(neighbor)) {
					stack.push(neighbor);
				}
			}
			match.add(current);
		}
		return match;
	}

	public f.a.a.s.b_2 getStartSound() {
		return this.gameStartSound;
	}

	/**
	 * Refreshes topOffsetRatio from getAdHeight on Android or iOS and returns the offset in
	 * pixels; with no platform object, or on another platform, it returns the stored ratio times
	 * the screen height.
	 */
	public float getTopOffset() {
		if (game.getPlatform() != null) {
			if (i.a.d() == f.a.a.c_2.a_2.Android)
				{
					topOffsetRatio = game.getPlatform().getAdHeight() / screenHeight;
					game.setBannerShown(true);
				}
			else if (i.a.d() == f.a.a.c_2.a_2.iOS)
				{
					topOffsetRatio = game.getPlatform().getAdHeight() / screenHeight;
					game.setBannerShown(true);
				}
		}
		
		return topOffsetRatio * screenHeight;
	}

	public f.a.a.s.b_2 getWinSound() {
		return this.winSound;
	}

	/**
	 * Also run by the resume button in pauseMenu; aimEnabled becomes true here even at level
	 * start, where resetLevel left it false, so updateTurnTimer starts counting.
	 */
	public void closePauseMenu() {
		overlayVisible = false;
		i.d.c(inputMux);
		pauseMenu.d0(false);
		aimEnabled = true;

	}

	// Places the shot ball next to the first board ball it touches
	public boolean attachLaunchedBall() {
		for (SlidingTile existing : balls) {
			// ballInFlight is set on the first hit, so a shot attaches once even while it still
			// overlaps balls on later frames. A ball with no free slot beside it is passed over.
			if( cannonBall.getBounds().overlaps(existing.getBounds()) && !ballInFlight && getLandingPosition(existing).x != 3000.0f)
				{
					// The new ball gets the same bottom offset drawWorld gives every board ball,
					// so it lines up with the scrolled board at once.
					launchedBall = new SlidingTile("EFFECT");
					launchedBall = MapResources.SpriteFactory.createSprite("EFFECT");
					launchedBall.setBottomOffset(-(scrollOffset) + (topOffsetRatio * screenHeight));
					ballInFlight = true;
					snapping = true;
					attaching = true;
					// checkDeathLine runs now, before the new ball is added, and again in the
					// delayed body after the matches have been handled.
					checkDeathLine();
					showingPreview = true;
					cannonBall.setSnapped(true);
					// trailStarted stays true until prepareLaunch, so the slot is placed once per
					// shot; this second getLandingPosition call sets targetRow and targetCol for
					// the lines below.
					if( !trailStarted)
					{
						trailStarted = true;
						launchPos = getLandingPosition(existing);
						launchedBall.setRelativePosition(launchPos.x, launchPos.y);
						launchedBall.update();
					}
					launchedBall.setTint(cannonBall.getTint().r, cannonBall.getTint().g, cannonBall.getTint().b, cannonBall.getTint().a);
					launchedBall.setLabel(cannonBall.getLabel());
					// Board sprites are 0.0056 of screen width narrower and 0.00315 of screen
					// height shorter than the cell, so the column step in layoutBoard, sprite
					// width plus 0.0056 of screen width, equals ballWidth.
					launchedBall.setRelativeSize(ballWidth / screenWidth - 0.0056f, ballHeight / screenHeight - 0.0031499998f);
					launchedBall.setRow(targetRow);
					launchedBall.setColumn(targetCol);
					if( GameConfig.effectsOn)
					collideSound.g();
					balls.add(launchedBall);
					ballCount += 1;
					// ballInFlight stays true until this body runs, so updateShot takes no new hit
					// meanwhile; resetDrop then starts the two popGroups passes in updateGame.
					s0.c(new s0.a_2() {
						@Override
						public void run() {
							dropDetachedBalls(balls.get(balls.size() - 1));
							resetDrop();
							ballInFlight = false;
							checkDeathLine();
							playing = true;
						}
					}, 0.28f);
					// Runs at once, before the delayed matches pop, so it removes only balls whose
					// pop has already finished; updateGame calls it again each frame.
					spawnFallingBalls();
					prepareLaunch();
					return true;
				}
		}
		return false;
		
	}

	public boolean isWon() {
		return this.won;
	}

	// A column outside the board is never a free cell.
	public boolean isEmptyCell(int row, int col) {
		// Linear scan over balls; rows have no bound, so any row past the lowest ball counts as
		// free. With 8 columns, column -1 or 8 is never free.
		if( col < 0 || col >= numColumns)
			return false;
		for( SlidingTile other : balls)
			if( (col == other.getColumn()) && (row == other.getRow()))
				return false;
		return true;
	}

	/**
	 * touchUp and touchDragged refuse input while this is true, so no shot fires during a pop.
	 */
	public boolean isAnyBallPopping() {
		for( SlidingTile other : balls)
			if( other.isPopping())
				return true;
		return false;
	}

	/**
	 * Builds the menu, mute and play buttons and pauseMenu with its levels and resume buttons,
	 * then adds all four actors to stage; it relies on bgMusic already being set.
	 */
	public void initUi() {
		menuButton = new f.a.a.x.a.k.a_2(game.getSecondaryButtonImage());
		// Menu and mute buttons share one size, 1.3 times 0.108 by 0.059 of the screen.
		menuButton.a0((screenWidth * 0.108f) * 1.3f, (screenHeight * 0.0590f) * 1.3f);
		menuButton.g0((screenHeight * 0.008f));
		menuButton.f0(screenWidth * 0.84f); // right side
		menuButton.l(new g() {
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				return true;
			}

			public void k(f_2 event, float x, float y, int pointer, int button) {
				if( GameConfig.soundOn )
				game.getClickSound().g();
				openPauseDialog();
				playButton.d0(false);
			}
		});
		muteButton = new f.a.a.x.a.k.a_2(game.getMuteButton());
		bgMusic.k(true);
		// j1 is called on muteButton only when sound starts off.
		if( !(GameConfig.soundOn) )
		muteButton.j1();
		muteButton.a0((screenWidth * 0.108f) * 1.3f, (screenHeight * 0.0590f) * 1.3f);
		muteButton.g0((screenHeight * 0.008f));
		muteButton.f0(screenWidth * 0.02f); // left side
		muteButton.l(new g() {
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				return true;
			}

			public void k(f_2 event, float x, float y, int pointer, int button) {
				// soundOn takes the negation of muteButton.c1() and is stored under the key mute
				// before the music calls, which depend on the new value.
				boolean muted = !(muteButton.c1());
				GameConfig.soundOn = muted;
				game.getPreferences().g("mute", GameConfig.soundOn);
				game.getPreferences().flush();
				if (GameConfig.soundOn) {
					game.getClickSound().g();
					getBgMusic().O(0.3f);
					getBgMusic().g();

				} else {
					getBgMusic().b();
				}
			}
		});
		pauseMenu = new LabelButton(game.getLayoutState().menuLabel, game.getDiagStyle(), game);
		pauseMenu.d0(false);
		f.a.a.x.a.b_2 levelsButton = new f.a.a.x.a.k.q(game.getLayoutState().mainScreenLabel, game.getSharedButtonImage());
		levelsButton.l(new g() {
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				return true;
			}

			// Opens the level select from the pause menu; O with 0.8f is called on the play
			// screen's music only when sound is on.
			public void k(f_2 event, float x, float y, int pointer, int button) {
				if( GameConfig.soundOn )
				{
					game.getClickSound().g();
				game.getPlayScreen().getBgMusic().O(0.8f);
				}
				openLevelSelect();
			}
		});
		f.a.a.x.a.b_2 resumeButton = new f.a.a.x.a.k.q(game.getLayoutState().continueLabel, game.getSharedButtonImage());
		resumeButton.l(new g() {
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				return true;
			}

			public void k(f_2 event, float x, float y, int pointer, int button) {
				if( GameConfig.soundOn )
				game.getClickSound().g();
				closePauseMenu();
			}
		});
		float padding = screenWidth * 0.07f;
		pauseMenu.h1().F0(levelsButton).l(padding);
		pauseMenu.h1().F0(resumeButton).l(padding);
		resultPanel = new MainMenuScreen2("data/json/diag.png", game);
		pauseDialog = new PauseDialog("data/json/shop.png", stage,game);
		playButton = new f.a.a.x.a.k.a_2(game.getPlayButton());
		playButton.a0((screenWidth * 0.1296f) * 0.9f, (screenHeight * 0.07080001f) * 0.9f);
		// updateGame passes a rope-based value to g0 every frame, replacing this one.
		playButton.g0((screenHeight) * 3);
		playButton.f0(screenWidth * 0.790f);
		playButton.l(new g() {
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				return true;
			}

			public void k(f_2 event , float x, float y, int pointer, int button) {
				if( GameConfig.soundOn )
				game.getClickSound().g();
				// Paired with closePauseMenu, which passes inputMux back to i.d.c, clears
				// overlayVisible and sets aimEnabled, restarting the turn timer.
				i.d.c(stage);
				overlayVisible = true;
				pauseMenu.d0(true);
				aimEnabled = false;
			}
		});
		stage.U(playButton);
		stage.U(menuButton);
		stage.U(muteButton);
		stage.U(pauseMenu);

	}

	// Requests the map file on first load and flags a reload
	public void loadLevelFile(String path) {
		// After the first load only needsReload is set, so drawFrame resets the positions of the
		// kept sprites without changing the map.
		if( firstLoad )
			game.getSceneManager().changeMap(path);
		needsReload = true;
	}

	// Removes finished balls from the board, scores them and spawns their effects
	public void spawnFallingBalls() {
		popDelayStep = 0.1f;
		fallIterator = balls.iterator();
		// attachScore grows with each detached ball in this pass, so detached drops score 20, 30,
		// 40 and so on (10, 15, 20 while frozen), while balls popped without detaching score 2, or
		// 1 when frozen.
		int attachScore = 1;
		while (fallIterator.hasNext())
			{
				fallingBall = fallIterator.next();
				// Only balls whose isPopFinished is true leave balls; the rest stay until a later
				// call.
				if (fallingBall.isPopFinished())
					{
						poppedCount++;
						// Update score and combo bonus logic
						if (fallingBall.isDetached())
							{
								attachScore += 1;
								score += (!frozen) ? (attachScore * 10) : (attachScore * 5);
							}
						else
							score += (!frozen) ? 2 : 1;
						// Spawn new animated ball at fall position
						SlidingTile nb = MapResources.SpriteFactory.createSprite("NEW");
						nb.setAnimationId(0);
						nb.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
						nb.setRelativeSize(0.4f, 0.13f);
						nb.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
						nb.setHitboxInsets(0.1f, 0.1f, -0.2f, -0.2f);
						// The 0.4 by 0.13 effect is offset by half its size, so it is centered on
						// the ball's x and adjusted y.
						nb.setRelativePosition(
								(fallingBall.getX()) / screenWidth - 0.2f,
								fallingBall.getAdjustedY() / screenHeight - 0.065f);
						// Removal goes through the iterator so the loop over balls stays valid.
						fallIterator.remove();
						fallenCount++;
						fallingBalls.add(nb);
						if( GameConfig.effectsOn)
						blastSound.g();
						// Runs per removed ball, so a star threshold is seen as soon as the share
						// crosses it.
						updateDanger();
					}
			}
		
		// Second pass prunes effect sprites whose animation 0 has finished; drawWorld already
		// skips drawing them.
		pendingIterator = fallingBalls.iterator();
		while (pendingIterator.hasNext())
			{
				floatingBall = pendingIterator.next();
				if( floatingBall.isAnimationFinished(0))
					pendingIterator.remove();
			}
		
	}

	// Pops balls that are no longer connected to an anchored ball
	public void popGroups() {
		// Three passes: gather every ball reachable from an anchored one, mark each remaining free
		// ball detached or not, then pop the detached ones with growing delays. Anchored balls and
		// balls already popping keep their flags.
		HashSet<SlidingTile> connectedSet = new HashSet<SlidingTile>();
		popDelay = 0.05f;
		popIterator = balls.iterator();
		while (popIterator.hasNext())
			{
				poppingBall = popIterator.next();
				if( poppingBall.isAnchored())
					{
						connectedBalls = findConnectedCluster(poppingBall);
						connectedSet.addAll(connectedBalls);
					}
				
			}
		
		for (SlidingTile ball : balls)
		{
			if (!ball.isPopping() && !ball.isAnchored())
				{
					if (!connectedSet.contains(ball))
						ball.setDetached(true);
					else
						ball.setDetached(false);
					ball.setFocusable(true);
				}
		}
		
		// Each detached ball gets the current popDelay and pushes the next one back by
		// popDelayStep, so drops pop one after another.
		for (SlidingTile ball : balls)
		{
			if (ball.isDetached() && !ball.isAnchored())
				{
					ball.pop(popDelay, false);
					ball.onLayout();
					popDelay = popDelay + popDelayStep;
					popping=true;
				}
		}
		
		for (SlidingTile ball : balls)
		{
			ball.setFocusable(false);
		} 
		popping =false;
		// checkGameOver needs balls to be empty, which happens only after spawnFallingBalls
		// removes the finished pops.
		checkGameOver();
		
	}

	// Awards stars as the share of popped balls grows
	public void checkDangerLevel() {
		// Only modes 1 to 4 award stars. With ballCount 30, 10 removed balls give 0.333 and one
		// star, 20 give 0.667 and two, and 30 give three.
		int mode = level.getMode();
		if( mode == 1 || mode == 2 || mode == 3 || mode == 4)
		{
			// ballCount also grows with each attached shot, so this share can fall as well as rise
			// between calls.
			float fraction = poppedCount / ballCount;
			if( fraction >= 0.33f && fraction < 0.66f && warnedFirst)
			{
				warnedFirst = false;
				if( GameConfig.soundOn)
				warnSound1.g();
				glow.setX(screenWidth * 0.131f);
				rotationAngle = 0;
				glowActive = true;
				stars = 1;
			}
			if( fraction >= 0.66f && fraction < 0.95f && warnedSecond)
			{
				warnedSecond = false;
				if( GameConfig.soundOn)
				warnSound2.g();
				glow.setX(screenWidth * 0.25f);
				rotationAngle = 0;
				glowActive = true;
				stars = 2;
			}
			if( fraction >= 0.98f && warnedThird)
			{
				warnedThird = false;
				if( GameConfig.soundOn)
				warnSound3.g();
				glow.setX(screenWidth * 0.33f);
				rotationAngle = 0;
				glowActive = true;
				stars = 3;
			}
		}
	}

	// Main drawing routine: renders board, balls, UI and overlays
	public void drawFrame(com.badlogic.gdx.graphics.g2d.b_2 batch) {
		// Effect sounds test GameConfig.effectsOn, which is copied from GameConfig.soundOn
		// here every frame. The mute button writes soundOn, so effects follow it from the
		// next drawFrame.
		GameConfig.effectsOn = GameConfig.soundOn;
		if( stage != null && i.b != null)
		{
			// The frame that handles a reload does no update or draw; the first one also builds
			// sprites and keeps the scene manager's sprites in poppedBalls.
			if( needsReload)
			{
				needsReload = false;
				for(SlidingTile ball : poppedBalls) ball.resetPosition();
				if( firstLoad)
				{
					firstLoad = false;
					MapResources.assetLoader.buildSprites();
					for(Object sprite : game.getSceneManager().sprites)
					{
						poppedBalls.add((SlidingTile) sprite);
					}
				}
			}
			else
			{
				// delta is capped at 1/30 s, e.g. a 0.1 s stall passes 0.0333 to stage.T;
				// updateGame's own timers step by fixed amounts per call instead of using delta.
				float delta = Math.min(i.b.a(), 1 / 30f);
				stage.T(delta);
				stage.n0().a();
				updateGame();
				batch.E();
				batch.R(game.getProjectionMatrix());
				game.getViewport().draw(batch);
				drawWorld(batch);
				// overlayVisible, set by the play button, adds bottomLine over the whole screen
				// after F with half alpha.
				if( overlayVisible)
				{
					batch.F(1f, 1f, 1f, 0.5f);
					batch.J(bottomLine, 0.0f, 0.0f, screenWidth, screenHeight);
				}
				// pauseDialog and resultPanel come after the board in the batch, so they sit over
				// it.
				pauseDialog.render(batch);
				resultPanel.draw(batch);
				batch.j();
				game.getFont().p().m((i.b.getWidth() * 0.00165f)*0.7f, (i.b.getHeight() * 0.00115f)*0.7f);
				
				stage.c0();
			}
		}
	}

	// Reset level state and balls to initial configuration
	public void resetLevel() {
		// Lists are emptied before layoutBoard appends the new board, so no sprite from the last
		// level survives.
		fallingBalls.clear();
		balls.clear();
		previewBalls.clear();
		burstBalls.clear(); 
		playing = true;
		won = false;
		shotsFired = 0;
		fallenCount = 0;
		saveNeeded = true;
		cannon.setRotation(0);
		cannon.update();
		warnedFirst = true;
		warnedSecond = true;
		warnedThird = true;
		// Counters and star flags return to their start values so checkDangerLevel and the save
		// logic begin fresh; aimEnabled stays false until closePauseMenu or setAimEnabled.
		ballCount = 0;
		poppedCount = 0;
		stars = 0;
		aimEnabled = false;
		resetFrozen();
		score = 0;
		popDelay = 0.05f;
		turnTimer = 0;
		scrollOffset = 0;
		// Uses 0.87 of the screen height with no ad offset; updateGame replaces it on its next
		// call.
		boardBounds.set(0.02f * screenWidth, 0.01f * screenHeight,0.950f * screenWidth,0.87f *screenHeight);
		cannonBall.setVisible(true);
		
		leftRope.setRelativePosition((boardBounds.getX() + boardBounds.getWidth() * 0.255f - leftRope.getWidth()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 1.1f) / screenHeight);
		rightRope.setRelativePosition((boardBounds.getX() + boardBounds.getWidth() * 0.680f - leftRope.getWidth()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 1.1f) / screenHeight);
		ropeMiddle.setRelativePosition((boardBounds.getX()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 0.985f) / screenHeight);
		aimGuide.setRelativePosition(
				(cannonCenter.x - aimGuide.getWidth()) / screenWidth,
				(cannonCenter.y + cannonBall.getHeight() * 5) / screenHeight);
		// layoutBoard appends to the cleared lists and recounts ballCount.
		layoutBoard();
		
	}

	// Give a ball one of the six colors at random
	public void applyRandomColor(SlidingTile ball) {
		// Each of the six colors has a 1/6 chance; the label stored is the upper-case name that
		// setBallColor reads back.
		int pick = random.nextInt(6);
		String name;
		com.badlogic.gdx.graphics.Color color;
		switch (pick)
		{
			case 0 :
				color = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.GREEN);
				name = "GREEN";
				break;
			case 1 :
				color = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.BLUE);
				name = "BLUE";
				break;
			case 2 :
				color = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.RED);
				name = "RED";
				break;
			case 3 :
				color = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.YELLOW);
				name = "YELLOW";
				break;
			case 4 :
				color = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.PURPLE);
				name = "PURPLE";
				break;
			case 5 :
				color = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.ORANGE);
				name = "ORANGE";
				break;
			default :
				name = "";
				color = null;
		}
		if( color != null)
		{
			ball.setTint(color.r, color.g, color.b, 1.0f);
			ball.setLabel(name);
		}
	}

	// Set ball color from string identifier
	public void setBallColor(SlidingTile ball, String name) {
		// Checks run in a fixed order and the last match wins, so a name holding RED and BLUE
		// becomes RED; the whole name is stored as the label, an unknown name leaves the ball
		// unchanged, and name must not be null.
		com.badlogic.gdx.graphics.Color targetColor = null;
		if( name.contains("BLUE"))
			targetColor = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.BLUE);
		if( name.contains("PURPLE"))
			targetColor = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.PURPLE);
		if( name.contains("ORANGE"))
			targetColor = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.ORANGE);
		if( name.contains("GREEN"))
			targetColor = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.GREEN);
		if( name.contains("RED"))
			targetColor = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.RED);
		if( name.contains("YELLOW"))
			targetColor = new com.badlogic.gdx.graphics.Color(com.badlogic.gdx.graphics.Color.YELLOW);
		
		if( targetColor != null)
		{
			ball.setTint(targetColor.r, targetColor.g, targetColor.b, 1.0f);
			ball.setLabel(name);
		}
	}

	// Persist progress to preferences
	public void saveGameData() {
		// Writes currentLevel, coins and the total score to preferences and flushes them; the log
		// line reports the coins.
		i.a.f("SAVING DATA...","LIVES: "+GameConfig.coins) ;
		game.getPreferences().d("GAME_CURRENT_LEVEL", GameConfig.currentLevel);
		game.getPreferences().d("GAME_COINS", GameConfig.coins);
		game.getPreferences().f("GAME_SCORE",GameConfig.score);
		game.getPreferences().flush();
		
	}

	// Records a passed level (GameConfig.playingLevel): its best stars, the next level reached, the
	// total score and the leaderboard. saveGameData then writes the level and score.
	public void recordProgress() {
		String key = "STARS_LEVEL_" + GameConfig.playingLevel;
		// Stars for this level are stored only when higher than the best already kept.
		if( stars > GameConfig.getStarsForLevel(key))
		{
			GameConfig.setStarsForLevel(key, stars);
			game.getPreferences().d(key, stars);
		}
		// currentLevel moves to the level after the one played but never back and never past 100:
		// at 4 playing 4 it becomes 5, and at 7 playing 2 it stays 7.
		GameConfig.currentLevel = Math.min(100, Math.max(GameConfig.currentLevel, GameConfig.playingLevel + 1));
		GameConfig.score += score;
		game.getPlatform().submitScore("YOUR_LEADERBOARD_ID", GameConfig.score);
	}

	public void setLevel(LevelGrid newLevel) {
		level = newLevel;

	}

	// Marks detached balls reachable from start as attached again
	public void clearFloating(SlidingTile start) {
		// Starting from an anchored ball in layoutBoard, every detached ball reachable through
		// detached neighbors is set attached; an attached neighbor stops the walk there, and start
		// itself is not changed.
		ArrayList<SlidingTile> floating = new ArrayList<SlidingTile>();
		Stack<SlidingTile> stack = new Stack<SlidingTile>();
		stack.push(start);
		while (!stack.isEmpty()) {
			SlidingTile current = stack.pop();
			for (SlidingTile neighbor : getNeighbors(current)) {
				if (neighbor.isDetached() && !stack.contains(neighbor) && !floating.contains(neighbor)) {
					stack.push(neighbor);
					neighbor.setDetached(false);
				}
			}
		}
	}

	// Get landing world position for a ball based on offset rules
	public Vector2 getLandingPosition(SlidingTile ball) {
		// Row parity picks the neighbor pattern, matching layoutBoard's half-ball shift of odd
		// rows; the result is in screen fractions for setRelativePosition.
		boolean isEvenColumn = ball.getRow() % 2 == 0;
		return computeLanding(ball, isEvenColumn, ball.getRow());
	}

	// Finds the free slot next to ball that the shot takes and sets the target
	// row and column; returns a far-off point when there is none
	public Vector2 computeLanding(SlidingTile ball, boolean isEvenRow, int row) {
		Vector2 position = new Vector2(0, 0);
		targetCol = 0;
		targetRow = 0;
		float centerX = ball.getX() + ball.getWidth() / 2f;
		// aimingRight comes from moveShot's direction: a shot moving right lands left of or below
		// the hit ball, one moving left lands right of or below it. Each branch tries the side
		// cell first, then the lower cell its zones point to, then the other lower cell.
		if( aimingRight)
		{
			if( isEvenRow)
			{
				// Side cells are not used in row 0; both row tests read the same row, since
				// getLandingPosition passes ball.getRow().
				if( (cannonBall.getLowerRightZone().overlaps(ball.getLowerLeftZone()) || cannonBall.getLowerRightZone().overlaps(ball.getUpperLeftZone()) || cannonBall.getUpperRightZone().overlaps(ball.getUpperLeftZone())) && isEmptyCell(ball.getRow(), ball.getColumn() - 1) && row > 0 && ball.getRow() != 0)
				{
					// Side slot: one ball width plus the 0.0056 gap left of the hit ball, at the
					// same height.
					position.set((ball.getX() - ball.getWidth()) / screenWidth - 0.0056f, ball.getY() / screenHeight);
					targetRow = ball.getRow();
					targetCol = ball.getColumn() - 1;
				}
				else if( (cannonBall.getUpperRightZone().overlaps(ball.getLowerLeftZone()) || cannonBall.getUpperLeftZone().overlaps(ball.getLowerLeftZone())) && isEmptyCell(ball.getRow() + 1, ball.getColumn() - 1))
				{
					// Lower-left slot: half a ball left and one sprite height down, the same row
					// step layoutBoard uses.
					position.set((ball.getX() - ball.getWidth() / 2f) / screenWidth - 0.0028f, (ball.getY() - ball.getHeight()) / screenHeight);
					targetRow = ball.getRow() + 1;
					targetCol = ball.getColumn() - 1;
				}
				else if( isEmptyCell(ball.getRow() + 1, ball.getColumn()))
				{
					// Lower-right slot starts at the hit ball's center plus 0.0028 of screen
					// width, half the column gap, which is where the half-shifted next row puts
					// it.
					position.set(centerX / screenWidth + 0.0028f, (ball.getY() - ball.getHeight()) / screenHeight);
					targetRow = ball.getRow() + 1;
					targetCol = ball.getColumn();
				}
				else
				{
					// No free cell: the 3000 marker makes attachLaunchedBall pass over this ball
					// and try the next overlapping one.
					targetRow = 0;
					targetCol = 0;
					return new Vector2(3000.0f, -3000.0f);
				}
			}
			else
			{
				if( (cannonBall.getLowerRightZone().overlaps(ball.getLowerLeftZone()) || cannonBall.getLowerRightZone().overlaps(ball.getUpperLeftZone()) || cannonBall.getUpperRightZone().overlaps(ball.getUpperLeftZone())) && isEmptyCell(ball.getRow(), ball.getColumn() - 1) && row > 0 && ball.getRow() != 0)
				{
					position.set((ball.getX() - ball.getWidth()) / screenWidth - 0.0056f, ball.getY() / screenHeight);
					targetRow = ball.getRow();
					targetCol = ball.getColumn() - 1;
				}
				else if( (cannonBall.getUpperRightZone().overlaps(ball.getLowerLeftZone()) || cannonBall.getUpperLeftZone().overlaps(ball.getLowerLeftZone())) && isEmptyCell(ball.getRow() + 1, ball.getColumn()))
				{
					position.set((ball.getX() - ball.getWidth() / 2f) / screenWidth - 0.0028f, (ball.getY() - ball.getHeight()) / screenHeight);
					targetRow = ball.getRow() + 1;
					targetCol = ball.getColumn();
				}
				else if( isEmptyCell(ball.getRow() + 1, ball.getColumn() + 1))
				{
					position.set(centerX / screenWidth + 0.0028f, (ball.getY() - ball.getHeight()) / screenHeight);
					targetRow = ball.getRow() + 1;
					targetCol = ball.getColumn() + 1;
				}
				else
				{
					targetRow = 0;
					targetCol = 0;
					return new Vector2(3000.0f, -3000.0f);
				}
			}
		}
		else
		{
			// Mirror of the branch above for shots moving left, using the right-hand zones and
			// column + 1.
			if( isEvenRow)
			{
				if( (cannonBall.getUpperLeftZone().overlaps(ball.getUpperRightZone()) || cannonBall.getLowerLeftZone().overlaps(ball.getLowerRightZone()) || cannonBall.getLowerLeftZone().overlaps(ball.getUpperRightZone())) && isEmptyCell(ball.getRow(), ball.getColumn() + 1) && row > 0 && ball.getRow() != 0)
				{
					position.set((ball.getX() + ball.getWidth()) / screenWidth + 0.0056f, ball.getY() / screenHeight);
					targetRow = ball.getRow();
					targetCol = ball.getColumn() + 1;
				}
				else if( (cannonBall.getUpperLeftZone().overlaps(ball.getLowerRightZone()) || cannonBall.getUpperRightZone().overlaps(ball.getLowerRightZone())) && isEmptyCell(ball.getRow() + 1, ball.getColumn()))
				{
					position.set(centerX / screenWidth + 0.0028f, (ball.getY() - ball.getHeight()) / screenHeight);
					targetRow = ball.getRow() + 1;
					targetCol = ball.getColumn();
				}
				else if( isEmptyCell(ball.getRow() + 1, ball.getColumn() - 1))
				{
					position.set((ball.getX() - ball.getWidth() / 2f) / screenWidth - 0.0028f, (ball.getY() - ball.getHeight()) / screenHeight);
					targetRow = ball.getRow() + 1;
					targetCol = ball.getColumn() - 1;
				}
				else
				{
					targetRow = 0;
					targetCol = 0;
					return new Vector2(3000.0f, -3000.0f);
				}
			}
			else
			{
				if( (cannonBall.getUpperLeftZone().overlaps(ball.getUpperRightZone()) || cannonBall.getLowerLeftZone().overlaps(ball.getLowerRightZone()) || cannonBall.getLowerLeftZone().overlaps(ball.getUpperRightZone())) && isEmptyCell(ball.getRow(), ball.getColumn() + 1) && row > 0 && ball.getRow() != 0)
				{
					position.set((ball.getX() + ball.getWidth()) / screenWidth + 0.0056f, ball.getY() / screenHeight);
					targetRow = ball.getRow();
					targetCol = ball.getColumn() + 1;
				}
				else if( (cannonBall.getUpperLeftZone().overlaps(ball.getLowerRightZone()) || cannonBall.getUpperRightZone().overlaps(ball.getLowerRightZone())) && isEmptyCell(ball.getRow() + 1, ball.getColumn() + 1))
				{
					position.set(centerX / screenWidth + 0.0028f, (ball.getY() - ball.getHeight()) / screenHeight);
					targetRow = ball.getRow() + 1;
					targetCol = ball.getColumn() + 1;
				}
				else if( isEmptyCell(ball.getRow() + 1, ball.getColumn()))
				{
					position.set((ball.getX() - ball.getWidth() / 2f) / screenWidth - 0.0028f, (ball.getY() - ball.getHeight()) / screenHeight);
					targetRow = ball.getRow() + 1;
					targetCol = ball.getColumn();
				}
				else
				{
					targetRow = 0;
					targetCol = 0;
					return new Vector2(3000.0f, -3000.0f);
				}
			}
		}
		return position;
	}

	public void setAimEnabled(boolean enabled) {
		aimEnabled = enabled;
	}

	public void updateDanger() {
		// Stars are tracked only for level type 0.
		if( level.getLevelType() == 0)
			checkDangerLevel();
		
	}


	public void updateShake() {
		// shakeAngle climbs 0.8 per call, so a shake lasts 19 calls before resetting at 15.2; the
		// value passed to m is 0.002 of the screen height times sin of the angle, cut to int, at
		// most 3 on a 1920-pixel screen.
		if( shaking)
		{
			if( shakeAngle < 15f)
				shakeAngle = shakeAngle + 0.8f;
			else
			{
				shakeAngle = 0;
				shaking = false;
			}
			stage.n0().m((int) ((screenHeight * 0.002f) * Math.sin(shakeAngle)));
		}
	}

	public void showCompletedPanel() {
		// Shows the passed result: input goes to resultPanel's processor through i.d.c, aiming
		// stops, Android also runs checkComboAchievements, and recordPlay counts the play.
		resultPanel.setFailed(false);
		i.d.c(resultPanel.getInputProcessor());
		aimEnabled = false;
		playButton.d0(false);
		resultPanel.setShowing(true);
		pauseDialog.setVisible(false);
		if( game.getLevelSelect().isShowing())
			game.getLevelSelect().setShowing(false);
		if (i.a.d() == f.a.a.c_2.a_2.Android)
			{
				game.checkComboAchievements();
			}
		recordPlay();
		
	}

	public void openLevelSelect() {
		// Switches to the level select: loads its map, routes input to it through i.d.c, sets
		// currentScreen to 5, hides the pause dialog and result panel and resets its viewport
		// scale from GameConfig.defaultScale.
		game.getLevelSelect().loadMap("data\\ls.mp");
		i.d.c(game.getLevelSelect().getInputProcessor());
		game.getLevelSelect().setShowing(true);
		game.getLevelSelect().setActive(true);
		game.getLevelSelect().setShowing(true);
		game.getLevelSelect().reset();
		game.getLevelSelect().refresh();
		game.getLevelSelect().getDetailPanel().setStarted(false);
		com.jalnetor.game.GameScreen.currentScreen = 5;
		if( GameConfig.soundOn)
		bgMusic.g();
		pauseDialog.setVisible(false);
		if( resultPanel.isShowing())
			resultPanel.setShowing(false);
		game.getLevelSelect().getViewport().a.y = GameConfig.defaultScale;
		game.getLevelSelect().getViewport().d();
	}

	// Update the on-screen shot: wall bounces, landing on the board and movement
	public void updateShot() {
		
		// The order of the guards matters: updateSlide turns the shot at a wall before
		// attachLaunchedBall looks for a hit, and moveShot runs only when no ball was hit this
		// frame. snapping, attaching and ballInFlight each hold the shot still while a landing is
		// in progress.
		if( snapping || !cannonBall.isLaunched() || !shotPending)
			return;
		if( updateSlide())
			return;
		if( attaching)
			return;
		if( ballInFlight)
			return;
		if( attachLaunchedBall())
			return;
		moveShot();
			
		
	}

	public void openPauseDialog() {
		// Input goes to stage and the turn timer stops while the dialog is up; result panel and
		// level select are closed so only one overlay shows.
		pauseMenu.d0(false);
		aimEnabled = false;
		playButton.d0(false);
		i.d.c(stage);
		pauseDialog.setVisible(true);
		if( resultPanel.isShowing())
			resultPanel.setShowing(false);
		if( game.getLevelSelect().isShowing())
			game.getLevelSelect().setShowing(false);
		
	}

	public void resetFrozen() {
		frozen = false;
	}

	// Ends the level once the lowest ball passes the death line
	public void checkDeathLine() {
		// getTopBallY gives the smallest adjusted y, so on a 1920-pixel screen any ball under
		// 537.6 ends the level. Mode 4 needs three stars to pass, other modes two; with no balls
		// getTopBallY returns 0, which also ends it.
		if( getTopBallY() < screenHeight * 0.28f)
		{
			if( level.getMode() == 4)
			{
				if( stars == 3)
					resultPanel.setFailed(false);
				else
					resultPanel.setFailed(true);
			}
			else if( stars >= 2)
				resultPanel.setFailed(false);
			else
				resultPanel.setFailed(true);
			endLevel();
		}
	}

	// Lowers the board by delta; ends the level once balls pass the death line
	public void scrollBoard(float delta) {
		boardMaxY = (boardBounds.y + boardBounds.height) - cannonBall.getHeight();
		boardBounds.height -= delta;
		// scrollOffset carries the lowering: updateGame rebuilds boardBounds from it each frame,
		// so one call with ballHeight lowers the board by 0.045 of the screen for the rest of the
		// level.
		scrollOffset -= delta;
		// The balls take the new offset now (drawWorld would only next frame), so the death line
		// test below sees the lowered board.
		for (SlidingTile b : balls) b.setBottomOffset(-(scrollOffset) + (topOffsetRatio * screenHeight));
		// Ropes follow the lowered board while the balls stay above the line; otherwise the same
		// pass rule as checkDeathLine applies and endLevel saves once and shows the panel.
		if( getTopBallY() >= screenHeight * 0.28f)
		{
			leftRope.setRelativePosition((boardBounds.getX() + boardBounds.getWidth() * 0.255f - leftRope.getWidth()) / screenWidth,
					(boardBounds.getY() + boardBounds.getHeight() * 1.1f) / screenHeight);
			rightRope.setRelativePosition((boardBounds.getX() + boardBounds.getWidth() * 0.680f - leftRope.getWidth()) / screenWidth,
					(boardBounds.getY() + boardBounds.getHeight() * 1.1f) / screenHeight);
			ropeMiddle.setRelativePosition((boardBounds.getX()) / screenWidth,
					(boardBounds.getY() + boardBounds.getHeight() * 0.985f) / screenHeight);
			if( GameConfig.effectsOn)
			chainSound.g();
		}
		else
		{
			if( GameConfig.effectsOn)
			chainSound.g();
			if( level.getMode() == 4)
			{
				if( stars == 3)
					resultPanel.setFailed(false);
				else
					resultPanel.setFailed(true);
			}
			else if( stars >= 2)
				resultPanel.setFailed(false);
			else
				resultPanel.setFailed(true);
			endLevel();
		}
		
	}

	// Ends the game once the board is empty and notifies the platform
	public void checkGameOver() {
		if( balls.size() == 0 && !resultPanel.isShowing() && playing)
		{
			playing = false;
			gameOver = true;
			won = true;
			// A cleared board passes the level; saveNeeded keeps a later endLevel from saving again.
			if( saveNeeded)
			{
				saveNeeded = false;
				recordProgress();
				saveGameData();
			}
			if( GameConfig.soundOn)
			game.getPlayScreen().getBgMusic().b();
			// Requested with the game-ended caller id once per level, since playing stays false
			// until resetLevel.
			game.getPlatform().showInterstitial(DialogCaller.CALLER_GAME_ENDED
					.getId());
		}
	}

	// Pops the same-colored cluster around newBall when it has more than two balls
	public void dropDetachedBalls(SlidingTile newBall) {
		// A pair or a lone ball is left alone; the spawnFallingBalls call handed to s0.c with 0.4f
		// then removes whichever pops have finished.
		ArrayList<SlidingTile> found = findMatchingCluster(newBall);
		popDelay = 0.05f;
		if( found.size() > 2)
		{
			for(SlidingTile ball : found)
			{
				ball.pop(popDelay, false);
				popDelay = popDelay + popDelayStep;
			}
		}
		s0.c(new s0.a_2() {
			@Override
			public void run() {
				spawnFallingBalls();
			}
		}, 0.4f);
		
	}

	// Bounces the shot off the side walls and aims it at the opposite wall
	public boolean updateSlide() {
		if( cannonBall.getX() < boardMinX && cannonBall.isLaunched())
			{
				// The bounce point becomes the new origin; since lastCannonCenter is the same
				// vector, moveShot now steers from here.
				cannonCenter.set(cannonBall.getX(), cannonBall.getY());
				shotStart.set(cannonCenter.x - ballWidth / 2f, cannonCenter.y - ballHeight / 2f);
				// The flags count each wall once per contact, even across the several frames the
				// ball stays past it.
				if(!hitLeftWall)
					{
						slideCount += 1;
						hitLeftWall = true;
						hitRightWall = false;
						if( GameConfig.effectsOn)
							touchSound.g();
					}
				// The new aim is the far wall at (slideCount + 1) times dropOffset: with
				// dropOffset 600, the first bounce aims at y 1200 and a second at 1800.
				aimPoint.set(boardMaxX + cannonBall.getWidth(), (slideCount + 1) * dropOffset);
				
			}
		else if( cannonBall.getX() > boardMaxX && cannonBall.isLaunched())
			{
				cannonCenter.set(cannonBall.getX(), cannonBall.getY());
				shotStart.set(cannonCenter.x - ballWidth / 2f, cannonCenter.y - ballHeight / 2f);
				if( !hitRightWall)
					{
						slideCount += 1;
						hitRightWall = true;
						hitLeftWall = false;
						if( GameConfig.effectsOn)
							touchSound.g();
					}
				aimPoint.set(boardMinX, (slideCount + 1) * dropOffset);
				
			}
		else
			return false;
		
		// Returns false after a bounce too, so updateShot goes on to the hit test and the move in
		// the same frame.
		shotEnd.set(aimPoint.x - ballWidth / 2f, aimPoint.y - ballHeight / 2f);
		return false;
	}

	public void resetDrop() {
		// Starts the two popGroups passes counted in updateGame.
		dropStep = 0;
		dropTimer = 0.0f;
		dropping = true;
	}

	/*
	 * Cleanup and dispose all resources attached to this screen.
	 */
	public void disposeAssets() {
		// Each asset goes through disposeQuietly; the two panels are disposed only when they were
		// built.
		disposeQuietly(frameBuffer);
		disposeQuietly(bgMusic);
		disposeQuietly(gameStartSound);
		disposeQuietly(winSound);
		disposeQuietly(stage);
		disposeQuietly(ballSheet);
		disposeQuietly(warnSound3);
		disposeQuietly(warnSound2);
		disposeQuietly(warnSound1);
		disposeQuietly(gameEndSound);
		disposeQuietly(shotSound);
		disposeQuietly(effectSound);
		disposeQuietly(touchSound);
		disposeQuietly(chainSound);
		disposeQuietly(collideSound);
		disposeQuietly(blastSound);
		disposeQuietly(supportImage);
		disposeQuietly(scoreImage);
		disposeQuietly(topFrame);
		disposeQuietly(starImage);
		disposeQuietly(bottomLine);
		disposeQuietly(bubbleCover);
		disposeQuietly(bubbleBackground);
		disposeQuietly(borderImage);
		if( resultPanel != null)
			resultPanel.dispose();
		if( pauseDialog != null)
			pauseDialog.disposeAssets();
	}

	/*
	 * Precompute level board layout
	 */
	public void layoutBoard() {
		// board must have at least one row, since its first row sets numColumns; the drop interval
		// and ad offset are read before any ball is made.
		int[][] board = level.getGrid();
		turnLimit = level.getDropInterval();
		if (game.getPlatform() != null) {		
			if (i.a.d() == f.a.a.c_2.a_2.Android)
			{
				topOffsetRatio = game.getPlatform().getAdHeight() / screenHeight;
				game.setBannerShown(true);
			}
		else if (i.a.d() == f.a.a.c_2.a_2.iOS)
			{
				topOffsetRatio = game.getPlatform().getAdHeight() / screenHeight;
				game.setBannerShown(true);
			}
		}
		if(level.randomLayout)
		{
			level.shuffle();
			level.rebuildGrid();
		}
		previewBalls.clear();
		numColumns = (board[0].length);
		numRows = board.length;
		// ballWidth fits numColumns plus a quarter ball and the gaps across the board: with 8
		// columns and a 950-pixel board the divisor is 8.25 + 10.25 × 0.0056 ≈ 8.307, about 114.4
		// pixels.
		ballWidth = boardBounds.width / (numColumns + 0.25f + (numColumns + 0.25f + 2.0f) * 0.0056f) - (screenWidth * 0f);
		ballHeight = screenHeight * 0.045f;
		cannonBall.setRelativeSize((ballWidth / screenWidth) - 0.0056f, (ballHeight / screenHeight) - 0.0031499998f);
		boardMaxX = boardBounds.x + boardBounds.width - cannonBall.getWidth();
		boardMinX = boardBounds.x;
		boardMinY = boardBounds.y;
		// boardMaxY is the board top itself here; rows are placed down from it.
		boardMaxY = (boardBounds.y + boardBounds.height);
		for( int row = 0; row < numRows; row++)
		{
			// Row y steps down by the sprite height, ballHeight less 0.00315 of the screen,
			// starting one ball height under the top; with ballHeight 0.045, rows sit at top −
			// 0.045, top − 0.08685 and top − 0.1287 in screen fractions.
			float y = (float) ((boardMaxY / screenHeight) - (row * ((ballHeight / screenHeight) - 0.0031499998876824975)))
					- ballHeight / screenHeight;
			for( int col = 0; col < numColumns; col++)
			{
				launchedBall = MapResources.SpriteFactory.createSprite("EFFECT");
				launchedBall.setAnimationId(0);
				launchedBall.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
				launchedBall.setRelativeSize((ballWidth / screenWidth) - 0.0056f, (ballHeight / screenHeight) - 0.0031499998f);
				launchedBall.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
				launchedBall.setColumn(col);
				launchedBall.setRow(row);
				float x;
				// Odd rows are shifted right by half a ball
				if( row % 2 == 0)
				{
					x = (numColumns * 0f) / 4.0f + boardMinX / screenWidth + (col * ((screenWidth * 0.0056f) + launchedBall.getWidth())) / screenWidth;
				}
				else
				{
					x = (numColumns * 0f) / 4.0f + (boardMinX / screenWidth) + (launchedBall.getWidth() * 0.5f) / screenWidth
							+ (col * ((screenWidth * 0.0056f) + launchedBall.getWidth())) / screenWidth;
				}
				launchedBall.setRelativePosition(x, y);
				// Every ball starts detached; clearFloating below reattaches those reachable from
				// row 0.
				launchedBall.setDetached(true);
				// Cell codes: 0 green, 1 blue, 2 red, 3 yellow, 4 purple, 5 orange; any other
				// value leaves the cell empty.
				if (board[row][col] == 1)
					{
						setBallColor(launchedBall, "BLUE");

						balls.add(launchedBall);
						ballCount = ballCount + 1;
						
					}
				else if (board[row][col] == 4)
					{
						setBallColor(launchedBall, "PURPLE");

						balls.add(launchedBall);
						ballCount = ballCount + 1;
						
					}
				else if (board[row][col] == 5)
					{
						setBallColor(launchedBall, "ORANGE");

						balls.add(launchedBall);
						ballCount = ballCount + 1;

					}
				else if (board[row][col]== 0)
					{
						setBallColor(launchedBall, "GREEN");

						balls.add(launchedBall);
						ballCount = ballCount + 1;

					}
				else if (board[row][col] == 2)
					{
						setBallColor(launchedBall, "RED");

						balls.add(launchedBall);
						ballCount = ballCount + 1;

					}
				else if (board[row][col] == 3)
					{
						setBallColor(launchedBall, "YELLOW");

						balls.add(launchedBall);
						ballCount = ballCount + 1;

					}
				// Each row-0 column becomes an anchor and also gets a hidden, anchored copy in
				// previewBalls with zero hitbox insets, even when the cell itself is empty;
				// handleTopReached attaches shots to these copies.
				if( row == 0)
				{
					launchedBall.setAnchored(true);
					SlidingTile p = MapResources.SpriteFactory.createSprite("EFFECT");
					p.setAnimationId(0);
					p.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
					p.setRelativeSize((ballWidth / screenWidth) - 0.0056f, (ballHeight / screenHeight) - 0.0031499998f);
					p.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
					p.setColumn(col);
					p.setRow(0);
					p.setRelativePosition(x, y);
					p.setAnchored(true);
					p.setLabel(launchedBall.getLabel());
					p.setVisible(false);
					p.setHitboxInsets(0.0f, 0.0f, 0.0f, 0.0f);	
					previewBalls.add(p);
				}
				gameOver = false;
				
			}
		}
		// ballCount is recounted from the list, replacing the per-cell increments.
		ballCount = balls.size();
		i.a.f("app","numb:  "+ ballCount);
		
		// Balls with no chain of neighbors to row 0 stay detached, so the next popGroups pass pops
		// them.
		for(SlidingTile b : balls)
		{
			if( b.isAnchored())
				clearFloating(b);
		}
		
	}

	/*
	 * Update game state each frame (aiming, physics, timers, etc).
	 */
	public void updateGame() {
		increaseTurnLimitUnused();
		updateShake();
		// Shake, shot movement and the empty-board check run before boardBounds is rebuilt below,
		// so they use the previous frame's bounds.
		updateShot();
		if( !gameOver)
			checkGameOver();
		if( game.getPlatform() != null)
		{		
			if (i.a.d() == f.a.a.c_2.a_2.Android)
				{
					topOffsetRatio = game.getPlatform().getAdHeight() / screenHeight;
					game.setBannerShown(true);
				}
			else if (i.a.d() == f.a.a.c_2.a_2.iOS)
				{
					topOffsetRatio = game.getPlatform().getAdHeight() / screenHeight;
					game.setBannerShown(true);
				}
			
		}
		// boardBounds is rebuilt from the ad offset and scrollOffset every frame; with no ad and
		// one scroll of 0.045, the height is 0.825 of the screen.
		boardBounds.set(0.02f * screenWidth, 0.01f * screenHeight, 0.950f * screenWidth,
				(0.87f - topOffsetRatio) * screenHeight + scrollOffset);
		leftRope.setRelativePosition((boardBounds.getX() + boardBounds.getWidth() * 0.255f - leftRope.getWidth()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 1.1f) / screenHeight);
		rightRope.setRelativePosition((boardBounds.getX() + boardBounds.getWidth() * 0.680f - leftRope.getWidth()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 1.1f) / screenHeight);
		ropeMiddle.setRelativePosition((boardBounds.getX()) / screenWidth,
				(boardBounds.getY() + boardBounds.getHeight() * 0.985f) / screenHeight);
		if( dropping)
		{
			// At 0.0167 per call, the timer passes 0.5 on the 30th add. popGroups therefore runs
			// on calls 31 and 62 after resetDrop, and dropping ends on call 63. Steps still count
			// while resultPanel is showing; only the pop is skipped.
			if( dropStep < 2 && !popping)
			{
				if( dropTimer < 0.50f)
					dropTimer = dropTimer + 0.0167f;
				else
				{
					dropTimer = 0.0f;
					dropStep = dropStep + 1;
					if( !resultPanel.isShowing())
						popGroups();
				}
			}
			else
			{
				dropStep = 0;
				dropTimer = 0.0f;
				dropping = false;
			}
		}
		// g0 receives a y 0.3 of ropeMiddle's height above its bottom, keeping the play button on
		// the rope bar.
		playButton.g0(ropeMiddle.getY() + ropeMiddle.getHeight() * 0.3f);
		leftRope.update();
		rightRope.update();
		ropeMiddle.update();
		// Star icon layout used by drawWorld: three icons of 0.075 by 0.045 of the screen, spaced
		// 0.01 of the screen height apart.
		livesStartX = (ropeMiddle.getX() + (screenWidth * 0.340f));
		livesY = (ropeMiddle.getY() + (screenHeight * 0.045f));
		lifeIconWidth = (screenWidth * 0.15f) / 2;
		lifeIconHeight = (screenHeight * 0.09f) / 2;
		lifeIconGap = screenHeight * 0.010f;
		// The glow fades as flashAlpha climbs 0.02004 per call, about 50 calls to full, and stops
		// once updateTurnTimer has moved rotationAngle past 60, 120 calls after a star reset it.
		if( glowActive)
		{
			if( rotationAngle < 60f)
			{
				if( flashAlpha < 1f)
					flashAlpha = flashAlpha + 0.02004f;
				glow.setY(boardBounds.getHeight() * 0.88f + boardBounds.getY());
				glow.setTint(1f, 1f, 1f, 1.0f - flashAlpha);
				glow.setRotation(rotationAngle);
			}
			else
			{
				glowActive = false;
				flashAlpha = 0f;
			}
		}
		if( cannon.isAnimationFinished(1))
			cannon.setAnimationId(0);
		// waveAngle steps 0.1 per call and wraps after 360, and nextBall's y moves between 0.2 and
		// 0.27 of the screen width with the absolute sine.
		if( waveAngle <= 360)
			waveAngle = waveAngle + 0.1f;
		else
			waveAngle = 0;
		float offsetX = (float) Math.sin(waveAngle);
		nextBall.setY(screenWidth * 0.200f + Math.abs(offsetX * (screenWidth * 0.07f)));
		nextBall.update();
		cannon.update();
		// spawnFallingBalls also runs every frame, so finished pops leave balls without waiting
		// for the delayed calls.
		spawnFallingBalls();
		
	}

	public void increaseTurnLimitUnused() {
	}

	public void attachBallToGrid(SlidingTile ball, int newRow) {
		// Used for a shot that reaches the top: the new ball takes the touched row-0 cell, or the
		// free cell beside it on the side the shot came from, and is anchored so it holds up the
		// balls below. The body given to s0.c with 0.3f pops matches, starts the drop passes and
		// releases the shot flags.
		cannonBall.setSnapped(true);
		launchedBall = MapResources.SpriteFactory.createSprite("EFFECT");
		if( isEmptyCell(ball.getRow(), ball.getColumn()))
			{
				launchedBall.setRelativePosition(ball.getX() / screenWidth, ball.getY() / screenHeight);
				launchedBall.setColumn(ball.getColumn());
				launchedBall.setRow(ball.getRow());
			}
		else if( aimingRight)
			{
				if( isEmptyCell(ball.getRow(), ball.getColumn() - 1))
					{
						float y = ball.getY() / screenHeight;
						float x = (ball.getX() - ball.getWidth()) / screenWidth - 0.0056f;
						launchedBall.setRow(ball.getRow());
						launchedBall.setColumn(ball.getColumn() - 1);
						launchedBall.setRelativePosition(x, y);
					}
			}
		else if( isEmptyCell(ball.getRow(), ball.getColumn() + 1))
			{
				float y = ball.getY() / screenHeight;
				float x = (ball.getX() + ball.getWidth()) / screenWidth + 0.0056f;
				launchedBall.setRow(ball.getRow());
				launchedBall.setColumn(ball.getColumn() + 1);
				launchedBall.setRelativePosition(x, y);
			}
		
		launchedBall.setTint(cannonBall.getTint().r, cannonBall.getTint().g, cannonBall.getTint().b, cannonBall.getTint().a);
		launchedBall.setSelected(true);
		launchedBall.setAnimationId(0);
		launchedBall.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
		launchedBall.setRelativeSize((ballWidth / screenWidth) - 0.0056f, (ballHeight / screenHeight) - 0.0031499998f);
		launchedBall.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
		launchedBall.setAnchored(true);
		launchedBall.setHitboxInsets(0.1f, 0.1f, -0.2f, -0.2f);
		launchedBall.update();
		launchedBall.setLabel(cannonBall.getLabel());
		balls.add(launchedBall);
		ballCount = ballCount + 1;
		s0.c(new s0.a_2() {
			@Override
			public void run() {
				dropDetachedBalls(launchedBall);
				resetDrop();
				attaching = false;
				ballInFlight = false;
				shotPending = false;
			}
		}, 0.3f);
		spawnFallingBalls();
		prepareLaunch();
		
	}

	// Advances the timer that lowers the board while it is enabled
	public void updateTurnTimer(com.badlogic.gdx.graphics.g2d.b_2 batch) {
		// Called from drawWorld, so it counts drawn frames, 0.0167 per call while aimEnabled; with
		// turnLimit 5 the board lowers on about the 301st call and the count restarts.
		// rotationAngle also steps 0.5 per call here and drives the glow in updateGame.
		if( rotationAngle < 360f)
			rotationAngle = rotationAngle + 0.5f;
		else
			rotationAngle = 0.0f;
		if( aimEnabled)
		{
			if( turnTimer < turnLimit)
				turnTimer = turnTimer + 0.0167f;
			else
			{
				shotCount = shotCount + 1;
				turnTimer = 0f;
				scrollBoard(ballHeight);
			}
		}
	}

	public void drawPreview() {
		// Clears showingPreview and passes each neighbor of launchedBall to attachTo; drawWorld
		// calls it once per shot after attachLaunchedBall sets the flag.
		showingPreview = false;
		for(SlidingTile n : getNeighbors(launchedBall)) n.attachTo(launchedBall);
	}

	// Prepare next shot: take next colour from pool and show it on the cannon
	public void prepareLaunch() {
		// Resets the bounce state and puts cannonBall back at the center with nextBall's tint and
		// label right away; the body given to s0.c with 0.25f then releases snapping, shotPending
		// and attaching and picks a new next color only when balls is not empty.
		trailStarted = false;
		fallenCount = 0;
		hitLeftWall = false;
		hitRightWall = false;
		slideCount = 0;
		cannonBall.setLaunched(false);
		cannonCenter = new Vector2(screenWidth * 0.5f + cannonBall.getWidth() / 2, screenHeight * 0.05f);
		shotStart.set(cannonCenter.x - ballWidth / 2f, cannonCenter.y - ballHeight / 2f);
		lastCannonCenter = cannonCenter;
		cannonBall.setTint(nextBall.getTint().r, nextBall.getTint().g, nextBall.getTint().b, nextBall.getTint().a);
		cannonBall.setRelativePosition(
				(cannonCenter.x - (cannonBall.getWidth())) / screenWidth,
				(cannonCenter.y - cannonBall.getHeight() / 2.0f)
						/ screenHeight);
		cannonBall.setLabel(nextBall.getLabel());
		s0.c(new s0.a_2() {
			@Override
			public void run() {
				cannonBall.setSnapped(false);
				snapping = false;
				shotPending = false;
				attaching = false;
				cannonBall.setVisible(true);
				if( !balls.isEmpty())
					setRandomColorFromBoard(nextBall);
			}
		}, 0.25f);
		
	}

	/*
	 * Draw all visible elements: board, balls, UI, overlays. Called each frame by
	 * the game loop.
	 */
	public void drawWorld(com.badlogic.gdx.graphics.g2d.b_2 batch) {
		hudX = 0.3612f * screenWidth;
		hudY = -0.085f * screenHeight;
		hudWidth = (0.1388f * screenWidth) * 2;
		hudHeight = 0.1562f * screenHeight;
		float s = (screenWidth * 0.80f) / 1.5f;
		leftRope.draw(batch);
		rightRope.draw(batch);
		game.drawAdsBanner();
		batch.J(borderImage, 0.0f, screenHeight * -0.005f, screenWidth,
				(1.01f - topOffsetRatio) * screenHeight);
		batch.J(bubbleBackground, -s * 0.30f,
				screenHeight * -0.025f,
				s,
				(screenHeight * 0.29f) / 1.5f);
		batch.J(bubbleCover, (screenWidth - s * 0.7f),
				screenHeight * -0.025f,
				s,
				(screenHeight * 0.29f) / 1.5f);
		// Balls above the board top are not drawn but still update and take the scroll offset,
		// which applies from their next update.
		for(SlidingTile b : balls)
		{
			if( b.getAdjustedY() < (boardBounds.y + boardBounds.height))
				b.draw(batch);
			b.update();
			b.setBottomOffset(-(scrollOffset) + (topOffsetRatio * screenHeight));
		}
		for(SlidingTile b : previewBalls)
		{
			b.update();
			b.draw(batch);
			b.setBottomOffset(-(scrollOffset) + (topOffsetRatio * screenHeight));
		}
		for(SlidingTile b : burstBalls)
		{
			b.update();
			b.draw(batch);
		}
		ropeMiddle.draw(batch);
		batch.t(com.badlogic.gdx.graphics.Color.WHITE);
		drawScore(batch);
		game.getFont().F(1f, 1f, 1f, 1f);
		batch.J(topFrame, ropeMiddle.getX() + (screenWidth * 0.250f),
				ropeMiddle.getY() + (screenHeight * 0.020f),
				(screenWidth * 0.450f), (screenHeight * 0.090f));
		if( glowActive)
			glow.draw(batch);
		// Unearned stars are drawn greyed out
		switch (stars)
		{
			case 0 :
				batch.F(0.5f, 0.5f, 0.5f, 1f);
				batch.J(starImage, livesStartX, livesY, lifeIconWidth, lifeIconHeight);
				batch.J(starImage, livesStartX + lifeIconGap + lifeIconWidth, livesY, lifeIconWidth,
						lifeIconHeight);
				batch.J(starImage, livesStartX + (lifeIconGap + lifeIconWidth) * 2, livesY, lifeIconWidth,
						lifeIconHeight);
				batch.F(1f, 1f, 1f, 1f);
				break;
			case 1 :
				batch.J(starImage, livesStartX, livesY, lifeIconWidth, lifeIconHeight);
				batch.F(0.5f, 0.5f, 0.5f, 1f);
				batch.J(starImage, livesStartX + lifeIconGap + lifeIconWidth, livesY, lifeIconWidth,
						lifeIconHeight);
				batch.J(starImage, livesStartX + (lifeIconGap + lifeIconWidth) * 2, livesY, lifeIconWidth,
						lifeIconHeight);
				batch.F(1f, 1f, 1f, 1f);
				break;
			case 2 :
				batch.J(starImage, livesStartX, livesY, lifeIconWidth, lifeIconHeight);
				batch.J(starImage, livesStartX + lifeIconGap + lifeIconWidth, livesY, lifeIconWidth,
						lifeIconHeight);
				batch.F(0.5f, 0.5f, 0.5f, 1f);
				batch.J(starImage, livesStartX + (lifeIconGap + lifeIconWidth) * 2, livesY, lifeIconWidth,
						lifeIconHeight);
				batch.F(1f, 1f, 1f, 1f);
				break;
			case 3 :
				batch.J(starImage, livesStartX, livesY, lifeIconWidth, lifeIconHeight);
				batch.J(starImage, livesStartX + lifeIconGap + lifeIconWidth, livesY, lifeIconWidth,
						lifeIconHeight);
				batch.J(starImage, livesStartX + (lifeIconGap + lifeIconWidth) * 2, livesY, lifeIconWidth,
						lifeIconHeight);
				break;
			default :
		}
		for(SlidingTile b : fallingBalls)
		{
			if( !b.isAnimationFinished(0))
			{
				b.draw(batch);
				b.update();
			}
		}
		nextBall.draw(batch);
		// cannonBall updates and draws only while its top is inside the board.
		if( cannonBall.getY() + cannonBall.getHeight() <= boardBounds.y + boardBounds.height)
			{
				cannonBall.update();
				if( cannonBall.isVisible())
					cannonBall.draw(batch);
			}
		batch.J(supportImage,
				hudX,
				hudY,
				hudWidth,
				hudHeight);
		batch.t(cannonBall.getTint());
		batch.J(ballSheet, cannon.getX() + cannon.getWidth() / 2 - screenWidth * 0.03f * 1.2f,
				cannon.getY() + cannon.getHeight() * 0.11f,
				screenWidth * 0.06f * 1.2f,
				(screenHeight * 0.08190f));
		batch.t(com.badlogic.gdx.graphics.Color.WHITE);
		cannon.draw(batch);
		// The turn timer advances here, so it pauses whenever drawWorld is not reached, such as on
		// a reload frame.
		updateTurnTimer(batch);
		// The guide shows only while dragging before a shot; its origin is set at cannonCenter so
		// the rotation from touchDragged turns it around the cannon.
		if( !cannonBall.isLaunched() && aiming)
			{
				aimGuide.setOrigin(cannonCenter.x - aimGuide.getX(), cannonCenter.y - aimGuide.getY());
				Vector2 dir = new Vector2(aimPoint);
				dir.sub(cannonCenter);
				dir.add(aimPoint);
				aimGuide.update();
				aimGuide.draw(batch);
			}
		if( showingPreview)
			drawPreview();

	}

	// End level and show the result panel depending on result
	public void endLevel() {
		aimEnabled = false;
		playButton.d0(false);
		i.d.c(resultPanel.getInputProcessor());
		if( !resultPanel.isFailed())
		{
			if( GameConfig.effectsOn)
			winSound.g();
		}
		else if( GameConfig.effectsOn)
		gameEndSound.g();
		
		// A failed level runs only saveGameData; a passed one first records stars, the next level
		// and the score.
		if( saveNeeded)
		{
			saveNeeded = false;
			if( !resultPanel.isFailed())
				recordProgress();
			saveGameData();
		}
		resultPanel.setShowing(true);
		pauseDialog.setVisible(false);
		
	}

	// Draw player's score on the HUD
	public void drawScore(com.badlogic.gdx.graphics.g2d.b_2 batch) {
		// Score text and icon sit on the rope bar; the icon is placed left of the text start by
		// its width plus 0.01 of the screen.
		float xStart= ropeMiddle.getX() + (screenWidth * 0.05f) + (screenWidth * 0.170f) / 2;
		float yStart = ropeMiddle.getY() + (screenHeight * 0.045f) + (screenHeight * 0.090f) / 3;
		game.getFont().p().m((screenWidth * 0.00165f)*0.8f, (screenHeight * 0.00115f)*0.8f);
		font.h(game.getFont(), "" + score);
		game.getFont().F(1f, 1f, 1f, 1f);
		iconWidth = (screenWidth * 0.120f) / 2;
		iconHeight = (screenHeight * 0.08f) / 2;
		batch.J(scoreImage, xStart - iconWidth - (screenWidth * 0.01f),
				yStart - iconHeight * 0.8f,
				iconWidth,
				iconHeight);
		game.getFont().m(batch, "" + score, xStart, yStart);
	}

	// Handles the shot reaching the top: a freeze ball raises the turn limit,
	// otherwise the ball snaps to the top row
	public void handleTopReached() {
		// Power type 2 stops at the top without attaching: increaseTurnLimit raises the turn limit
		// and a 0.25-screen effect joins fallingBalls.
		if( cannonBall.getPowerType() == 2)
		{
			if( GameConfig.effectsOn)
			shotSound.g();
			increaseTurnLimit();
			cannonBall.setPowerType(0);
			SlidingTile effect = MapResources.SpriteFactory.createSprite("BLUE");
			effect.setAnimationId(0);
			effect.setPlayMode(0, com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL);
			effect.setRelativeSize(0.25f, 0.25f);
			effect.setOrigin(cannonBall.getWidth() / 2, cannonBall.getHeight() / 2);
			effect.setHitboxInsets(0.1f, 0.1f, -0.2f, -0.2f);
			effect.setRelativePosition(cannonBall.getX() / screenWidth - 0.125f, cannonBall.getY() / screenHeight - 0.125f);
			fallingBalls.add(effect);
			prepareLaunch();
		}
		else
		{
			// Otherwise the ball is pinned to the board top and tested against each hidden row-0
			// sprite.
			cannonBall.setRelativePosition(cannonBall.getX() / screenWidth,
					(boardBounds.y + boardBounds.height - cannonBall.getHeight()) / screenHeight);
			for(SlidingTile top : previewBalls)
			{
				// attachBallToGrid sets cannonBall snapped, so the isSnapped test stops a second
				// attach later in the same loop.
				if( cannonBall.overlaps(top) && !cannonBall.isSnapped())
				{
					if( cannonBall.getPowerType() != 1)
					{
						if( GameConfig.effectsOn)
						touchSound.g();
						attaching = true;
						ballInFlight = true;
						shotPending = true;
						attachBallToGrid(top, 0);
						continue;
					}
					// Power type 1 is not attached; the shot is simply reset for the next turn.
					prepareLaunch();
				}
			}
		}
	}

	// Moves the shot one step towards the aim point, or handles reaching the top
	public void moveShot() {
		// The step is aimSpeed times 1.7 along the unit vector from lastCannonCenter toward
		// aimPoint; the length test only skips the zero vector, when aimPoint equals the origin,
		// and aimingRight is set when aimPoint lies right of it.
		float shotTop = cannonBall.getY() + cannonBall.getHeight();
		float boardTop = boardBounds.y + boardBounds.height;
		if( shotTop <= boardTop)
		{
			Vector2 direction = lastCannonCenter.cpy();
			direction.sub(aimPoint);
			direction.nor();
			slideVector = direction;
			if( !(direction.len() < 0.1f))
			{
				float x = cannonBall.getX();
				float y = cannonBall.getY();
				float dirX = slideVector.x;
				aimingRight = dirX < 0.0f;
				if( !attaching)
					cannonBall.setRelativePosition((x - dirX * aimSpeed * 1.7f) / screenWidth,
							(y - slideVector.y * aimSpeed * 1.7f) / screenHeight);
			}
		}
		else
			handleTopReached();
	}

	// Increase the turn limit when the freeze powerup is used
	public void increaseTurnLimit() {
		// Adds half the limit rounded down: 7 becomes 10, 10 becomes 15 and 1 stays 1. frozen also
		// halves the drop scores in spawnFallingBalls until resetLevel.
		frozen = true;
		i.a.f("FREEZE","OLD LIMIT WAS: "+ turnLimit);
		double increase = (Math.floor(turnLimit / 2));
		turnLimit = (float) (turnLimit + increase);
		i.a.f("FREEZE","NEW LIMIT IS: "+ turnLimit);
		
	}

	// Choose a random color from the colors present on the board
	public void setRandomColorFromBoard(SlidingTile ball) {
		// Each distinct color on the board is equally likely however many balls carry it: 10 red
		// and 1 blue give red or blue at one half each. prepareLaunch skips the call when balls is
		// empty, where nextInt(0) would throw.
		ArrayList<String> colorList = new ArrayList<String>();
		for(SlidingTile b : balls) colorList.add(b.getLabel());
		Set<String> uniqueColors = new HashSet<String>();
		uniqueColors.addAll(colorList);
		colorList.clear();
		colorList.addAll(uniqueColors);
		if( colorList.size() >= 0)
		{
			String randomColor = colorList.get(random.nextInt(colorList.size()));
			setBallColor(ball, randomColor);
		}
	}

	// Get background music, load if needed and configure playback
	public f.a.a.s.a_2 getBgMusic() {
		// Loads the music only once; if loading yields null the field stays null and a later call
		// tries again.
		if( bgMusic == null)
			{
				bgMusic = MapResources.assetLoader.getMusic("data/sound/mki" + MapResources.getSoundExtension());
				if( bgMusic != null)
				bgMusic.O(0.8f);
			}
		return bgMusic;
	}

	public LevelGrid getLevel() {
		return level;
	}

	public long getScore() {
		return score;
	}

	public f.a.a.x.a.k.a_2 getPlayButton() {
		return playButton;
	}

	public com.badlogic.gdx.InputProcessor getInputMux() {
		return inputMux;
	}

	public LevelList getLevelLoader() {
		return levelLoader;
	}

	public float getTopBallY() {
		// Returns the smallest getAdjustedY over all balls, updating each first; an empty board
		// gives 0.
		if( balls.size() > 0)
			{
				float minY = balls.get(0).getAdjustedY();
				for(SlidingTile b : balls)
				{
					b.update();
					if( minY > b.getAdjustedY())
						minY = b.getAdjustedY();
				}
				return minY;
			}
		return 0;
	}

	public PauseDialog getPauseDialog() {
		return pauseDialog;
	}

	// Return list of grid neighbours for a ball (using row/even/odd rules)
	public ArrayList<SlidingTile> getNeighbors(SlidingTile ball) {
		// Odd rows, shifted right by half a ball in layoutBoard, link to columns c and c+1 in the
		// rows above and below; even rows link to c-1 and c. Both link to c-1 and c+1 in the same
		// row, and each neighbor found also gets setSnapped(true). targetCol and targetRow here
		// are locals and leave the fields of the same name alone.
		ArrayList<SlidingTile> neighborList = new ArrayList<SlidingTile>();
		for(SlidingTile other : balls)
		{
			int targetCol = other.getColumn();
			int targetRow = other.getRow();
			int sourceCol = ball.getColumn();
			int sourceRow = ball.getRow();
			if( ball.getRow() % 2 != 0)
				{
					if( sourceCol == targetCol && targetRow == sourceRow - 1
							|| sourceCol - 1 == targetCol && targetRow == sourceRow || sourceCol + 1 == targetCol && targetRow == sourceRow
							|| sourceCol + 1 == targetCol && targetRow == sourceRow - 1 || sourceCol == targetCol && targetRow == sourceRow + 1
							|| sourceCol + 1 == targetCol && targetRow == sourceRow + 1)
						{
							other.setSnapped(true);
							neighborList.add(other);
						}
				}
			else if( sourceCol == targetCol && targetRow == sourceRow - 1 || sourceCol - 1 == targetCol && targetRow == sourceRow
					|| sourceCol + 1 == targetCol && targetRow == sourceRow || sourceCol - 1 == targetCol && targetRow == sourceRow - 1
					|| sourceCol - 1 == targetCol && targetRow == sourceRow + 1 || sourceCol == targetCol && targetRow == sourceRow + 1)
				{
					other.setSnapped(true);
					neighborList.add(other);
				}
		}
		return neighborList;
	}

	/**
	 * Counts balls removed since the last prepareLaunch, which resets it.
	 */
	public int getFallenCount() {
		return fallenCount;
	}

	public int getShotsFired() {
		return shotsFired;
	}
}
