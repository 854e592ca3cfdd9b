/*
 * Ties two Hilt modules to RegistrationViewModel, with BindsModule installed in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent. Both are empty, so they register the view model
 * without adding bindings.
 */
package com.webank.ui.acquisition.screen.onboarding.registration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Points back to RegistrationViewModel as the class these modules serve.
 */
@OriginatingElement(
    topLevelClass = RegistrationViewModel.class
)
public final class RegistrationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
