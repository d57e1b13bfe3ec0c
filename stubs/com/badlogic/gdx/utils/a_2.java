// Stand-in for libGDX's Array (obfuscated name com.badlogic.gdx.utils.a_2): b = add, field l =
// size, and the real-named get, clear and iterator the code calls.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class a_2<T> implements Iterable<T> {
    private Object[] items = new Object[16];
    public int l;

    public a_2() {
    }

    /** add */
    public void b(T value) {
        if (l == items.length) items = Arrays.copyOf(items, Math.max(8, l * 2));
        items[l++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index < 0 || index >= l) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + l);
        }
        return (T) items[index];
    }

    public void clear() {
        Arrays.fill(items, 0, l, null);
        l = 0;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < l;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T next() {
                if (next >= l) throw new NoSuchElementException(String.valueOf(next));
                return (T) items[next++];
            }
        };
    }
}
