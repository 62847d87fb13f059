package com.synevik.library;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * The interpolator the onboarding payment screen eases its subtitle in with: a no-argument
 * androidx interpolator under its short name (LinearOutSlowIn, the one for entering views).
 */
public class k42 extends LinearOutSlowInInterpolator {
}
