/*
 * Factory whose get() returns the fully qualified class name of
 * PostalAndResidentialAddressViewModel as a plain string. The string is the key that the
 * singleton-component KeyModule uses for this view model.
 */
package com.webank.ui.acquisition.screen.postaladdress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PostalAndResidentialAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel";
  }

  public static final class InstanceHolder {
    static {
      new PostalAndResidentialAddressViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
