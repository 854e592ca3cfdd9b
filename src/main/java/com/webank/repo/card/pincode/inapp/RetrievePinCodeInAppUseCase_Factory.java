package com.webank.repo.card.pincode.inapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RetrievePinCodeInAppUseCase; the scope and qualifier metadata annotations
 * here carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrievePinCodeInAppUseCase_Factory implements Factory<RetrievePinCodeInAppUseCase> {
  @Override
  public RetrievePinCodeInAppUseCase get() {
    throw null;
  }
}
