/*
 * Dagger factory whose get builds a new UserTokenRepositoryImpl with no dependencies on every call
 * and returns it as an untyped Object.
 */
package com.webank.data.authentication.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserTokenRepositoryImpl_Factory implements Factory {
    @Override
    public final Object get() {
        return new UserTokenRepositoryImpl();
    }

    public static final class InstanceHolder {
        static {
            new UserTokenRepositoryImpl_Factory();
        }
    }
}
