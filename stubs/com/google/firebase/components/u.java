// Stand-in for Firebase's Dependency (com.google.firebase.components, obfuscated u): the class
// depended on and how (required instance, required provider, or set).
package com.google.firebase.components;

public final class u {
    public enum Kind { REQUIRED, PROVIDER, SET }

    private final Class<?> type;
    private final Kind kind;

    private u(Class<?> type, Kind kind) {
        this.type = type;
        this.kind = kind;
    }

    /** required */
    public static u h(Class<?> type) {
        return new u(type, Kind.REQUIRED);
    }

    /** requiredProvider */
    public static u i(Class<?> type) {
        return new u(type, Kind.PROVIDER);
    }

    /** setOf */
    public static u j(Class<?> type) {
        return new u(type, Kind.SET);
    }

    public Class<?> getType() {
        return type;
    }

    public Kind getKind() {
        return kind;
    }
}
