/*
 * Dagger Factory whose get() yields FillTransferInformationViewModel's fully qualified name as a
 * constant String; InstanceHolder builds one factory on initialization.
 */
package com.webank.ui.payment.transfer;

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
public final class FillTransferInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  // Holds no state, so every call and every instance returns an equal String.
  @Override
  public Object get() {
    // A plain literal, so renaming or moving the view model leaves it stale.
    return "com.webank.ui.payment.transfer.FillTransferInformationViewModel";
  }

  // The static block runs once, on first initialization of this holder.
  public static final class InstanceHolder {
    // Instantiates the factory when the holder class is loaded.
    static {
      new FillTransferInformationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
