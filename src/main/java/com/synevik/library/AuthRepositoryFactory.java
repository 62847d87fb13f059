/*
 * Builds the AuthRepository with NetworkModule.authRepository from four resolved dependencies, in
 * this order: the AuthApi bound under "auth", then the unqualified DomainRepository,
 * CustomerRepository3 and SecureRepository bindings.
 */
package com.synevik.library;

import com.synevik.library.repository.remote.api.AuthApi;

public final class AuthRepositoryFactory extends Lambda<AuthRepository> implements DefinitionFactory<Scope, ParametersHolder, AuthRepository> {
    public AuthRepositoryFactory() {
        super(2);
    }

    @Override
    public final AuthRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the AuthApi lookup carries a name; the other three are looked up by type alone.
        Qualifier qualifier = QualifierFactory.named("auth");
        return NetworkModule.authRepository((AuthApi) $this$single.resolve(TypeHelper.kotlinClass(AuthApi.class), qualifier, null),
                (DomainRepository) $this$single.resolve(TypeHelper.kotlinClass(DomainRepository.class), null, null),
                (CustomerRepository3) $this$single.resolve(TypeHelper.kotlinClass(CustomerRepository3.class), null, null),
                (SecureRepository) $this$single.resolve(TypeHelper.kotlinClass(SecureRepository.class), null, null));
    }

    public static final AuthRepositoryFactory INSTANCE= new AuthRepositoryFactory();
}
