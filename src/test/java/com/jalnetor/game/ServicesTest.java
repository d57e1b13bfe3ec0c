/*
 * Drives AndroidLauncher under Robolectric through its games, billing, review and ad paths. Each
 * test starts a GameDriver and calls a launcher method. It then runs frames or the looper so
 * posted callbacks land, and reads the static counters and lists the service classes expose, along
 * with the activities Robolectric recorded. Those statics outlive a test, so the @Before method
 * clears them first, while the BUBBLE preferences carry AUTOLOGIN and NOADS between calls and
 * launches.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.jalnetor.game.ads.DialogCaller;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.game.GameConfig;

/** Games services, Remove Ads, review, store page and ads, through AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest
{
    /**
     * Sent unchanged to showLeaderboard and submitScore, and expected back both in the board
     * intent's extra and in the submitted entries.
     */
    private static final String LEADERBOARD = "YOUR_LEADERBOARD_ID";
    // the product id PauseDialog's Remove Ads button passes
    private static final String REMOVE_ADS = "YOUR_REMOVE_ADS_PRODUCT_ID";

    /**
     * Runs before each test because these fields are static and would otherwise carry an account,
     * unlocks, scores, paid products or review launches over from an earlier test.
     */
    @Before
    public void signedOutAndUnpaid()
    {
        com.google.android.gms.auth.api.signin.a_2.signedInAccount = null;
        AchievementsClient.unlocked.clear();
        LeaderboardsClient.submitted.clear();
        BillingClient.paidProducts.clear();
        com.google.android.play.core.review.c_2.launchCount = 0;
    }

    private static SharedPreferences prefs(GameDriver driver)
    {
        return driver.launcher.getSharedPreferences("BUBBLE", 0);
    }

    /** The next activity started for a result: checks its request code and returns its intent. */
    private static Intent startedFor(GameDriver driver, int requestCode)
    {
        // Takes the next entry from Robolectric's queue of startActivityForResult calls, so each
        // call consumes one; with none left it returns null and the test fails on the next line
        // with a NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(driver.launcher).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** Signed out, Leaderboard starts the sign-in flow; signed in, both screens show and unlocks arrive. */
    @Test
    public void leaderboardAndAchievementsShowWhenSignedInElseSignInFirst()
    {
        GameDriver driver = GameDriver.start();
        AndroidLauncher launcher = driver.launcher;

        // Signed out, the board is not opened; the activity started for a result is the sign-in
        // one, request code 9001.
        launcher.showLeaderboard(LEADERBOARD);
        driver.frames(2);
        Intent signIn = startedFor(driver, 9001);
        assertEquals(com.google.android.gms.auth.api.signin.c_2.SIGN_IN_ACTION, signIn.getAction());
        // Both calls are dropped while signed out, not queued: the submitted list later holds only
        // the score sent after sign-in.
        launcher.unlockAchievement(GameConfig.achievementLevel10);
        launcher.submitScore(LEADERBOARD, 5);
        assertTrue(AchievementsClient.unlocked.isEmpty());
        assertTrue(LeaderboardsClient.submitted.isEmpty());

        // the player signs in on the sign-in screen; its result signs the game in
        com.google.android.gms.auth.api.signin.a_2.signedInAccount = new GoogleSignInAccount("id");
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        driver.frames(2);
        launcher.submitScore(LEADERBOARD, 5);
        // Written as 5L because SimpleEntry.equals compares values with equals, and Integer 5
        // never equals Long 5, so the recorded score must be a long.
        assertEquals(Collections.singletonList(new AbstractMap.SimpleEntry<>(LEADERBOARD, 5L)),
                LeaderboardsClient.submitted);

        launcher.showLeaderboard(LEADERBOARD);
        driver.frames(2);
        Intent board = startedFor(driver, 9004);
        assertEquals(LeaderboardsClient.SHOW_ACTION, board.getAction());
        assertEquals(LEADERBOARD, board.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        // Signed in, signIn starts no new sign-in; the next activity for a result is the
        // achievements screen, request code 9003.
        launcher.signIn();
        driver.frames(2);
        assertEquals(AchievementsClient.SHOW_ACTION, startedFor(driver, 9003).getAction());

        // progress (level 20 reached) and a combo of 25 fallen balls reach the games client
        GameConfig.currentLevel = 20;
        driver.game().checkProgressAchievements();
        setFallenCount(driver.game().getPlayScreen(), 25);
        driver.game().checkComboAchievements();
        // List equality checks order and count, so the progress unlocks must arrive before the
        // combo one and none may be sent twice.
        assertEquals(Arrays.asList(GameConfig.achievementLevel10, GameConfig.achievementLevel20, GameConfig.achievementCombo20),
                AchievementsClient.unlocked);
    }

    /**
     * Sets the private int fallenCount by reflection; if the field is renamed, the
     * NoSuchFieldException comes out wrapped in an AssertionError.
     */
    private static void setFallenCount(app.game.GameScreen play, int count)
    {
        try {
            java.lang.reflect.Field field = app.game.GameScreen.class.getDeclaredField("fallenCount");
            field.setAccessible(true);
            field.setInt(play, count);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** After one sign-in (AUTOLOGIN stored) the next launch signs in silently. */
    @Test
    public void nextLaunchSignsInSilentlyAfterOneSignIn()
    {
        // An account exists from the start, yet with no AUTOLOGIN stored the launch must not sign
        // in until signIn is called.
        com.google.android.gms.auth.api.signin.a_2.signedInAccount = new GoogleSignInAccount("id");
        GameDriver first = GameDriver.start();
        GameConfig.currentLevel = 20;
        first.game().getPlayScreen().saveGameData();
        first.launcher.unlockAchievement(GameConfig.achievementLevel10);
        assertTrue("not signed in before the player asks", AchievementsClient.unlocked.isEmpty());
        first.launcher.signIn();
        first.frames(2);
        assertEquals(AchievementsClient.SHOW_ACTION, startedFor(first, 9003).getAction());
        assertTrue(prefs(first).getBoolean("AUTOLOGIN", false));
        // Takes the first launcher through pause, stop and destroy; the next start gets a new
        // launcher reading the same stored preferences, where AUTOLOGIN is now true.
        first.controller.pause().stop().destroy();

        GameDriver next = GameDriver.start();
        assertNull("no sign-in screen", shadowOf(next.launcher).getNextStartedActivityForResult());
        // the progress achievements checked at start reach the games client
        assertEquals(Arrays.asList(GameConfig.achievementLevel10, GameConfig.achievementLevel20), AchievementsClient.unlocked);
    }

    /** Remove Ads changes nothing while unpaid; paid, it stores NOADS and turns the ads off. */
    @Test
    public void removeAdsTakesEffectOnlyWhenPaid()
    {
        GameDriver driver = GameDriver.start();
        // Unpaid, the posted purchase result says not paid once the frames run, so neither NOADS
        // nor noAds changes.
        driver.launcher.purchase(REMOVE_ADS);
        driver.frames(2);
        assertFalse(prefs(driver).getBoolean("NOADS", false));
        assertFalse(GameConfig.noAds);

        BillingClient.paidProducts.add(REMOVE_ADS);
        driver.launcher.purchase(REMOVE_ADS);
        driver.frames(2);
        assertTrue(prefs(driver).getBoolean("NOADS", false));
        assertTrue(GameConfig.noAds);
    }

    /** Every seventh finished level (game-end ad done) asks for a review; the store page opens. */
    @Test
    public void reviewEverySeventhFinishedLevelAndStorePage()
    {
        GameDriver driver = GameDriver.start();
        // finished / 7 is integer division: levels 1 to 6 expect 0 reviews, 7 to 13 expect 1 and
        // 14 expects 2, so a review opens on every seventh game-end interstitial.
        for (int finished = 1; finished <= 14; finished++) {
            driver.launcher.showInterstitial(DialogCaller.CALLER_GAME_ENDED.getId());
            driver.frames(3);
            assertEquals("after level " + finished, finished / 7,
                    com.google.android.play.core.review.c_2.launchCount);
        }

        driver.launcher.openStorePage();
        // openStorePage uses plain startActivity, so the intent is read from Robolectric's queue
        // of activities started without a result.
        Intent store = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.example.game", store.getData().getQueryParameter("id"));
    }

    /**
     * The banner is added and loaded; the interstitial loads, shows and its end starts the
     * level. One that fails to show starts the level too, and the next one loads.
     */
    @Test
    public void bannerLoadsAndInterstitialEndStartsTheLevel()
    {
        GameDriver driver = GameDriver.start();
        // Child 1 of the content root is taken as the banner, so the banner must keep that
        // position in the layout.
        ViewGroup layout = (ViewGroup) ((ViewGroup) driver.launcher.findViewById(android.R.id.content)).getChildAt(0);
        com.google.android.gms.ads.i banner = (com.google.android.gms.ads.i) layout.getChildAt(1);
        assertEquals(1, banner.loadedCount);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(driver.launcher.getAdHeight() > 0);

        // showCount is static and may carry over from earlier tests, so checks are made relative
        // to its value here.
        int shown = com.google.android.gms.ads.e0.a_2.showCount;
        driver.launcher.showInterstitial(DialogCaller.CALLER_GAME_LEVEL_DETAIL.getId());
        assertEquals(shown + 1, com.google.android.gms.ads.e0.a_2.showCount);
        driver.runUntil(() -> GameScreen.currentScreen == 3);

        // Back to screen 5, so the next wait can pass only if the failed show also moves the game
        // to screen 3.
        GameScreen.currentScreen = 5;
        com.google.android.gms.ads.e0.a_2.showError = new com.google.android.gms.ads.a_2(3, "not ready");
        driver.launcher.showInterstitial(DialogCaller.CALLER_GAME_LEVEL_DETAIL.getId());
        driver.runUntil(() -> GameScreen.currentScreen == 3);
        driver.frames(2);
        driver.launcher.showInterstitial(DialogCaller.CALLER_GAME_LEVEL_DETAIL.getId());
        assertEquals(shown + 2, com.google.android.gms.ads.e0.a_2.showCount);
    }
}
