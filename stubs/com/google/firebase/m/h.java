// Stand-in for Firebase's HeartBeatConsumer (com.google.firebase.heartbeatinfo, obfuscated m.h):
// a marker for the parts that want heartbeats sent.
package com.google.firebase.m;

public interface h {
}
