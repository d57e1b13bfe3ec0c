// Stand-in for Firebase's ComponentFactory (com.google.firebase.components; placeholder name):
// makes a component's instance from the container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
