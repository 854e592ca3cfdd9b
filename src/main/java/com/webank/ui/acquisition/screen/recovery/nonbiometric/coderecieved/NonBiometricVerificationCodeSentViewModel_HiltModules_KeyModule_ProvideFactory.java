/*
 * Factory whose get always returns the verification-code-sent view model's fully qualified class
 * name as a string, the key under which Hilt registers that view model.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonBiometricVerificationCodeSentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The literal must match the view model's package and class name exactly, so moving or
    // renaming that class means changing this string too.
    return "com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentViewModel";
  }

  public static final class InstanceHolder {
    static {
      new NonBiometricVerificationCodeSentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
