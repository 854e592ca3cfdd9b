/*
 * Dagger members injector for UIModule. injectMembers takes one IViewSizeInterceptor from the
 * provider on each call and writes it into the module's viewSizeInterceptor field, so that field
 * must be reachable from this package. The static injectViewSizeInterceptor does the same write
 * with a ready instance, and create only wraps the provider.
 */
package com.welnolin.idcheckio.sdk.module.ui;

import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class UIModule_MembersInjector implements MembersInjector<UIModule> {
  private final Provider<IViewSizeInterceptor> viewSizeInterceptorProvider;

  public UIModule_MembersInjector(Provider<IViewSizeInterceptor> viewSizeInterceptorProvider) {
    this.viewSizeInterceptorProvider = viewSizeInterceptorProvider;
  }

  public static MembersInjector<UIModule> create(Provider<IViewSizeInterceptor> viewSizeInterceptorProvider) {
    return new UIModule_MembersInjector(viewSizeInterceptorProvider);
  }

  @Override
  public void injectMembers(UIModule instance) {
    injectViewSizeInterceptor(instance, viewSizeInterceptorProvider.get());
  }

  public static void injectViewSizeInterceptor(UIModule instance, IViewSizeInterceptor viewSizeInterceptor) {
    instance.viewSizeInterceptor = viewSizeInterceptor;
  }
}
