/*
 * Declares a Dagger Factory of BasicOfferViewModel, get() being its one provider method; the scope
 * and qualifier metadata annotations carry no values.
 */
package com.webank.ui.savings.dashboard.offer.basic;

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
public final class BasicOfferViewModel_Factory implements Factory<BasicOfferViewModel> {
  @Override
  public BasicOfferViewModel get() {
    throw null;
  }
}
