/*
 * Supplies an IFileUtils built by the module from an Android Context: get fetches the Context from
 * its provider on each call and passes it to provideFileUtils via the static helper, which rejects
 * null with a NullPointerException.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.sdk.utils.IFileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideFileUtilsFactory implements Factory<IFileUtils> {
  private final SdkAppModule module;

  /**
   * Resolved lazily in get rather than in the constructor.
   */
  private final Provider<Context> contextProvider;

  public SdkAppModule_ProvideFileUtilsFactory(
      SdkAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFileUtils get() {
    return provideFileUtils(module, contextProvider.get());
  }

  public static SdkAppModule_ProvideFileUtilsFactory create(
      SdkAppModule module, Provider<Context> contextProvider) {
    return new SdkAppModule_ProvideFileUtilsFactory(module, contextProvider);
  }

  /**
   * Callers holding a module and a Context can use this directly and still get the null check.
   */
  public static IFileUtils provideFileUtils(SdkAppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideFileUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
