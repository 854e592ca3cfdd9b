/*
 * Dagger Factory whose get() yields ConfirmationViewModel's fully qualified name as a constant
 * String; InstanceHolder builds one factory on initialization.
 */
package com.webank.ui.payment.confirmation;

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
public final class ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // A plain literal, so renaming or moving the view model leaves it stale.
    return "com.webank.ui.payment.confirmation.ConfirmationViewModel";
  }

  // The static block runs once, on first initialization of this holder.
  public static final class InstanceHolder {
    // Instantiates the factory when the holder class is loaded.
    static {
      new ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
