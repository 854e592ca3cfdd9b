/*
 * Acts as a Dagger Factory<String> that returns the fully qualified name of
 * IdVerificationAltViewModel as a fixed literal, with one shared instance kept in a nested holder.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric;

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
public final class IdVerificationAltViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The package declared above joined to the class name; renaming or moving the view model does
    // not update this string.
    return "com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltViewModel";
  }

  // Created when the holder class is first initialized; the factory has no state, so one instance
  // serves every caller.
  public static final class InstanceHolder {
    private static final IdVerificationAltViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdVerificationAltViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
