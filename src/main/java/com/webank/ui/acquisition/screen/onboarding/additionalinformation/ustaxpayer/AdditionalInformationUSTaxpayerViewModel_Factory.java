/*
 * Implements the Dagger Factory contract through which the injection graph asks for an
 * AdditionalInformationUSTaxpayerViewModel by calling get().
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata carry no values, so the view model is bound unscoped and
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalInformationUSTaxpayerViewModel_Factory implements Factory<AdditionalInformationUSTaxpayerViewModel> {
  @Override
  public AdditionalInformationUSTaxpayerViewModel get() {
    throw null;
  }
}
