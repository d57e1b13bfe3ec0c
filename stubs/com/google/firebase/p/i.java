// Stand-in for Firebase's UserAgentPublisher (com.google.firebase.platforminfo, obfuscated p.i).
package com.google.firebase.p;

public interface i {
    /** getUserAgent */
    String a();
}
