/*
 * Provides DefaultProduct objects through the wk5 interface. One shared factory lives in the
 * nested Holder. Both getInstance methods return that same object, while get() builds a new
 * DefaultProduct on every call.
 */
package com.synevik.library;

public final class DefaultFactory implements wk5 {

    public static final class Holder {
        public static final DefaultFactory INSTANCE = new DefaultFactory();

        private Holder() {
        }

        public static DefaultFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DefaultFactory getInstance() {
        return DefaultFactory.Holder.getInstance();
    }

    public static DefaultProduct createDefault() {
        return new DefaultProduct();
    }

    @Override
    public DefaultProduct get() {
        return createDefault();
    }
}
