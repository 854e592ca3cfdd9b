/*
 * An untyped Factory whose get returns the fully qualified name of CommercialConsentViewModel as a
 * String constant, so every call yields an equal value.
 */
package com.webank.ui.acquisition.screen.commercialconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommercialConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The literal must be kept equal to the view model's package and class name if that class is
    // moved or renamed.
    return "com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel";
  }

  public static final class InstanceHolder {
    static {
      new CommercialConsentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
