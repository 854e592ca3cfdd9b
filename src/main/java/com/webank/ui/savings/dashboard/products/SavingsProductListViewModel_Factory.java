/*
 * Declares a Dagger Factory of SavingsProductListViewModel, get() being its single provider
 * method; its scope and qualifier metadata annotations carry no values.
 */
package com.webank.ui.savings.dashboard.products;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavingsProductListViewModel_Factory implements Factory<SavingsProductListViewModel> {
  @Override
  public SavingsProductListViewModel get() {
    throw null;
  }
}
