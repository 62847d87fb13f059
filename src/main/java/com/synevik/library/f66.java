package com.synevik.library;

/** A double held by reference so a lambda can change it (kotlin.jvm.internal.Ref.DoubleRef). */
public final class f66 {

    public double a;
}
