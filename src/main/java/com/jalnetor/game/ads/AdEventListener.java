package com.jalnetor.game.ads;

/**
 * Ad events from AdManager to the game. update() is called by the game on every frame.
 */
public interface AdEventListener {
    void onAdLoaded();

    /** The ad shown for this caller id has finished (see DialogCaller). */
    void onRewarded(int callerId);

    void onAdOpened();

    void onAdFailedToLoad(String error);

    void onAdFailedToShow(int code);

    void onAdClosed();

    void onAdClicked();

    void onRewardedAdFailed(int code);

    void update();
}
