/*
 * Builds CacheFileRepositoryImpl from an Android Context obtained through a provider. get()
 * resolves the Context at call time and passes it to newInstance(), which calls the repository
 * constructor; create() wraps a Context provider in a new factory.
 */
package com.webank.data.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CacheFileRepositoryImpl_Factory implements Factory<CacheFileRepositoryImpl> {
  private final Provider<android.content.Context> contextProvider;

  public CacheFileRepositoryImpl_Factory(Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheFileRepositoryImpl get() {
    // The Context is fetched anew on every call, and each call returns a new repository.
    return newInstance(contextProvider.get());
  }

  public static CacheFileRepositoryImpl_Factory create(Provider<android.content.Context> contextProvider) {
    return new CacheFileRepositoryImpl_Factory(contextProvider);
  }

  public static CacheFileRepositoryImpl newInstance(android.content.Context context) {
    return new CacheFileRepositoryImpl(context);
  }
}
