/*
 * Bundles two Hilt modules, bound by OriginatingElement to ConfirmNewPasscodeRecoveryViewModel,
 * which contribute no bindings themselves.
 */
package com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConfirmNewPasscodeRecoveryViewModel.class
)
public final class ConfirmNewPasscodeRecoveryViewModel_HiltModules {
  /**
   * Lives in the activity-retained component, which survives configuration changes such as
   * rotation.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Lives in ViewModelComponent; as an abstract class it is never instantiated directly.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
