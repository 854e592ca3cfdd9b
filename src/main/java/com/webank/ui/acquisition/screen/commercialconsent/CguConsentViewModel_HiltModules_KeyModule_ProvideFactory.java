/*
 * An untyped Factory whose get returns the fully qualified name of CguConsentViewModel as a String
 * constant, so every call yields an equal value.
 */
package com.webank.ui.acquisition.screen.commercialconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CguConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The literal must be kept equal to the view model's package and class name if the class
    // moves.
    return "com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel";
  }

  public static final class InstanceHolder {
    static {
      new CguConsentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
