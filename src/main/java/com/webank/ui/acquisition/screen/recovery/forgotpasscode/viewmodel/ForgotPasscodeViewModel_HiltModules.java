/*
 * Contains two Hilt modules, associated through OriginatingElement with ForgotPasscodeViewModel,
 * that declare no bindings of their own.
 */
package com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForgotPasscodeViewModel.class
)
public final class ForgotPasscodeViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, which outlives configuration changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed in ViewModelComponent; its abstract declaration means it is never instantiated.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
