/*
 * Dagger Factory for SavingsCharacteristicsViewModel; its annotations flag it as generated, and
 * its get() is the method the injection graph calls for an instance.
 */
package com.webank.ui.savings.creation.characteristics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsCharacteristicsViewModel_Factory implements Factory<SavingsCharacteristicsViewModel> {
  @Override
  public SavingsCharacteristicsViewModel get() {
    throw null;
  }
}
