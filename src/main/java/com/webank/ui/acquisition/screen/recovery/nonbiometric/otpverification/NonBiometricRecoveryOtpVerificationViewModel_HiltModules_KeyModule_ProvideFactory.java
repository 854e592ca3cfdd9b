/*
 * Factory whose get returns the OTP verification view model's fully qualified class name as a
 * string, the key by which Hilt identifies that view model.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonBiometricRecoveryOtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Any change to the view model's package or class name has to be mirrored in this literal, or
    // the key no longer matches the class.
    return "com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationViewModel";
  }

  public static final class InstanceHolder {
    static {
      new NonBiometricRecoveryOtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
