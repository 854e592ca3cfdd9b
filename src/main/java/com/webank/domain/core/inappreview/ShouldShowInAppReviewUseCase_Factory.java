package com.webank.domain.core.inappreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies ShouldShowInAppReviewUseCase wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowInAppReviewUseCase_Factory implements Factory<ShouldShowInAppReviewUseCase> {
  @Override
  public ShouldShowInAppReviewUseCase get() {
    throw null;
  }
}
