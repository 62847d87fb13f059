package com.synevik.library;

import android.content.Context;
import android.net.Uri;

import androidx.core.app.ShareCompat;

/**
 * androidx ShareCompat.IntentBuilder under its obfuscated name, with the short names its callers
 * use: d = from, f = setEmailTo, g = setStream, h = setSubject, i = setText, j = setType,
 * k = startChooser.
 */
public class lz6 extends ShareCompat.IntentBuilder {

    public lz6(Context context) {
        super(context);
    }

    public static lz6 d(Context context) {
        return new lz6(context);
    }

    public lz6 f(String[] addresses) {
        setEmailTo(addresses);
        return this;
    }

    public lz6 g(Uri stream) {
        setStream(stream);
        return this;
    }

    public lz6 h(String subject) {
        setSubject(subject);
        return this;
    }

    public lz6 i(CharSequence text) {
        setText(text);
        return this;
    }

    public lz6 j(String type) {
        setType(type);
        return this;
    }

    public void k() {
        startChooser();
    }
}
