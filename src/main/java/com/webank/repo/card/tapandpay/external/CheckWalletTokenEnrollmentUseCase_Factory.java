package com.webank.repo.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CheckWalletTokenEnrollmentUseCase; the scope and qualifier annotations on it
 * carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckWalletTokenEnrollmentUseCase_Factory implements Factory<CheckWalletTokenEnrollmentUseCase> {
  @Override
  public CheckWalletTokenEnrollmentUseCase get() {
    throw null;
  }
}
