/*
 * Supplies an ICameraInterceptor by calling the module's provideCameraInterceptor through a static
 * helper that throws NullPointerException on a null result.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.module.camera.ICameraInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideCameraInterceptorFactory
    implements Factory<ICameraInterceptor> {
  /**
   * The only state; the factory needs no providers because the module method takes no arguments.
   */
  private final SdkAppModule module;

  public SdkAppModule_ProvideCameraInterceptorFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public ICameraInterceptor get() {
    // Delegates on every call, caching nothing.
    return provideCameraInterceptor(module);
  }

  public static SdkAppModule_ProvideCameraInterceptorFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideCameraInterceptorFactory(module);
  }

  public static ICameraInterceptor provideCameraInterceptor(SdkAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCameraInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
