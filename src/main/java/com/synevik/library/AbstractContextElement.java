/*
 * Keeps a non-null key given at construction and returns it from getKey. Each of the other four
 * r11.b methods forwards to the matching static helper in r11.b.a, with this element as the first
 * argument, so a subclass only has to supply the key.
 */
package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;

public abstract class AbstractContextElement implements r11.b {

    @NotNull
    public final r11.c<?> key;

    public AbstractContextElement(@NotNull r11.c<?> key) {
        // Rejects a null key at once, so getKey never returns null.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <E extends r11.b> E c(r11.c<E> key) {
        return r11.b.a.b(this, key);
    }

    @Override
    public <R> R f(R initial, Function2<? super R, ? super r11.b, ? extends R> operation) {
        return r11.b.a.a(this, initial, operation);
    }

    @Override
    @NotNull
    public r11.c<?> getKey() {
        return this.key;
    }

    @Override
    public r11 k(r11.c<?> key) {
        return r11.b.a.c(this, key);
    }

    @Override
    public r11 p(r11 context) {
        return r11.b.a.d(this, context);
    }
}
