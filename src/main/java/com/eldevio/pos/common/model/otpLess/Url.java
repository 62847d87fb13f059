/*
 * Wraps a single Data object that carries one intent string.
 */
package com.eldevio.pos.common.model.otpLess;

public final class Url {
    private Url.Data data;

    public final Url.Data getData() {
        return data;
    }

    public final void setData(Url.Data data) {
        this.data = data;
    }

    /**
     * Declared as an inner class, so each Data has to be created through an enclosing Url
     * instance.
     */
    public final class Data {
        private String intent;

        public final String getIntent() {
            return intent;
        }

        public final void setIntent(String intent) {
            this.intent = intent;
        }
    }
}
