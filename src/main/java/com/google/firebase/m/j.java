/*
 * Single-method contract through which g hands out the String result of its a().
 */
package com.google.firebase.m;

public interface j {
    f.b.a.a.h.h<String> a();
}
