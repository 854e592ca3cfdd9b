/*
 * Returns the view model's fully qualified class name as a String, which is the key Hilt uses to
 * find this view model; InstanceHolder keeps one shared, stateless factory.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalInformationUSTaxpayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // This literal must match the package and class name exactly, so moving or renaming the view
    // model requires updating this string too.
    return "com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerViewModel";
  }

  /**
   * The JVM creates INSTANCE only when InstanceHolder is first used, which gives one lazily built
   * instance without explicit locking.
   */
  public static final class InstanceHolder {
    static final AdditionalInformationUSTaxpayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdditionalInformationUSTaxpayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
