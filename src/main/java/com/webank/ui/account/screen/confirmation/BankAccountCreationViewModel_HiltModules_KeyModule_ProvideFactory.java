/*
 * Supplies, through the Factory interface, a constant String holding the fully qualified name of
 * BankAccountCreationViewModel.
 */
package com.webank.ui.account.screen.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BankAccountCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // A literal rather than a value read from the class, so moving or renaming the view model does
    // not change it.
    return "com.webank.ui.account.screen.confirmation.BankAccountCreationViewModel";
  }

  public static final class InstanceHolder {
    static {
      new BankAccountCreationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
