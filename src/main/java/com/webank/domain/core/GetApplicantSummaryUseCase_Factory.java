package com.webank.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the component obtains GetApplicantSummaryUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetApplicantSummaryUseCase_Factory implements Factory<GetApplicantSummaryUseCase> {
  @Override
  public GetApplicantSummaryUseCase get() {
    throw null;
  }
}
