/*
 * Supplies an IDeviceCapabilitiesBuilder that the module builds from an Android Context. get pulls
 * the Context from its provider and hands it to provideDeviceCapabilitiesBuilder via the static
 * helper, which throws NullPointerException if the module returns null. Nothing is stored between
 * calls.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory
    implements Factory<IDeviceCapabilitiesBuilder> {
  private final SdkAppModule module;

  /**
   * Read on each get call, not at construction, so the Context is resolved only when a builder is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory(
      SdkAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDeviceCapabilitiesBuilder get() {
    return provideDeviceCapabilitiesBuilder(module, contextProvider.get());
  }

  public static SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory create(
      SdkAppModule module, Provider<Context> contextProvider) {
    return new SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory(module, contextProvider);
  }

  public static IDeviceCapabilitiesBuilder provideDeviceCapabilitiesBuilder(
      SdkAppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDeviceCapabilitiesBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
