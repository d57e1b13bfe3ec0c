/*
 * Game activity that sets up analytics, ads, review and sign-in, hosts the game view with a
 * banner, and implements GameServices by forwarding calls to the matching manager. onCreate builds
 * everything in a fixed order, and SignInManager comes last because its constructor reads the
 * game's preferences. Most service calls do nothing when their manager is null. Score and
 * achievement calls also require the signedIn flag, which SignInManager sets. The lifecycle
 * callbacks pass pause, resume and destroy on to the banner.
 */
package com.jalnetor.game;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingClient;

public class AndroidLauncher
        extends f.a.a.t.a.a_2
        implements GameServices {
    private AdManager adManager;
    /**
     * Chooses the offset passed to setTopOffset in onCreate; the banner view itself is aligned to
     * the parent top either way.
     */
    private boolean adOnTop = true;
    private GameScreen gameInstance = null;
    /**
     * The last height pushed by AdManager through setAdHeight; it stays 0 until a banner loads or
     * is shown.
     */
    private int adHeight = 0;
    private ReviewFlowManager reviewFlowManager;
    private SignInManager signInManager;
    /**
     * Set by SignInManager. It gates score and achievement calls and decides whether signIn and
     * showLeaderboard show data or start a sign-in.
     */
    private boolean signedIn = false;

    private void setImmersiveMode()
    {
        // The immersive flags exist only from KITKAT on, so older versions keep the default system
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public int getAdHeight()
    {
        return adHeight;
    }

    @Override
    public void loadAds()
    {
        if (adManager != null)
        {
            // gameInstance.getDialog() serves as the ad listener, and the rewarded ad is always
            // requested as well.
            adManager.attachListener(gameInstance.getDialog(), true);
        }
    }

    @Override
    public void showInterstitial(int paramInt)
    {
        if (adManager != null) {
            adManager.showInterstitial(paramInt);
        }
    }

    public GameScreen getGameInstance()
    {
        return gameInstance;
    }

    public Boolean isPersonalizedAds()
    {
        // Always true, so buildAdRequest never adds the npa extra.
        return true;
    }

    public void setAdHeight(int height)
    {
        adHeight = height;
    }

    public void setSignedIn(boolean value)
    {
        signedIn = value;
    }

    @Override
    public void logMessage(String paramString)
    {
        Log.i("AndroidLauncher", paramString);
    }

    @Override
    public void submitScore(String leaderboard, long paramLong)
    {
        if ((signInManager != null) && (signedIn)) {
            signInManager.submitScore(leaderboard, paramLong);
        }
    }

    @Override
    protected void attachBaseContext(Context paramContext){
        super.attachBaseContext(paramContext);
        androidx.multidex.a_2.l(this);
    }

    @Override
    public void unlockAchievement(String achievementId)
    {
        if ((signInManager != null) && (signedIn)) {
            signInManager.unlockAchievement(achievementId);
        }
    }

    @Override
    public void showBanner()
    {
        if (adManager != null) {
            adManager.showBanner();
        }
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        // The request code is forwarded unchanged; SignInManager acts only on 9001.
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        if (signInManager != null) {
            signInManager.onSignInResult(paramInt1, paramInt2, paramIntent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        com.google.firebase.h.n(this);
        new AnalyticsTracker(this);
        f.a.a.t.a.c_2 androidAppConfig = new f.a.a.t.a.c_2();
        // With testMode false, AdManager uses these unit ids directly rather than its fixed test
        // ids; the rewarded id is empty.
        adManager = new AdManager(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                "",
                "YOUR_BANNER_AD_UNIT_ID",
                false);

        gameInstance = new GameScreen(this);

        androidAppConfig.g = 2;

        reviewFlowManager = new ReviewFlowManager(this, this);
        RelativeLayout layout = new RelativeLayout(this);

        // These values feed setTopOffset: with adOnTop the vertical offset is 0, and with the
        // banner below it is bannerHeight.
        int bannerWidth = com.google.android.gms.ads.g.o.e(this);
        int bannerHeight = com.google.android.gms.ads.g.o.c(this);

        if (adOnTop)
        {
            gameInstance.setTopOffset(bannerWidth, 0);
        } else {
            gameInstance.setTopOffset(bannerWidth, bannerHeight);
        }
        // The game view is added before the banner, so the banner, added later to the
        // RelativeLayout, draws over the top of the game view.
        View v = Q(gameInstance, androidAppConfig);
        v.setContentDescription("Gameplay");

        setImmersiveMode();
        layout.addView(v);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(adManager.getBannerView(), params);
        // loadBanner runs once the view is in the layout and before setContentView; it leaves the
        // banner hidden until showBanner.
        adManager.loadBanner();
        setContentView(layout);
        // Created last because its constructor reads gameInstance's preferences and may start a
        // sign-in straight away.
        signInManager = new SignInManager(this, this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (adManager != null) {
            adManager.destroyBanner();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reapplied on every resume as well as in onCreate, so the bars are hidden again after
        // returning to the activity.
        setImmersiveMode();
        if (adManager != null) {
            adManager.resumeBanner();
        }
    }

    @Override
    public float getScale()
    {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    public void signIn()
    {
        if (signInManager != null)
        {
            // When already signed in, this shows achievements instead of signing in again. The
            // true flag makes SignInManager open achievements once its sign-in task succeeds.
            if (signedIn) {
                signInManager.showAchievements();
            } else {
                signInManager.signIn(null, true);
            }
        }
    }

    @Override
    public void showLeaderboard(String leaderboard)
    {
        if (signInManager != null)
        {
            if (signedIn) {
                signInManager.showLeaderboard(leaderboard);
            } else {
                // The leaderboard name is passed on, so it opens once the sign-in task succeeds.
                signInManager.signIn(leaderboard, false);
            }
        }
    }

    @Override
    public void openStorePage()
    {
        f.a.a.i.f.a("https://play.google.com/store/apps/details?id=com.example.game");
    }

    @Override
    public void requestReview() {
        if (this.reviewFlowManager != null)
            this.reviewFlowManager.requestReview();
    }

    @Override
    public void purchase(String productId)
    {
        // Unpaid (the default) changes nothing. Paid stores NOADS and turns the ads off now.
        new BillingClient(this).launchBillingFlow(this, productId, (product, paid) -> {
            if (paid) {
                // Both the stored NOADS preference and the in-memory GameConfig flag are set, so
                // the current session and later launches agree.
                gameInstance.getPreferences().g("NOADS", true);
                gameInstance.getPreferences().flush();
                app.game.GameConfig.noAds = true;
            }
        });
    }
}
