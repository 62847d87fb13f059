package com.synevik.library;

import android.os.IInterface;

/**
 * play-services-auth's ICredentialsCallbacks: the binder the credentials service answers each call
 * on (the proxy passes it with the call).
 */
public interface CredentialsCallback extends IInterface {
}
