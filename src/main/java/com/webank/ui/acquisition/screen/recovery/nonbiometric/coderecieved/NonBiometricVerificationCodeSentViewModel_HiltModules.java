/*
 * Holds the Hilt modules tied by OriginatingElement to the verification-code-sent view model.
 * BindsModule is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * declares any binding here.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = NonBiometricVerificationCodeSentViewModel.class
)
public final class NonBiometricVerificationCodeSentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
