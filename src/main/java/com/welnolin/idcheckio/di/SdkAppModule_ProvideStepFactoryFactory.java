/*
 * Supplies an IStepFactory from the module's no-argument provideStepFactory; the static helper
 * throws NullPointerException when the module returns null.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideStepFactoryFactory
    implements Factory<IStepFactory> {
  private final SdkAppModule module;

  public SdkAppModule_ProvideStepFactoryFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public IStepFactory get() {
    // Each call reaches the module again, since the factory stores only the module.
    return provideStepFactory(module);
  }

  public static SdkAppModule_ProvideStepFactoryFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideStepFactoryFactory(module);
  }

  public static IStepFactory provideStepFactory(SdkAppModule instance) {
    // Usable without a factory instance, with the same check.
    return Preconditions.checkNotNull(
        instance.provideStepFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
