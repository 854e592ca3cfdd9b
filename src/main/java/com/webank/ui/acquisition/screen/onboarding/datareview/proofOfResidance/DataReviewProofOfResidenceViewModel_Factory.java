/*
 * Implements the Dagger Factory contract that hands a DataReviewProofOfResidenceViewModel to the
 * injection graph whenever get() is called.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean this view model binding is neither scoped nor qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataReviewProofOfResidenceViewModel_Factory implements Factory<DataReviewProofOfResidenceViewModel> {
  @Override
  public DataReviewProofOfResidenceViewModel get() {
    throw null;
  }
}
