/*
 * Attaches two Hilt modules to DataReviewViewModel, installing BindsModule in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent. Both are empty, so they contribute no extra
 * bindings.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Names DataReviewViewModel as the class these modules are attached to.
 */
@OriginatingElement(
    topLevelClass = DataReviewViewModel.class
)
public final class DataReviewViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
