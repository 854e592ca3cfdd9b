/*
 * Dagger Factory for SavingsFirstDepositViewModel; its annotations mark it as generated, and its
 * get() is what the injection graph calls for an instance.
 */
package com.webank.ui.savings.creation.deposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsFirstDepositViewModel_Factory implements Factory<SavingsFirstDepositViewModel> {
  @Override
  public SavingsFirstDepositViewModel get() {
    throw null;
  }
}
