/*
 * Dagger members injector for IpsActivityInternal that pulls an SdkConfig from its provider on
 * each injectMembers call and writes it into the activity's sdkConfig field through the static
 * injectSdkConfig.
 */
package com.welnolin.idcheckio.ips.common;

import com.welnolin.idcheckio.ips.utils.SdkConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IpsActivityInternal_MembersInjector implements MembersInjector<IpsActivityInternal> {
  private final Provider<SdkConfig> sdkConfigProvider;

  public IpsActivityInternal_MembersInjector(Provider<SdkConfig> sdkConfigProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
  }

  public static MembersInjector<IpsActivityInternal> create(
      Provider<SdkConfig> sdkConfigProvider) {
    return new IpsActivityInternal_MembersInjector(sdkConfigProvider);
  }

  @Override
  public void injectMembers(IpsActivityInternal instance) {
    injectSdkConfig(instance, sdkConfigProvider.get());
  }

  public static void injectSdkConfig(IpsActivityInternal instance, SdkConfig sdkConfig) {
    // This is a direct field write, so sdkConfig must stay visible to this package and should be
    // read only after injection has run.
    instance.sdkConfig = sdkConfig;
  }
}
