/*
 * Supplies an IViewSizeInterceptor by calling the module's provideViewSizeInterceptor through a
 * static helper that enforces a non-null result with NullPointerException.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SdkAppModule_ProvideViewSizeInterceptorFactory
    implements Factory<IViewSizeInterceptor> {
  /**
   * Sole state; no providers are needed because the module method takes no arguments.
   */
  private final SdkAppModule module;

  public SdkAppModule_ProvideViewSizeInterceptorFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public IViewSizeInterceptor get() {
    // Nothing is cached; repeated calls delegate to the module each time.
    return provideViewSizeInterceptor(module);
  }

  public static SdkAppModule_ProvideViewSizeInterceptorFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideViewSizeInterceptorFactory(module);
  }

  public static IViewSizeInterceptor provideViewSizeInterceptor(SdkAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideViewSizeInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
