package com.synevik.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for com.google.firebase.firestore.IgnoreExtraProperties (the stand-in store always ignores
 * them) under its obfuscated name, kept for the trial and limits models getBusiness/BusinessStatus,
 * getBusiness/Limits and getBusinessInitInfo/BusinessInitInfo, which are left untouched; the other
 * models name com.google.firebase.firestore.IgnoreExtraProperties.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface l43 {
}
