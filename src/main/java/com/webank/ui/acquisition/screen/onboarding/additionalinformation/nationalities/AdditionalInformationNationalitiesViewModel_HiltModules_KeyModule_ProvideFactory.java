/*
 * Dagger factory whose get returns the nationalities view model's fully qualified class name as a
 * constant string.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalInformationNationalitiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // This literal must change if that view model class is renamed or moved to another package.
    return "com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesViewModel";
  }

  public static final class InstanceHolder {
    static {
      new AdditionalInformationNationalitiesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
