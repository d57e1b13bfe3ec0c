// Stand-in for Firebase's HeartBeatInfoStorage (com.google.firebase.heartbeatinfo, obfuscated m.l):
// SharedPreferences "FirebaseHeartBeat" + key, one string set of UTC dates (yyyy-MM-dd) per user
// agent, so each agent records a day once.
package com.google.firebase.m;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class l {
    private final SharedPreferences preferences;

    public l(Context context, String key) {
        preferences = context.getSharedPreferences("FirebaseHeartBeat" + key, Context.MODE_PRIVATE);
    }

    private static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** storeHeartBeat: records the day of millis for the agent, once. */
    public synchronized void e(long millis, String userAgent) {
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<String>()));
        if (dates.add(day(millis))) {
            preferences.edit().putStringSet(userAgent, dates).commit();
        }
    }

    /** getAllHeartBeats: one entry per agent, dates in order. */
    public synchronized List<m> c() {
        List<m> entries = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                List<String> dates = new ArrayList<>();
                for (Object date : (Set<?>) entry.getValue()) {
                    dates.add(date.toString());
                }
                Collections.sort(dates);
                entries.add(new m(entry.getKey(), dates));
            }
        }
        return entries;
    }

    /** deleteAllHeartBeats */
    public synchronized void b() {
        preferences.edit().clear().commit();
    }
}
