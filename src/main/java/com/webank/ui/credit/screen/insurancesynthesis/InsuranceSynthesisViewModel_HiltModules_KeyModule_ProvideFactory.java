/*
 * get() yields the fully qualified InsuranceSynthesisViewModel class name, which Hilt's ViewModel
 * component uses as the string key linking that class to its factory; InstanceHolder builds one
 * instance when initialized.
 */
package com.webank.ui.credit.screen.insurancesynthesis;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsuranceSynthesisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.credit.screen.insurancesynthesis.InsuranceSynthesisViewModel";
  }

  public static final class InstanceHolder {
    static {
      new InsuranceSynthesisViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
