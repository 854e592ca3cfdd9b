/*
 * Exposes the confirm-passcode recovery view model's fully qualified class name as a String via a
 * Dagger Factory; the nested holder creates a single factory instance during its class
 * initialization.
 */
package com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmNewPasscodeRecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // Written as a literal rather than taken from the class, so it does not track a rename or
    // package move.
    return "com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel";
  }

  /**
   * Static initialization happens once, on the holder's first use, and the instance it builds is
   * kept in no field.
   */
  public static final class InstanceHolder {
    static {
      new ConfirmNewPasscodeRecoveryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
