/*
 * Supplies an IFocusIgnore by calling the module's no-argument provideFocusIgnore through a static
 * helper that throws NullPointerException if the module returns null.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.module.camera.IFocusIgnore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideFocusIgnoreFactory
    implements Factory<IFocusIgnore> {
  /**
   * Only dependency, supplied once through the constructor or create.
   */
  private final SdkAppModule module;

  public SdkAppModule_ProvideFocusIgnoreFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public IFocusIgnore get() {
    // No instance is kept here; each call goes back to the module.
    return provideFocusIgnore(module);
  }

  public static SdkAppModule_ProvideFocusIgnoreFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideFocusIgnoreFactory(module);
  }

  public static IFocusIgnore provideFocusIgnore(SdkAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFocusIgnore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
