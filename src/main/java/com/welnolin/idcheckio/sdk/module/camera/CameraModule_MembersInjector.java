/*
 * Sets the cameraInterceptor and focusIgnore fields of an existing CameraModule. One Provider for
 * each is stored at construction, and each injectMembers call takes a value from both and passes
 * it to the matching static setter, which writes the field directly.
 */
package com.welnolin.idcheckio.sdk.module.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CameraModule_MembersInjector implements MembersInjector<CameraModule> {
  private final Provider<ICameraInterceptor> cameraInterceptorProvider;

  private final Provider<IFocusIgnore> focusIgnoreProvider;

  public CameraModule_MembersInjector(
      Provider<ICameraInterceptor> cameraInterceptorProvider,
      Provider<IFocusIgnore> focusIgnoreProvider) {
    this.cameraInterceptorProvider = cameraInterceptorProvider;
    this.focusIgnoreProvider = focusIgnoreProvider;
  }

  public static MembersInjector<CameraModule> create(
      Provider<ICameraInterceptor> cameraInterceptorProvider,
      Provider<IFocusIgnore> focusIgnoreProvider) {
    return new CameraModule_MembersInjector(cameraInterceptorProvider, focusIgnoreProvider);
  }

  @Override
  public void injectMembers(CameraModule instance) {
    // The interceptor is set first, then focusIgnore; an exception from the second get() leaves
    // the interceptor already replaced.
    injectCameraInterceptor(instance, cameraInterceptorProvider.get());
    injectFocusIgnore(instance, focusIgnoreProvider.get());
  }

  public static void injectCameraInterceptor(CameraModule instance,
      ICameraInterceptor cameraInterceptor) {
    instance.cameraInterceptor = cameraInterceptor;
  }

  public static void injectFocusIgnore(CameraModule instance, IFocusIgnore focusIgnore) {
    // There is no null check, so a null argument overwrites the field.
    instance.focusIgnore = focusIgnore;
  }
}
