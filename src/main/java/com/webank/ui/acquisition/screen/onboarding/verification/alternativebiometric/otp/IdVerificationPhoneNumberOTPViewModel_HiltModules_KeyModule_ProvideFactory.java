/*
 * Acts as a Dagger Factory<String> that returns the fully qualified name of
 * IdVerificationPhoneNumberOTPViewModel as a fixed literal, and keeps one shared instance in a
 * nested holder.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class IdVerificationPhoneNumberOTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The package declared above joined to the class name, so renaming or moving the view model
    // does not update this string.
    return "com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPViewModel";
  }

  // The instance is built when the holder class is first initialized; one instance can serve every
  // caller because the factory has no state.
  public static final class InstanceHolder {
    private static final IdVerificationPhoneNumberOTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdVerificationPhoneNumberOTPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
