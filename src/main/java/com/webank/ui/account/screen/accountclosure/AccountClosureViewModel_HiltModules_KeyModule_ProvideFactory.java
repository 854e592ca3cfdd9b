/*
 * Supplies the AccountClosureViewModel class name as a constant string through the raw Factory
 * interface, so get() returns it typed as Object.
 */
package com.webank.ui.account.screen.accountclosure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountClosureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Must equal the view model's fully qualified class name; it is a literal, so moving or
    // renaming the class does not update it.
    return "com.webank.ui.account.screen.accountclosure.AccountClosureViewModel";
  }

  public static final class InstanceHolder {
    // Creates a factory instance when the holder class is initialized.
    static {
      new AccountClosureViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
