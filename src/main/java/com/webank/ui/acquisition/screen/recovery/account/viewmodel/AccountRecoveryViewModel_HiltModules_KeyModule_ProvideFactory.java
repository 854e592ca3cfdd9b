/*
 * Returns the account recovery view model's fully qualified class name as a String from a Dagger
 * Factory, with a nested holder that constructs one factory instance on initialization.
 */
package com.webank.ui.acquisition.screen.recovery.account.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // A hard-coded literal, so moving or renaming the view model class leaves this text unchanged.
    return "com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel";
  }

  /**
   * The static block runs once, when the holder is first initialized, and creates an instance that
   * is not stored.
   */
  public static final class InstanceHolder {
    static {
      new AccountRecoveryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
