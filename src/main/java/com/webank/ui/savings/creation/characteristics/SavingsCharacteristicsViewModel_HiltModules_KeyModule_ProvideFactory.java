/*
 * Provides the fully qualified name of SavingsCharacteristicsViewModel as a String through
 * Dagger's Factory interface, with a single shared factory held in a nested holder class.
 */
package com.webank.ui.savings.creation.characteristics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsCharacteristicsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The text must equal the view model's package plus class name; a rename or move that is not
    // mirrored here makes them disagree.
    return "com.webank.ui.savings.creation.characteristics.SavingsCharacteristicsViewModel";
  }

  /**
   * INSTANCE is created when the JVM first initializes this holder, so all callers share one
   * factory.
   */
  public static final class InstanceHolder {
    private static final SavingsCharacteristicsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsCharacteristicsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
