/*
 * Gathers the Hilt modules that OriginatingElement ties to the recovery OTP verification view
 * model. BindsModule is installed in ViewModelComponent, KeyModule in SingletonComponent, and
 * neither contains bindings here.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = NonBiometricRecoveryOtpVerificationViewModel.class
)
public final class NonBiometricRecoveryOtpVerificationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
