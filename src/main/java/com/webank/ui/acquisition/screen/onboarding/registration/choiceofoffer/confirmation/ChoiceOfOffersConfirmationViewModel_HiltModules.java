/*
 * Groups two empty Dagger modules and links them, through OriginatingElement, to
 * ChoiceOfOffersConfirmationViewModel.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChoiceOfOffersConfirmationViewModel.class
)
public final class ChoiceOfOffersConfirmationViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent and declares no bindings.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, which outlives a single view model, and declares no
   * provider methods.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
