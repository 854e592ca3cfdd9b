/*
 * Hands out SavingsProductListViewModel's fully qualified class name as a String through a Dagger
 * Factory.
 */
package com.webank.ui.savings.dashboard.products;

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
public final class SavingsProductListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Has to match the package and name of SavingsProductListViewModel exactly; moving or renaming
    // that class without changing this literal puts the two out of step.
    return "com.webank.ui.savings.dashboard.products.SavingsProductListViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SavingsProductListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
