/*
 * Couples two Hilt modules with RegistrationChoiceOfOffersViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent. Both bodies are empty, so neither
 * declares a binding.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Identifies RegistrationChoiceOfOffersViewModel as the class these modules belong to.
 */
@OriginatingElement(
    topLevelClass = RegistrationChoiceOfOffersViewModel.class
)
public final class RegistrationChoiceOfOffersViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
