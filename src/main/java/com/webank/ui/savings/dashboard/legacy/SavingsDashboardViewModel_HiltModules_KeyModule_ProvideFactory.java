/*
 * Returns SavingsDashboardViewModel's fully qualified class name as a String through a Dagger
 * Factory.
 */
package com.webank.ui.savings.dashboard.legacy;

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
public final class SavingsDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Must equal the package and name of SavingsDashboardViewModel character for character; moving
    // or renaming that class without changing this literal breaks the match.
    return "com.webank.ui.savings.dashboard.legacy.SavingsDashboardViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SavingsDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
