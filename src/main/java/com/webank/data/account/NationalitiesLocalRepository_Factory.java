/*
 * Builds NationalitiesLocalRepository objects from an Android Context, a Gson instance, a
 * FileOpener and a DefaultDispatcherProvider. create() wraps the four providers in a factory, and
 * each get() takes one value from every provider and passes them to newInstance(), which runs the
 * repository constructor and can also be used directly with ready values. No instance is cached,
 * so each get() yields a new repository, while sharing of its dependencies rests on the providers
 * supplied.
 */
package com.webank.data.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NationalitiesLocalRepository_Factory implements Factory<NationalitiesLocalRepository> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.webank.data.core.FileOpener> fileOpenerProvider;

  private final Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores the providers as they arrive without null checks, so a null provider fails with a
   * NullPointerException only when get() uses it.
   */
  public NationalitiesLocalRepository_Factory(Provider<android.content.Context> contextProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.data.core.FileOpener> fileOpenerProvider, Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public NationalitiesLocalRepository get() {
    // The providers are asked left to right, context, gson, fileOpener and then dispatcher,
    // matching the constructor's parameter order.
    return newInstance(contextProvider.get(), gsonProvider.get(), fileOpenerProvider.get(), dispatcherProviderProvider.get());
  }

  public static NationalitiesLocalRepository_Factory create(Provider<android.content.Context> contextProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.data.core.FileOpener> fileOpenerProvider, Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider) {
    return new NationalitiesLocalRepository_Factory(contextProvider, gsonProvider, fileOpenerProvider, dispatcherProviderProvider);
  }

  public static NationalitiesLocalRepository newInstance(android.content.Context context, com.google.gson.Gson gson, com.webank.data.core.FileOpener fileOpener, com.webank.utils.di.DefaultDispatcherProvider dispatcherProvider) {
    return new NationalitiesLocalRepository(context, gson, fileOpener, dispatcherProvider);
  }
}
