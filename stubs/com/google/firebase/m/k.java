// Stand-in for Firebase's HeartBeatInfo (com.google.firebase.heartbeatinfo, obfuscated m.k): a
// marker here, since the controller implements none of its methods.
package com.google.firebase.m;

public interface k {
}
