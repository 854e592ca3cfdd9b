package com.webank.repo.card.tapandpay.pushprovisioning;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RetrieveOPCUseCase; its metadata annotations name no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveOPCUseCase_Factory implements Factory<RetrieveOPCUseCase> {
  @Override
  public RetrieveOPCUseCase get() {
    throw null;
  }
}
