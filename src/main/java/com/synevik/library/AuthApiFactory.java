/*
 * Builds the AuthApi by passing NetworkModule.authApi the unqualified Gson and the Session bound
 * under the "auth" qualifier. Which session variant is used depends only on that qualifier's
 * binding.
 */
package com.synevik.library;

import com.google.gson.Gson;
import com.synevik.library.repository.remote.api.AuthApi;

public final class AuthApiFactory extends Lambda<AuthApi> implements DefinitionFactory<Scope, ParametersHolder, AuthApi> {
    public AuthApiFactory() {
        super(2);
    }

    @Override
    public final AuthApi invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup has no qualifier, so one Gson binding must exist without a name.
        Gson gson = (Gson) $this$single.resolve(TypeHelper.kotlinClass(Gson.class), null, null);
        Qualifier qualifier = QualifierFactory.named("auth");
        return NetworkModule.authApi(gson, (Session) $this$single.resolve(TypeHelper.kotlinClass(Session.class), qualifier, null));
    }

    public static final AuthApiFactory INSTANCE = new AuthApiFactory();
}
