/*
 * Declares a Dagger Factory of ProductChoiceViewModel, with get() as its only provider method; the
 * scope and qualifier metadata annotations are given no values.
 */
package com.webank.ui.savings.creation.products;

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
public final class ProductChoiceViewModel_Factory implements Factory<ProductChoiceViewModel> {
  @Override
  public ProductChoiceViewModel get() {
    throw null;
  }
}
