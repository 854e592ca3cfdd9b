/*
 * Acts as a Dagger Factory<String> that returns the fully qualified name of
 * IdVerificationViewModel as a fixed literal, with one shared instance in a nested holder.
 */
package com.webank.ui.acquisition.screen.onboarding.verification;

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
public final class IdVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The package declared above plus the class name; renaming or moving the view model leaves
    // this string unchanged.
    return "com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel";
  }

  // Built when the holder class is first initialized; the factory is stateless, so callers can
  // share it.
  public static final class InstanceHolder {
    private static final IdVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
