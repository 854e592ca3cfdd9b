/*
 * Dagger factory whose get returns the savings view model's fully qualified class name as a
 * constant string.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalInformationSavingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // This literal must change if that view model class is renamed or moved to another package.
    return "com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings.AdditionalInformationSavingsViewModel";
  }

  public static final class InstanceHolder {
    static {
      // Runs once, on first initialization of InstanceHolder, and builds one factory instance.
      new AdditionalInformationSavingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
