/*
 * Sets the SdkConfig field of a CaptureFragment from a Provider. create wraps the provider, and
 * each injectMembers call asks the provider for a value and passes it to injectSdkConfig.
 * injectSdkConfig assigns the field directly, so the fragment's sdkConfig field must be visible
 * from this package.
 */
package com.welnolin.idcheckio.ips.capture;

import com.welnolin.idcheckio.ips.utils.SdkConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "SpellCheckingInspection",
    "EqualsHashCodeCalledOnUrl"
})
public final class CaptureFragment_MembersInjector implements MembersInjector<CaptureFragment> {
  private final Provider<SdkConfig> sdkConfigProvider;

  public CaptureFragment_MembersInjector(Provider<SdkConfig> sdkConfigProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
  }

  public static MembersInjector<CaptureFragment> create(Provider<SdkConfig> sdkConfigProvider) {
    return new CaptureFragment_MembersInjector(sdkConfigProvider);
  }

  @Override
  public void injectMembers(CaptureFragment instance) {
    injectSdkConfig(instance, sdkConfigProvider.get());
  }

  public static void injectSdkConfig(CaptureFragment instance, SdkConfig sdkConfig) {
    instance.sdkConfig = sdkConfig;
  }
}
