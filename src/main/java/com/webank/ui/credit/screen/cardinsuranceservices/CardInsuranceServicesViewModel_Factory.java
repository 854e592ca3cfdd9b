/*
 * Raw Dagger Factory for CardInsuranceServicesViewModel with no providers; get() never returns,
 * since throw null raises a NullPointerException on each call.
 */
package com.webank.ui.credit.screen.cardinsuranceservices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardInsuranceServicesViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
