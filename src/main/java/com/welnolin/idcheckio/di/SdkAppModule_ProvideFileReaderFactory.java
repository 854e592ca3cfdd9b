/*
 * Supplies an IFileReader that the module creates from an Android Context. get resolves the
 * Context from its provider each time and passes it to provideFileReader through the static
 * helper, which throws NullPointerException on a null result.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.sdk.utils.IFileReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideFileReaderFactory implements Factory<IFileReader> {
  private final SdkAppModule module;

  /**
   * Held as a Provider so the Context is fetched only when get runs.
   */
  private final Provider<Context> contextProvider;

  public SdkAppModule_ProvideFileReaderFactory(
      SdkAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFileReader get() {
    return provideFileReader(module, contextProvider.get());
  }

  public static SdkAppModule_ProvideFileReaderFactory create(
      SdkAppModule module, Provider<Context> contextProvider) {
    // Same result as calling the constructor with these two arguments.
    return new SdkAppModule_ProvideFileReaderFactory(module, contextProvider);
  }

  public static IFileReader provideFileReader(SdkAppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideFileReader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
