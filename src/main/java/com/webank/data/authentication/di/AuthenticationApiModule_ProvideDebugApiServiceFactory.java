/*
 * Dagger factory for the debug API service with no injected providers. Its get method ends by
 * throwing rather than returning an object.
 */
package com.webank.data.authentication.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationApiModule_ProvideDebugApiServiceFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
