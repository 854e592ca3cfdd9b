/*
 * Holds the two Hilt modules linked to InputNameViewModel through @OriginatingElement: KeyModule
 * goes into the singleton component and BindsModule into the view-model component, and neither
 * declares a binding.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = InputNameViewModel.class
)
public final class InputNameViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
