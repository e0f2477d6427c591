/*
 * Holds the game's tunable settings as public static fields that any code can read and, since none
 * is final, reassign at run time. The values cover ad and analytics switches, screen and menu
 * layout, fonts and colors, and physics, camera and launcher geometry. Groups prefixed puzzle,
 * arcade and endless repeat much of the base set with their own values. Several fields are
 * computed from others when the class initializes, so they capture those values at that moment;
 * reassigning a source field later does not update the fields derived from it.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.graphics.Color;

/**
 * Every member is static, so callers use GameConstants.name directly and never need an instance;
 * being final, the class cannot be subclassed.
 */
public final class GameConstants {
    public static String analyticsPrefix = "Magi_Forest_";
    public static String emptyString = "";
    /**
     * newClassicPrefix and newPrefix hold the same text but are separate fields, so reassigning
     * one leaves the other unchanged.
     */
    public static String newClassicPrefix = "new_";
    public static String newPrefix = "new_";
    public static String defaultAdProvider = "admob";
    /**
     * Both arrays are public and mutable, so code that edits an element changes it for every
     * reader.
     */
    public static String[] defaultAdProviders = {"admob"};
    /**
     * The first entry is the same name GameActivity passes to its AdmobVideoAdapter.
     */
    public static String[] interstitialAdProviders = {"admob_int_video", "admob"};
    public static int adRetryCount = 40;
    public static boolean adsEnabled = false;
    public static boolean interstitialEnabled = false;
    public static boolean soundEnabled = true;
    public static float maxZoom = 2.0F;
    /**
     * GameActivity compares a stored per-install number from Math.random, which lies in [0, 1),
     * against this rate. At 1.0 every install passes; at 0.25 roughly a quarter would pass, and at
     * 0.0 none would.
     */
    public static float analyticsRate = 1.0F;
    public static boolean vibrationEnabled = false;
    /**
     * These 480 by 800 dimensions feed the launcher and bubble-size formulas further down, which
     * read them when the class initializes.
     */
    public static float screenWidth = 480.0F;
    public static float screenHeight = 800.0F;
    public static float bottomBarHeight = 300.0F;
    public static float dragThreshold = 0.5F;
    public static float maxAimDistance = 1000.0F;
    public static float bubbleLayoutOffset = 85.0F;
    public static float bubbleSpacing = 20.0F;
    public static int shotsPerTurn = 2;
    public static int minMatchCount = 3;
    public static float speedMultiplier = 1.0F;
    public static int fallDelayFrames = 15;
    public static String analyticsServerUrl = "http://analytics.example";
    public static String[] fontFiles = {"font.ttf", "Chewy-Regular.ttf"};
    public static boolean useCustomFont = true;
    public static float backgroundRed = 0.0F;
    public static float backgroundGreen = 0.0F;
    public static float backgroundBlue = 0.2509804F;
    public static boolean showTitle = true;
    public static float titleY = 590.0F;
    public static boolean showRateButton = false;
    public static boolean showPlayButton = true;
    public static boolean showLevelsButton = true;
    public static boolean showSettingsButton = true;
    public static boolean showSoundButton = true;
    public static boolean showMusicButton = false;
    public static boolean showMoreGamesButton = false;
    public static boolean showShareButton = true;
    public static boolean showLeaderboardButton = false;
    public static boolean showExitButton = true;
    public static boolean showBackButton = true;
    public static boolean showAchievementsButton = false;
    public static float playButtonX = 70.0F;
    public static float playButtonY = 340.0F;
    /**
     * Copies playButtonX (70) at class initialization. A static initializer can only read fields
     * declared above it with their values set, which holds here, but later changes to playButtonX
     * do not move this button.
     */
    public static float levelsButtonX = GameConstants.playButtonX;
    public static float levelsButtonY = 435.0F;
    public static float settingsButtonX = GameConstants.playButtonX;
    public static float settingsButtonY = 530.0F;
    public static float soundButtonX = 280.0F;
    public static float soundButtonY = 410.0F;
    public static float shareButtonX = 80.0F;
    public static float shareButtonY = 530.0F;
    public static float exitButtonX = 180.0F;
    public static float exitButtonY = 600.0F;
    public static float backButtonX = 400.0F;
    public static float backButtonY = 15.0F;
    public static float menuPadding = 10.0F;
    /**
     * Takes backButtonY, so it is 15 at startup.
     */
    public static float iconMargin = GameConstants.backButtonY;
    public static float iconSpacing = 30.0F;
    public static float levelTitleY = 645.0F;
    public static float levelGridWidth = 352.0F;
    /**
     * Starts equal to levelTitleY, 645.
     */
    public static float levelGridTop = GameConstants.levelTitleY;
    public static boolean showLevelStars = true;
    public static float popupWidth = 250.0F;
    public static float popupY = 580.0F;
    public static float popupTitleSize = 42.0F;
    /**
     * Starts equal to popupY, 580.
     */
    public static float popupTitleY = GameConstants.popupY;
    public static float popupButtonWidth = 120.0F;
    public static float popupButtonSpacing = 140.0F;
    /**
     * libGDX Color takes red, green, blue and alpha as floats from 0 to 1. titleColor and
     * scoreColor hold the same components but are separate objects, so changing one does not
     * change the other.
     */
    public static Color titleColor = new Color(0.3254902F, 0.101960786F, 0.22352941F, 1.0F);
    public static int titleFontSize = 60;
    public static float titleScale = 1.0F;
    public static Color scoreColor = new Color(0.3254902F, 0.101960786F, 0.22352941F, 1.0F);
    public static float scoreY = 400.0F;
    /**
     * Holds a reference to the shared Color.WHITE object, not a copy. Calling a mutating method
     * such as set on this field would recolor every other user of Color.WHITE as well, including
     * levelColor, buttonTextColor and the popup colors.
     */
    public static Color scoreOutlineColor = Color.WHITE;
    public static int scoreFontSize = 34;
    public static float scoreScale = 1.0F;
    public static Color levelColor = Color.WHITE;
    public static float levelY = 435.0F;
    public static Color levelOutlineColor = Color.WHITE;
    public static int levelFontSize = 34;
    public static float levelScale = 1.0F;
    public static Color buttonTextColor = Color.WHITE;
    public static boolean buttonTextShadow = false;
    public static Color popupTextColor = Color.WHITE;
    public static Color popupOutlineColor = Color.WHITE;
    public static float popupTextScale = 1.0F;
    public static int movesFontSize = 30;
    public static float movesLabelX = 30.0F;
    public static float movesLabelY = 35.0F;
    public static int goalFontSize = 30;
    public static float goalLabelX = 30.0F;
    public static float goalLabelY = 35.0F;
    public static int starsFontSize = 30;
    public static float starsLabelX = 30.0F;
    public static float starsLabelY = 35.0F;
    public static int timeFontSize = 30;
    public static float timeLabelX = 30.0F;
    public static float timeLabelY = 35.0F;
    public static boolean showProgressBar = true;
    public static float progressBarX = 245.0F;
    public static float progressBarY = 560.0F;
    public static float progressBarHeight = 40.0F;
    public static boolean showProgressStars = true;
    /**
     * Starts level with the progress bar, at 560.
     */
    public static float progressStarsY = GameConstants.progressBarY;
    public static float progressStarScale = 0.7F;
    public static float progressBarWidth = 220.0F;
    public static String newClassicTestName = "test_new_classic";
    public static String cpmProbabilityKey = "cpm_probability";
    public static String wadUrlKey = "wad_url";
    public static int maxLevels = 100;
    public static int starsPerLevel = 5;
    public static int maxCombo = 4;
    public static int tileSize = 28;
    public static int maxBubbles = 120;
    public static int rowsBeforeDrop = 5;
    public static int minRows = 1;
    /**
     * This is a separate white instance, so it can be changed without affecting Color.WHITE.
     */
    public static Color whiteColor = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    public static int gridCellSize = 37;
    public static int gridBorder = 1;
    public static int bubbleDraw = 24;
    public static float bubbleScale = 2.0F;
    public static boolean vibrateOnHit = true;
    /**
     * The alpha of 0.3 makes this dark grey about 30 percent opaque.
     */
    public static Color shadowColor = new Color(0.20784314F, 0.20784314F, 0.20784314F, 0.3F);
    public static int levelMapHeight = 640;
    public static int levelMapPadding = 30;
    public static boolean showLevelMap = true;
    public static boolean showLevelNumbers = true;
    public static boolean unlockAllLevels = false;
    public static boolean showStarsOnMap = true;
    public static boolean showFps = true;
    public static int fpsX = 70;
    public static int hitboxSize = 100;
    public static int shotCooldown = 100;
    public static int mapLabelOutline = 1;
    public static int mapLabelFontSize = 35;
    public static Color mapLabelColor = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    public static int mapLabelShadowOffset = 1;
    /**
     * The shadow is black at half opacity.
     */
    public static Color mapLabelShadowColor = new Color(0.0F, 0.0F, 0.0F, 0.5F);
    public static boolean useCustomBackground = false;
    public static String backgroundImage = "";
    public static String backgroundMusic = "";
    public static boolean loopBackground = false;
    public static boolean fadeBackground = false;
    public static int dialogWidth = 240;
    public static int dialogButtonHeight = 80;
    public static int dialogButtonWidth = 180;
    public static int dialogCenterX = 240;
    public static int dialogHeight = 350;
    public static int dialogTitleY = 330;
    public static int dialogMessageWidth = 350;
    public static int dialogButtonY = 160;
    public static int dialogFontSize = 30;
    public static boolean dialogShowClose = false;
    public static int closeButtonX = 345;
    public static int closeButtonY = 130;
    public static boolean showHint = false;
    public static int hintX = 70;
    public static int hintY = 130;
    public static int classicGridOffset = 0;
    public static int classicRows = 18;
    public static int classicColumns = 11;
    public static float worldScaleX = 1.0F;
    public static float worldScaleY = 1.0F;
    public static float cameraZoom = 0.95F;
    public static float cameraMargin = 30.0F;
    public static float worldHeight = 633.0F;
    public static float groundOffset = 49.0F;
    public static float wallThickness = 100.0F;
    public static float wallBounce = 0.08F;
    public static float wallFriction = 0.2F;
    public static float maxVelocity = 1200.0F;
    /**
     * Starts at worldHeight, 633.
     */
    public static float ceilingY = GameConstants.worldHeight;
    public static float windX = 0.0F;
    public static float windY = 0.0F;
    public static float offsetX = 0.0F;
    public static float offsetY = 0.0F;
    public static boolean showAimLine = false;
    public static float dropSpeed = 5.0F;
    public static float bubbleStartY = 600.0F;
    public static float bubbleStartX = 65.0F;
    public static float launcherWidth = 460.0F;
    public static float launcherScale = 0.85F;
    /**
     * This evaluates to 480 × 1.0 / 2 + 85 = 325 with the defaults, so it depends on screenWidth
     * and worldScaleX as they stand when the class initializes.
     */
    public static float launcherX = GameConstants.screenWidth * GameConstants.worldScaleX / 2.0F + 85.0F;
    public static float launcherY = 28.0F;
    public static float launcherRotation = 0.0F;
    /**
     * 633 − 110 = 523.
     */
    public static float deadLineY = GameConstants.worldHeight - 110.0F;
    public static boolean showDeadLine = true;
    public static int puzzleMode = 1;
    public static int puzzleShots = 50;
    public static int puzzleColumns = 11;
    public static float puzzleScaleX = 1.0F;
    public static float puzzleScaleY = 1.0F;
    public static float puzzleCameraZoom = 0.9F;
    public static float puzzleMaxVelocity = 1200.0F;
    public static float puzzleWallFriction = 0.2F;
    public static float puzzleWallBounce = 0.08F;
    public static float puzzleCameraMargin = 30.0F;
    public static float puzzleGroundOffset = 58.0F;
    public static float puzzleDropSpeed = 5.0F;
    /**
     * Both puzzle offsets copy the base offsets, which are 0, at initialization.
     */
    public static float puzzleOffsetY = GameConstants.offsetY;
    public static float puzzleOffsetX = GameConstants.offsetX;
    public static float puzzleTopMargin = 60.0F;
    public static float puzzleWorldHeight = 633.0F;
    public static boolean puzzleShowAimLine = false;
    public static float puzzleGridWidth = 401.0F;
    public static float puzzleRows = 12.0F;
    public static int puzzleMaxScore = 10000;
    /**
     * Copies dropSpeed, 5.
     */
    public static float puzzleBubbleSpeed = GameConstants.dropSpeed;
    public static float puzzleBubbleStartY = 595.0F;
    /**
     * The start X and launcher width copy the base values, 65 and 460.
     */
    public static float puzzleBubbleStartX = GameConstants.bubbleStartX;
    public static float puzzleLauncherWidth = GameConstants.launcherWidth;
    public static float puzzleLauncherScale = 0.85F;
    /**
     * This gives 325, the same as launcherX, because puzzleScaleX is 1.
     */
    public static float puzzleLauncherX = GameConstants.screenWidth * GameConstants.puzzleScaleX / 2.0F + 85.0F;
    /**
     * Java evaluates this left to right: 480 × 1.0 = 480, then 480 / 11 ≈ 43.64, because the int
     * puzzleColumns is promoted to float so no integer truncation occurs; × 1.0 stays 43.64, and −
     * 15 gives about 28.64.
     */
    public static float puzzleBubbleSize = GameConstants.screenWidth * GameConstants.puzzleScaleX / GameConstants.puzzleColumns * GameConstants.puzzleScaleY - 15.0F;
    public static float puzzleLauncherY = 18.0F;
    /**
     * 633 − 115 = 518.
     */
    public static float puzzleDeadLineY = GameConstants.worldHeight - 115.0F;
    public static boolean arcadeEnabled = true;
    public static int arcadeMaxScore = 10000;
    public static int arcadeLives = 2;
    public static int arcadeTimeLimit = 10000;
    public static float arcadeMaxVelocity = 1400.0F;
    public static float arcadeSpawnRate = 0.1F;
    public static boolean arcadeShowTimer = true;
    public static float arcadeTimerOffset = -80.0F;
    public static boolean arcadeShowScore = true;
    public static boolean arcadeShowAimLine = true;
    public static float arcadeScale = 1.0F;
    public static float arcadeBubbleSpeed = 1200.0F;
    public static float arcadeCameraZoom = 0.9F;
    public static float arcadeDropSpeed = 5.0F;
    public static float arcadeBubbleStartY = 585.0F;
    public static float arcadeWallFriction = 0.2F;
    public static float arcadeBubbleScale = 1.12F;
    public static float arcadeCameraMargin = 30.0F;
    public static float arcadeOffsetX = 0.0F;
    public static float arcadeOffsetY = 0.0F;
    public static float arcadeMaxSpeed = 1200.0F;
    public static float arcadeWallBounce = 0.1F;
    public static float arcadeRowSpeed = 6.0F;
    public static float arcadeTopY = 570.0F;
    public static float arcadeWorldHeight = 632.0F;
    public static float arcadeMargin = 30.0F;
    public static float arcadeFriction = 0.2F;
    public static float arcadeFallSpeed = 5.0F;
    public static float arcadeLauncherStartY = 595.0F;
    public static float arcadeLauncherRotation = 0.0F;
    /**
     * This is built from the base worldHeight, not arcadeWorldHeight, so it is 633 − 110 = 523.
     */
    public static float arcadeDeadLineY = GameConstants.worldHeight - 110.0F;
    public static float arcadeLauncherScale = 0.85F;
    /**
     * The arcade launcher X and bubble size reuse the puzzle scale and column fields, so they come
     * out at 325 and about 28.64. A different puzzleColumns or puzzleScaleX set before
     * initialization would shift the arcade values too.
     */
    public static float arcadeLauncherX = GameConstants.screenWidth * GameConstants.puzzleScaleX / 2.0F + 85.0F;
    public static float arcadeBubbleSize = GameConstants.screenWidth * GameConstants.puzzleScaleX / GameConstants.puzzleColumns * GameConstants.puzzleScaleY - 15.0F;
    public static boolean showPauseButton = true;
    public static boolean showBoosters = true;
    public static float pauseButtonX = 208.0F;
    public static float pauseButtonY = 30.0F;
    public static float boosterBarX = 0.0F;
    public static float boosterBarY = 365.0F;
    public static float boosterSpacing = 25.0F;
    public static float scorePanelX = 0.0F;
    public static float scorePanelY = 500.0F;
    public static float scorePanelPadding = 25.0F;
    public static float scorePanelTop = 565.0F;
    public static float scorePanelWidth = 140.0F;
    public static float headerY = 650.0F;
    public static float headerPadding = 20.0F;
    public static float headerSpacing = 10.0F;
    public static float footerPadding = 15.0F;
    public static float footerWidth = 400.0F;
    public static float footerY = 15.0F;
    /**
     * The six bubble colors are fresh Color objects with full alpha, so each can be changed on its
     * own.
     */
    public static Color redBubbleColor = new Color(0.89411765F, 0.18039216F, 0.10980392F, 1.0F);
    public static Color greenBubbleColor = new Color(0.0F, 0.8F, 0.0F, 1.0F);
    public static Color blueBubbleColor = new Color(0.1254902F, 0.23529412F, 0.9529412F, 1.0F);
    public static Color cyanBubbleColor = new Color(0.0F, 0.7058824F, 0.8156863F, 1.0F);
    public static Color purpleBubbleColor = new Color(0.79607844F, 0.007843138F, 0.94509804F, 1.0F);
    public static Color yellowBubbleColor = new Color(0.91764706F, 0.70980394F, 0.1882353F, 1.0F);
    public static int particleCount = 1;
    public static int particleLifetime = 10000;
    public static float effectX = 265.0F;
    public static float effectY = 600.0F;
    public static float effectScale = 0.9166667F;
    public static float fallingSpeed = 300.0F;
    public static float fallingAcceleration = 600.0F;
    public static float fallingMaxSpeed = 700.0F;
    public static float popSpeed = 600.0F;
    public static float popDuration = 0.6F;
    public static float popSpread = 200.0F;
    public static float popHeight = 300.0F;
    public static float popDelay = 0.03F;
    public static float shotSpeed = 1100.0F;
    public static float shotDelay = 0.5F;
    public static float endlessCameraZoom = 0.9F;
    public static float endlessCameraMargin = 30.0F;
    public static float endlessBubbleStartY = 565.0F;
    public static float endlessGroundOffset = 40.0F;
    public static float endlessWallThickness = 100.0F;
    public static float endlessWallBounce = 0.08F;
    public static float endlessWallFriction = 0.2F;
    /**
     * Copies worldHeight, 633.
     */
    public static float endlessWorldHeight = GameConstants.worldHeight;
    public static float endlessOffsetX = 0.0F;
    public static float endlessOffsetY = 0.0F;
    /**
     * The side walls are 4 wide and 860 tall. The right wall's −4 offset equals the negative of
     * its width.
     */
    public static float leftWallX = 0.0F;
    public static float leftWallWidth = 4.0F;
    public static float leftWallHeight = 860.0F;
    public static float rightWallOffset = -4.0F;
    public static float rightWallY = 0.0F;
    public static float rightWallWidth = 4.0F;
    public static float rightWallHeight = 860.0F;
    public static boolean showTutorial = true;
    public static boolean showLevelGoals = true;
    public static boolean showPopups = true;
    public static int tutorialLevel = 2;
    public static int hintDelay = 3;
    public static int idleHintDelay = 15;
    /**
     * The defaults give 9 rows by 10 columns, 90 cells in all.
     */
    public static int bonusRows = 9;
    public static int bonusColumns = 10;
}
