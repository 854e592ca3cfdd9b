/*
 * Raw Dagger Factory for CreditInsuranceHomeViewModel, holding no providers; every get() call
 * throws a NullPointerException through throw null instead of returning.
 */
package com.webank.ui.credit.screen.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditInsuranceHomeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
