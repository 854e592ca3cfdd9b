/*
 * Dagger Factory whose get() yields ChooseAccountsViewModel's fully qualified name as a constant
 * String; InstanceHolder creates one factory when initialized.
 */
package com.webank.ui.payment.accounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // A plain literal, so renaming or moving the view model leaves it unchanged.
    return "com.webank.ui.payment.accounts.ChooseAccountsViewModel";
  }

  // The static block runs once, on first initialization of this holder.
  public static final class InstanceHolder {
    // Instantiates the factory when the holder class is loaded.
    static {
      new ChooseAccountsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
