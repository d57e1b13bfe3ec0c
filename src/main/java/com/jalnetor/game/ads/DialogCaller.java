/*
 * Gives each interstitial requester a fixed int id. getId sends the id out, and fromId finds the
 * constant again by scanning values() in order.
 */
package com.jalnetor.game.ads;

/**
 * Who asked for an interstitial; its id travels through the ad and comes back in onInterstitialFinished.
 */
public enum DialogCaller {
    CALLER_GAME_LEVEL_DETAIL(0),
    CALLER_GAME_ENDED(1);

    /**
     * Ids must stay distinct, or fromId returns only the first match.
     */
    private final int id;

    DialogCaller(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Returns null for an unknown id. */
    public static DialogCaller fromId(int id) {
        for (DialogCaller caller : values()) {
            if (caller.id == id) {
                return caller;
            }
        }
        return null;
    }
}
