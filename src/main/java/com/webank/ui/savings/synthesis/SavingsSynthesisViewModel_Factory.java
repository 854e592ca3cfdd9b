/*
 * Dagger Factory meant to supply the savings synthesis view model; get() runs throw null and so
 * always throws a NullPointerException.
 */
package com.webank.ui.savings.synthesis;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsSynthesisViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
