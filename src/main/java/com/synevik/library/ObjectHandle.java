package com.synevik.library;

import android.os.IInterface;

/**
 * A handle on a remote object, given back by RemoteService.getSession().
 */
public interface ObjectHandle extends IInterface {
}
