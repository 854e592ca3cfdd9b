/*
 * Groups two Hilt modules, linked by OriginatingElement to ProfileSecurityViewModel, that declare
 * no bindings of their own.
 */
package com.webank.ui.acquisition.screen.profile.security;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProfileSecurityViewModel.class
)
public final class ProfileSecurityViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, which outlives configuration changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed in ViewModelComponent; being abstract, it is never instantiated.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
