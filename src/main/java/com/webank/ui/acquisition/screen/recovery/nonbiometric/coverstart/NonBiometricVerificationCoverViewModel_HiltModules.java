/*
 * Groups the Hilt modules linked by OriginatingElement to the cover view model. BindsModule goes
 * into ViewModelComponent and KeyModule into SingletonComponent, and both are empty in this file.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = NonBiometricVerificationCoverViewModel.class
)
public final class NonBiometricVerificationCoverViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
