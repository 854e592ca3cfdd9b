/*
 * Implements the Dagger Factory contract that the injection graph calls through get() whenever it
 * needs an AdditionalInformationYearlyIncomeViewModel.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are both empty, so the binding has no scope annotation and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalInformationYearlyIncomeViewModel_Factory implements Factory<AdditionalInformationYearlyIncomeViewModel> {
  @Override
  public AdditionalInformationYearlyIncomeViewModel get() {
    throw null;
  }
}
