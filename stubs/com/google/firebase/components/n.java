// Stand-in for Firebase's Component (com.google.firebase.components, obfuscated n) and its Builder
// (n.b): the interfaces provided, the dependencies and the factory.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class n<T> {
    private final List<Class<? super T>> providedInterfaces;
    private final List<u> dependencies;
    private final ComponentFactory<T> factory;

    private n(List<Class<? super T>> providedInterfaces, List<u> dependencies, ComponentFactory<T> factory) {
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    /** builder */
    @SafeVarargs
    public static <T> b_2<T> b(Class<T> type, Class<? super T>... more) {
        return new b_2<T>(type, more);
    }

    public List<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public List<u> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public static final class b_2<T> {
        private final List<Class<? super T>> providedInterfaces = new ArrayList<>();
        private final List<u> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        private b_2(Class<T> type, Class<? super T>[] more) {
            providedInterfaces.add(type);
            providedInterfaces.addAll(Arrays.asList(more));
        }

        /** add */
        public b_2<T> b(u dependency) {
            // Unlike Firebase's builder, a dependency on an interface this component provides is
            // accepted here without error.
            dependencies.add(dependency);
            return this;
        }

        /** factory */
        public b_2<T> e(ComponentFactory<T> componentFactory) {
            factory = componentFactory;
            return this;
        }

        /** build */
        public n<T> c() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new n<T>(Collections.unmodifiableList(new ArrayList<>(providedInterfaces)),
                    Collections.unmodifiableList(new ArrayList<>(dependencies)), factory);
        }
    }
}
