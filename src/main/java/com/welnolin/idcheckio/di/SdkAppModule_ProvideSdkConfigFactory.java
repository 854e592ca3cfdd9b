/*
 * Supplies an SdkConfig from the module's provideSdkConfig, passing the result through a null
 * check that throws NullPointerException.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.ips.utils.SdkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideSdkConfigFactory implements Factory<SdkConfig> {
  private final SdkAppModule module;

  public SdkAppModule_ProvideSdkConfigFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public SdkConfig get() {
    // Delegates on every call, so whether callers share one SdkConfig depends on what the module
    // returns.
    return provideSdkConfig(module);
  }

  public static SdkAppModule_ProvideSdkConfigFactory create(SdkAppModule module) {
    // Equivalent to the constructor.
    return new SdkAppModule_ProvideSdkConfigFactory(module);
  }

  public static SdkConfig provideSdkConfig(SdkAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSdkConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
