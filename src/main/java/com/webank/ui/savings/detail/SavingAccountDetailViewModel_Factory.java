/*
 * Dagger Factory meant to supply the saving account detail view model; get() runs throw null, so
 * every call throws a NullPointerException.
 */
package com.webank.ui.savings.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingAccountDetailViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
