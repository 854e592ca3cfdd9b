/*
 * Serves, as a String factory, the fully qualified name of
 * AdditionalInformationYearlyIncomeViewModel, which acts as that view model's lookup key. The
 * factory holds no state, so InstanceHolder shares a single instance.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalInformationYearlyIncomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The string has to equal the view model's package plus class name, including letter case; any
    // rename must be mirrored here.
    return "com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeViewModel";
  }

  /**
   * Lazy holder idiom: class initialization runs once, on first access to INSTANCE, and the JVM
   * makes that initialization thread-safe.
   */
  public static final class InstanceHolder {
    static final AdditionalInformationYearlyIncomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdditionalInformationYearlyIncomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
