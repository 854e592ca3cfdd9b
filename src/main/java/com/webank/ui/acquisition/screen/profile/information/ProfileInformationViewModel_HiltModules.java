/*
 * Holds the two Hilt modules linked to ProfileInformationViewModel through @OriginatingElement:
 * KeyModule is installed in the singleton component and BindsModule in the view-model component,
 * and neither declares a binding.
 */
package com.webank.ui.acquisition.screen.profile.information;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ProfileInformationViewModel.class
)
public final class ProfileInformationViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
