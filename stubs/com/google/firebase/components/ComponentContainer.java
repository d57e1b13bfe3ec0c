// Stand-in for Firebase's ComponentContainer (com.google.firebase.components; placeholder name):
// what a component factory asks for its dependencies.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    /** get */
    <T> T a(Class<T> type);

    /** setOf */
    <T> Set<T> b(Class<T> type);

    /** getProvider */
    <T> com.google.firebase.n.b_2<T> c(Class<T> type);
}
