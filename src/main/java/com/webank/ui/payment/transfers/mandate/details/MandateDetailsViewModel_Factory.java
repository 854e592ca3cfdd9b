/*
 * Dagger Factory for MandateDetailsViewModel; its annotations mark it as generated, and its get()
 * is the entry point the injection graph calls.
 */
package com.webank.ui.payment.transfers.mandate.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MandateDetailsViewModel_Factory implements Factory<MandateDetailsViewModel> {
  @Override
  public MandateDetailsViewModel get() {
    throw null;
  }
}
