// Stand-in for Firebase's HeartBeatResult (com.google.firebase.heartbeatinfo, obfuscated m.m): a
// user agent and the dates it sent heartbeats on.
package com.google.firebase.m;

import java.util.List;

public final class m {
    private final String userAgent;
    private final List<String> dates;

    public m(String userAgent, List<String> dates) {
        this.userAgent = userAgent;
        this.dates = dates;
    }

    /** getUsedDates */
    public List<String> b() {
        return dates;
    }

    /** getUserAgent */
    public String c() {
        return userAgent;
    }
}
