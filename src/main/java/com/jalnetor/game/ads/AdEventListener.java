/*
 * Callbacks for loading, showing, opening, clicking and closing rewarded and interstitial ads.
 * Failures carry either error text or an int code.
 */
package com.jalnetor.game.ads;

/**
 * Ad events from AdManager to the game. update() is called by the game on every frame.
 */
public interface AdEventListener {
    void onRewardedLoaded();

    /** The ad shown for this caller id has finished (see DialogCaller). */
    void onInterstitialFinished(int callerId);

    void onAdOpened();

    void onInterstitialLoadFailed(String error);

    void onAdFailedToShow(int code);

    void onAdClosed();

    void onAdClicked();

    void onRewardedLoadFailed(int code);

    void update();
}
