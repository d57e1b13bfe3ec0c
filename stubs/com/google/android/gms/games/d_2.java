// Stand-in for Play Games' Games (com.google.android.gms.games, obfuscated d): hands out the
// clients for a signed-in account.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class d_2 {
    private d_2() {
    }

    /** getAchievementsClient */
    public static AchievementsClient a(Activity activity, GoogleSignInAccount account) {
        // The activity and account are ignored here; the clients share only the static test lists.
        return new AchievementsClient();
    }

    /** getGamesClient */
    public static e_2 b(Activity activity, GoogleSignInAccount account) {
        return new e_2();
    }

    /** getLeaderboardsClient */
    public static LeaderboardsClient c(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }
}
