/*
 * Dagger Factory meant to supply the savings tax exemption view model; get() runs throw null, so
 * each call raises a NullPointerException.
 */
package com.webank.ui.savings.taxexemption;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsTaxExemptionViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
