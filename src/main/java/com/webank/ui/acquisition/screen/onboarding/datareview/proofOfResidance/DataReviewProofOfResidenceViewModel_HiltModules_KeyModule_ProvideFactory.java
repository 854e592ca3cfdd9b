/*
 * Returns DataReviewProofOfResidenceViewModel's fully qualified class name as the String key that
 * identifies this view model. The factory keeps no state, so a single instance in InstanceHolder
 * is reused.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataReviewProofOfResidenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The literal copies the package exactly as declared, including the proofOfResidance segment,
    // and must keep matching it.
    return "com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceViewModel";
  }

  /**
   * Holder class: the JVM initializes INSTANCE the first time it is read, exactly once.
   */
  public static final class InstanceHolder {
    static final DataReviewProofOfResidenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataReviewProofOfResidenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
