/*
 * Dagger Factory for ConfirmationViewModels; its annotations mark it as generated, and its get()
 * is the method the injection graph calls for an instance.
 */
package com.webank.ui.savings.creation.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmationViewModels_Factory implements Factory<ConfirmationViewModels> {
  @Override
  public ConfirmationViewModels get() {
    throw null;
  }
}
