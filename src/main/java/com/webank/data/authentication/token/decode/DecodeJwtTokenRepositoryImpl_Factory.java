/*
 * Dagger factory that creates DecodeJwtTokenRepositoryImpl from a Gson provider. get resolves Gson
 * and passes it to newInstance, which calls the repository constructor. Each call returns a new
 * repository.
 */
package com.webank.data.authentication.token.decode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DecodeJwtTokenRepositoryImpl_Factory implements Factory<DecodeJwtTokenRepositoryImpl> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  public DecodeJwtTokenRepositoryImpl_Factory(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DecodeJwtTokenRepositoryImpl get() {
    // Gson is fetched anew on each call, so whether repositories share it depends on the scope of
    // the supplied provider.
    return newInstance(gsonProvider.get());
  }

  public static DecodeJwtTokenRepositoryImpl_Factory create(Provider<com.google.gson.Gson> gsonProvider) {
    return new DecodeJwtTokenRepositoryImpl_Factory(gsonProvider);
  }

  public static DecodeJwtTokenRepositoryImpl newInstance(com.google.gson.Gson gson) {
    return new DecodeJwtTokenRepositoryImpl(gson);
  }
}
