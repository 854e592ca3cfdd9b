/*
 * Sets the sdkConfig field of an IdPresentationFragment from a Dagger Provider. injectMembers
 * calls get on the provider each time it runs and passes the result to the static injectSdkConfig,
 * which assigns the field directly. That assignment needs the field to be visible within the
 * package, and the fragment must not read sdkConfig before injection has run.
 */
package com.welnolin.idcheckio.ips.presentation.id;

import com.welnolin.idcheckio.ips.utils.SdkConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdPresentationFragment_MembersInjector implements MembersInjector<IdPresentationFragment> {
  private final Provider<SdkConfig> sdkConfigProvider;

  public IdPresentationFragment_MembersInjector(Provider<SdkConfig> sdkConfigProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
  }

  public static MembersInjector<IdPresentationFragment> create(
      Provider<SdkConfig> sdkConfigProvider) {
    return new IdPresentationFragment_MembersInjector(sdkConfigProvider);
  }

  @Override
  public void injectMembers(IdPresentationFragment instance) {
    injectSdkConfig(instance, sdkConfigProvider.get());
  }

  public static void injectSdkConfig(IdPresentationFragment instance, SdkConfig sdkConfig) {
    instance.sdkConfig = sdkConfig;
  }
}
