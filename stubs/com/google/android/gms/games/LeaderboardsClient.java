// Stand-in for Play Games' LeaderboardsClient (com.google.android.gms.games; real obfuscated name
// unknown): submitted scores go to the static list submitted (read by tests); the leaderboard
// screen is an Intent with action SHOW_ACTION and the id in extra EXTRA_LEADERBOARD_ID.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeaderboardsClient {
    public static final String SHOW_ACTION = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    /** (leaderboard id, score) pairs submitted, in order (test hook). */
    public static final List<Map.Entry<String, Long>> submitted = new ArrayList<>();

    LeaderboardsClient() {
    }

    /** getLeaderboardIntent */
    public f.b.a.a.h.h<Intent> f(String leaderboardId) {
        return f.b.a.a.h.k.e(new Intent(SHOW_ACTION).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    /** submitScore */
    public void b(String leaderboardId, long score) {
        // Every submission is appended as given; nothing here compares it with earlier scores as
        // the real leaderboard does.
        submitted.add(new AbstractMap.SimpleEntry<>(leaderboardId, score));
    }
}
