/*
 * Dagger Factory for SavingsClosureInformationViewModel; its annotations mark it as generated, and
 * its get() is what the graph calls for an instance.
 */
package com.webank.ui.savings.close;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsClosureInformationViewModel_Factory implements Factory<SavingsClosureInformationViewModel> {
  @Override
  public SavingsClosureInformationViewModel get() {
    throw null;
  }
}
