/*
 * Kotlin zero-argument function that builds a Gson which writes null fields; each invoke creates a
 * new Gson, and INSTANCE is the shared function object.
 */
package com.ixveno.lightlibrary.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    GsonProvider() {
        // Arity 0 tells Kotlin's Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new GsonBuilder().serializeNulls().create();
    }
}
