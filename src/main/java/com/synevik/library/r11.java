package com.synevik.library;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines.CoroutineContext under its obfuscated name: a set of elements (b), each found by
 * its key (c). c(key) = get, f(initial, op) = fold, k(key) = minusKey, p(context) = plus (an element
 * of the added context replaces the one with the same key). b.a holds the default implementations
 * an element uses (Element.DefaultImpls).
 */
public interface r11 {

    <E extends b> E c(c<E> key);

    <R> R f(R initial, Function2<? super R, ? super b, ? extends R> operation);

    r11 k(c<?> key);

    r11 p(r11 context);

    /** Key: names an element of a context. */
    interface c<E extends b> {
    }

    /** Element: a context of one element. */
    interface b extends r11 {

        c<?> getKey();

        /** Element.DefaultImpls: a = fold, b = get, c = minusKey, d = plus. */
        final class a {

            private a() {
            }

            public static <R> R a(b element, R initial, Function2<? super R, ? super b, ? extends R> operation) {
                return operation.invoke(initial, element);
            }

            @SuppressWarnings("unchecked")
            public static <E extends b> E b(b element, c<E> key) {
                return element.getKey() == key ? (E) element : null;
            }

            public static r11 c(b element, c<?> key) {
                return element.getKey() == key ? Empty.INSTANCE : element;
            }

            public static r11 d(b element, r11 context) {
                return plus(element, context);
            }
        }
    }

    /** Adds the elements of context to self, each replacing the one with its key. */
    static r11 plus(r11 self, r11 context) {
        if (context == Empty.INSTANCE) {
            return self;
        }
        return context.f(self, (Function2<r11, b, r11>) (acc, element) -> {
            r11 removed = acc.k(element.getKey());
            return removed == Empty.INSTANCE ? element : new Combined(removed, element);
        });
    }

    /** EmptyCoroutineContext: no elements. */
    final class Empty implements r11 {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public <E extends b> E c(c<E> key) {
            return null;
        }

        @Override
        public <R> R f(R initial, Function2<? super R, ? super b, ? extends R> operation) {
            return initial;
        }

        @Override
        public r11 k(c<?> key) {
            return this;
        }

        @Override
        public r11 p(r11 context) {
            return context;
        }

        @Override
        public String toString() {
            return "EmptyCoroutineContext";
        }
    }

    /** CombinedContext: a context (left) with one more element. */
    final class Combined implements r11 {
        private final r11 left;
        private final b element;

        Combined(r11 left, b element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <E extends b> E c(c<E> key) {
            E found = this.element.c(key);
            return found != null ? found : this.left.c(key);
        }

        @Override
        public <R> R f(R initial, Function2<? super R, ? super b, ? extends R> operation) {
            return operation.invoke(this.left.f(initial, operation), this.element);
        }

        @Override
        public r11 k(c<?> key) {
            if (this.element.c(key) != null) {
                return this.left;
            }
            r11 newLeft = this.left.k(key);
            if (newLeft == this.left) {
                return this;
            }
            return newLeft == Empty.INSTANCE ? this.element : new Combined(newLeft, this.element);
        }

        @Override
        public r11 p(r11 context) {
            return plus(this, context);
        }
    }
}
