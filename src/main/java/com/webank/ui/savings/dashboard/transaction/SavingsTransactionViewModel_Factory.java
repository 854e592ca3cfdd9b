/*
 * Dagger Factory meant to supply the savings transaction view model; its get() runs throw null, so
 * each call raises a NullPointerException.
 */
package com.webank.ui.savings.dashboard.transaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsTransactionViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
