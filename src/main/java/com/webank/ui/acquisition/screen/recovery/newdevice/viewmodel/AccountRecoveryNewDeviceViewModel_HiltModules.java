/*
 * Declares two Hilt modules, linked via OriginatingElement to AccountRecoveryNewDeviceViewModel,
 * neither of which contributes a binding.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AccountRecoveryNewDeviceViewModel.class
)
public final class AccountRecoveryNewDeviceViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, whose lifetime extends across configuration
   * changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed in ViewModelComponent; abstract, so it is never itself instantiated.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
