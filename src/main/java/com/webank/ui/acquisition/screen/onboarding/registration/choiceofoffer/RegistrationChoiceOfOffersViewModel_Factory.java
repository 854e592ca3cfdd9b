/*
 * Implements the Dagger Factory contract that the injection graph calls through get() to obtain a
 * RegistrationChoiceOfOffersViewModel.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata hold no entries, so the binding is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationChoiceOfOffersViewModel_Factory implements Factory<RegistrationChoiceOfOffersViewModel> {
  @Override
  public RegistrationChoiceOfOffersViewModel get() {
    throw null;
  }
}
