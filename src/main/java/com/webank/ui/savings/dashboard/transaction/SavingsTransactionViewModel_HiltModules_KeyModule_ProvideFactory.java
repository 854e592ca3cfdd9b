/*
 * Dagger Factory whose get() returns the savings transaction view model's fully qualified class
 * name as a plain string, usable as a key; InstanceHolder keeps one shared factory.
 */
package com.webank.ui.savings.dashboard.transaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.savings.dashboard.transaction.SavingsTransactionViewModel";
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, when this nested class is first accessed, without
   * explicit locking.
   */
  public static final class InstanceHolder {
    static final SavingsTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsTransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
