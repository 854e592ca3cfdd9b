package com.webank.repo.card.virtualdisclaimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for DisplayDisclaimerVirtualCardUseCase; its scope and qualifier metadata
 * annotations carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplayDisclaimerVirtualCardUseCase_Factory implements Factory<DisplayDisclaimerVirtualCardUseCase> {
  @Override
  public DisplayDisclaimerVirtualCardUseCase get() {
    throw null;
  }
}
