/*
 * Dagger factory tied to refresh token provision. It holds no providers, and its get method throws
 * rather than returning a value.
 */
package com.webank.data.authentication.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationApiModule_ProvidesRefreshTokenFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
