/*
 * Declares a Dagger Factory of PromoOfferViewModel, whose sole provider method is get(); its scope
 * and qualifier metadata annotations are given no values.
 */
package com.webank.ui.savings.dashboard.offer.promotion;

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
public final class PromoOfferViewModel_Factory implements Factory<PromoOfferViewModel> {
  @Override
  public PromoOfferViewModel get() {
    throw null;
  }
}
