/*
 * Sets up two Hilt modules for DataReviewProofOfResidenceViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent. Both bodies are empty, so
 * installing them is all they do.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Marks DataReviewProofOfResidenceViewModel as the class these modules are attached to.
 */
@OriginatingElement(
    topLevelClass = DataReviewProofOfResidenceViewModel.class
)
public final class DataReviewProofOfResidenceViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
