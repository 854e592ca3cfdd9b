/*
 * Dagger members injector that fills the emrtdSetup field of an already-built
 * EmrtdInterceptorHolder. injectMembers takes one value from the provider per call and hands it to
 * the static setter, which writes the field directly.
 */
package com.welnolin.idcheckio.sdk.component;

import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmrtdInterceptorHolder_MembersInjector implements MembersInjector<EmrtdInterceptorHolder> {
  private final Provider<IEmrtdSetup> emrtdSetupProvider;

  public EmrtdInterceptorHolder_MembersInjector(Provider<IEmrtdSetup> emrtdSetupProvider) {
    this.emrtdSetupProvider = emrtdSetupProvider;
  }

  @Override
  public void injectMembers(EmrtdInterceptorHolder instance) {
    injectEmrtdSetup(instance, emrtdSetupProvider.get());
  }

  public static MembersInjector<EmrtdInterceptorHolder> create(
      Provider<IEmrtdSetup> emrtdSetupProvider) {
    return new EmrtdInterceptorHolder_MembersInjector(emrtdSetupProvider);
  }

  /**
   * Overwrites any value already in the field without checking it for null; the field must stay
   * visible to this package.
   */
  public static void injectEmrtdSetup(EmrtdInterceptorHolder instance, IEmrtdSetup emrtdSetup) {
    instance.emrtdSetup = emrtdSetup;
  }
}
