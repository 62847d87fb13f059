package com.synevik.library;

import android.animation.Animator;
import android.view.View;

import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * BRVAH's AlphaInAnimation under its obfuscated name (the real class is final, so this hands on to
 * it): rows fade in from the given alpha. new ga(0f, 1, null) is the Kotlin default-argument
 * constructor, where mask bit 1 means the start alpha was left out (0).
 */
public final class ga implements BaseAnimation {
    private final AlphaInAnimation animation;

    /** Kotlin's default: from 0. */
    public ga() {
        this(0f);
    }

    public ga(float from) {
        animation = new AlphaInAnimation(from);
    }

    public ga(float from, int mask, Object marker) {
        this((mask & 1) != 0 ? 0f : from);
    }

    @Override
    public Animator[] animators(View view) {
        return animation.animators(view);
    }
}
