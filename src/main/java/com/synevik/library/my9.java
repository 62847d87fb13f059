package com.synevik.library;

import android.os.IInterface;

/**
 * play-services-auth's ISignInCallbacks under its obfuscated name (20.7.0's
 * auth.api.signin.internal.zbr): the binder the sign-in service answers on. SignInServiceProxy only
 * hands its binder on, so none of its callbacks are declared here.
 */
public interface my9 extends IInterface {
}
