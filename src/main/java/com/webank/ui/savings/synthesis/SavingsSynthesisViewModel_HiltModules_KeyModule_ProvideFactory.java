/*
 * Dagger Factory whose get() returns the synthesis view model's fully qualified class name as a
 * string key; one shared factory lives in InstanceHolder.
 */
package com.webank.ui.savings.synthesis;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsSynthesisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.savings.synthesis.SavingsSynthesisViewModel";
  }

  /**
   * INSTANCE is built once by the JVM on first use of this nested class, with no explicit locking.
   */
  public static final class InstanceHolder {
    static final SavingsSynthesisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsSynthesisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
