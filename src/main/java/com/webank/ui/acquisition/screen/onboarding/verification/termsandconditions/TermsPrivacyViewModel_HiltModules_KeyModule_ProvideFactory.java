/*
 * Factory whose get() returns the fully qualified class name of TermsPrivacyViewModel as a plain
 * string. That string serves as the key the singleton-component KeyModule uses to name this view
 * model.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TermsPrivacyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel";
  }

  public static final class InstanceHolder {
    static {
      new TermsPrivacyViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
