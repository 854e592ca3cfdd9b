/*
 * Builds DialTerritoriesRepositoryImpl objects from four dependencies: an Android Context, a Gson
 * instance, a FileOpener and a DefaultDispatcherProvider. create() wraps the four providers in a
 * factory; get() resolves each provider once per call and passes the values to newInstance(),
 * which invokes the repository constructor. Nothing is cached here, so every get() yields a
 * distinct repository, while whether the dependencies are shared rests on the providers supplied.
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
public final class DialTerritoriesRepositoryImpl_Factory implements Factory<DialTerritoriesRepositoryImpl> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.webank.data.core.FileOpener> fileOpenerProvider;

  private final Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores the providers as given with no null checks; a null provider only fails, with a
   * NullPointerException, once get() dereferences it.
   */
  public DialTerritoriesRepositoryImpl_Factory(Provider<android.content.Context> contextProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.data.core.FileOpener> fileOpenerProvider, Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DialTerritoriesRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order context,
    // gson, fileOpener, dispatcher, which is also the constructor's parameter order.
    return newInstance(contextProvider.get(), gsonProvider.get(), fileOpenerProvider.get(), dispatcherProviderProvider.get());
  }

  public static DialTerritoriesRepositoryImpl_Factory create(Provider<android.content.Context> contextProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.data.core.FileOpener> fileOpenerProvider, Provider<com.webank.utils.di.DefaultDispatcherProvider> dispatcherProviderProvider) {
    return new DialTerritoriesRepositoryImpl_Factory(contextProvider, gsonProvider, fileOpenerProvider, dispatcherProviderProvider);
  }

  public static DialTerritoriesRepositoryImpl newInstance(android.content.Context context, com.google.gson.Gson gson, com.webank.data.core.FileOpener fileOpener, com.webank.utils.di.DefaultDispatcherProvider dispatcherProvider) {
    return new DialTerritoriesRepositoryImpl(context, gson, fileOpener, dispatcherProvider);
  }
}
