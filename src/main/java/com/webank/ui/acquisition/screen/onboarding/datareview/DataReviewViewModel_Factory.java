/*
 * Implements the Dagger Factory contract that supplies a DataReviewViewModel to the injection
 * graph through get().
 */
package com.webank.ui.acquisition.screen.onboarding.datareview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope and no qualifier are recorded, so each request is treated as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataReviewViewModel_Factory implements Factory<DataReviewViewModel> {
  @Override
  public DataReviewViewModel get() {
    throw null;
  }
}
