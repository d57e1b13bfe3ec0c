// Stand-in for Firebase's Provider (com.google.firebase.inject.Provider, obfuscated n.b).
package com.google.firebase.n;

public interface b_2<T> {
    T get();
}
