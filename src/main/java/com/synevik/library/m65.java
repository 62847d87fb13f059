package com.synevik.library;

import java.io.Serializable;
import java.util.Objects;

/**
 * A pair of two values: {@code c()} is the first, {@code d()} the second.
 */
public final class m65<A, B> implements Serializable {
    private final A first;
    private final B second;

    public m65(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A c() {
        return first;
    }

    public final B d() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof m65)) {
            return false;
        }
        m65<?, ?> pair = (m65<?, ?>) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
