/*
 * Dagger factory for the nationalities view model, with a no-argument constructor and no injected
 * dependencies.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalInformationNationalitiesViewModel_Factory implements Factory {
  public AdditionalInformationNationalitiesViewModel_Factory() {
  }

  @Override
  public final Object get() {
    // throw null raises a NullPointerException, so every call to get ends in that exception.
    throw null;
  }
}
