/*
 * Provides RegistrationViewModel's fully qualified class name as a String key used to identify the
 * view model. A single shared instance lives in InstanceHolder because the factory has no fields.
 */
package com.webank.ui.acquisition.screen.onboarding.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The string must stay identical to the view model's package and class name; relocating the
    // class without editing it breaks the match.
    return "com.webank.ui.acquisition.screen.onboarding.registration.RegistrationViewModel";
  }

  /**
   * INSTANCE is created lazily, the first time the holder is accessed, under the JVM's
   * class-initialization guarantee.
   */
  public static final class InstanceHolder {
    static final RegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
