/*
 * Returns the fully qualified class name of PendingCreationViewModel as a String from a Dagger
 * Factory.
 */
package com.webank.ui.savings.dashboard.pending;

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
public final class PendingCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Must equal PendingCreationViewModel's package and simple name exactly; relocating or
    // renaming that class without updating this literal leaves the two mismatched.
    return "com.webank.ui.savings.dashboard.pending.PendingCreationViewModel";
  }

  public static final class InstanceHolder {
    static {
      new PendingCreationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
