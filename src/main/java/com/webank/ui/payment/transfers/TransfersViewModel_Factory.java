/*
 * Dagger Factory for TransfersViewModel; its annotations mark it as generated, and its get() is
 * what the injection graph calls for an instance.
 */
package com.webank.ui.payment.transfers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransfersViewModel_Factory implements Factory<TransfersViewModel> {
  @Override
  public TransfersViewModel get() {
    throw null;
  }
}
