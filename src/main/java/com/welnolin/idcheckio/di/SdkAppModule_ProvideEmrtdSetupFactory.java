/*
 * Supplies an IEmrtdSetup from the module's no-argument provideEmrtdSetup, with the static helper
 * turning a null result into a NullPointerException.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideEmrtdSetupFactory
    implements Factory<IEmrtdSetup> {
  private final SdkAppModule module;

  public SdkAppModule_ProvideEmrtdSetupFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public IEmrtdSetup get() {
    // Every call delegates anew, so the factory itself keeps no instance.
    return provideEmrtdSetup(module);
  }

  public static SdkAppModule_ProvideEmrtdSetupFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideEmrtdSetupFactory(module);
  }

  public static IEmrtdSetup provideEmrtdSetup(SdkAppModule instance) {
    // Static so the module can be called with the same check without a factory.
    return Preconditions.checkNotNull(
        instance.provideEmrtdSetup(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
