/*
 * Implements the Dagger Factory contract that produces a RegistrationViewModel for the injection
 * graph through get().
 */
package com.webank.ui.acquisition.screen.onboarding.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Neither a scope nor a qualifier is recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  @Override
  public RegistrationViewModel get() {
    throw null;
  }
}
