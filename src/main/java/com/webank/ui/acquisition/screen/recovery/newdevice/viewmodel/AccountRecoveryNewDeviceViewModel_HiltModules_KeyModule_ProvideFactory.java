/*
 * Returns the new-device recovery view model's fully qualified class name as a String from a
 * Dagger Factory; a nested holder constructs a single factory instance on its initialization.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRecoveryNewDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // A literal string rather than a class reference, so it stays the same if the view model is
    // renamed or moved.
    return "com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel";
  }

  /**
   * The static block executes once, on first use of the holder, and creates an instance that no
   * field keeps.
   */
  public static final class InstanceHolder {
    static {
      new AccountRecoveryNewDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
