/*
 * Provides the new-passcode recovery view model's fully qualified class name as a String through a
 * Dagger Factory, while a nested holder creates one factory instance when initialized.
 */
package com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewPasscodeRecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // A literal, not read from the class itself, so it does not follow a rename or package move of
    // the view model.
    return "com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel";
  }

  /**
   * Its static initializer runs once, on the holder's first use, and builds an instance that is
   * kept nowhere.
   */
  public static final class InstanceHolder {
    static {
      new NewPasscodeRecoveryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
