// Stand-in for Play Games' AchievementsClient (com.google.android.gms.games; real obfuscated name
// unknown): unlocks go to the static list unlocked (read by tests); the achievements screen is an
// Intent with action SHOW_ACTION.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AchievementsClient {
    public static final String SHOW_ACTION = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    /** Achievement ids unlocked, in order (test hook). */
    public static final List<String> unlocked = new ArrayList<>();

    AchievementsClient() {
    }

    /** getAchievementsIntent */
    public f.b.a.a.h.h<Intent> c() {
        return f.b.a.a.h.k.e(new Intent(SHOW_ACTION));
    }

    /** unlock */
    public void e(String achievementId) {
        // Only recorded, repeats included; the real call sends the unlock to Play Games.
        unlocked.add(achievementId);
    }
}
