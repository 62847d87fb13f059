package com.synevik.library;

import android.os.IInterface;

/**
 * A remote object wrapper (com.google.android.gms.dynamic.IObjectWrapper).
 */
public interface ObjectWrapper extends IInterface {
}
