/*
 * Gives out PromoOfferViewModel's fully qualified class name as a String through a Dagger Factory.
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
public final class PromoOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The literal must match the package and name of PromoOfferViewModel exactly; moving or
    // renaming that class without editing this string leaves them out of step.
    return "com.webank.ui.savings.dashboard.offer.promotion.PromoOfferViewModel";
  }

  public static final class InstanceHolder {
    static {
      new PromoOfferViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
