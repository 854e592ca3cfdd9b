/*
 * Implements Dagger's Factory interface for ChoiceOfOffersConfirmationViewModel and holds no
 * fields or injected dependencies.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata carry no values, so the binding has no scope and no qualifier.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ChoiceOfOffersConfirmationViewModel_Factory implements Factory<ChoiceOfOffersConfirmationViewModel> {
  @Override
  public ChoiceOfOffersConfirmationViewModel get() {
    throw null;
  }
}
