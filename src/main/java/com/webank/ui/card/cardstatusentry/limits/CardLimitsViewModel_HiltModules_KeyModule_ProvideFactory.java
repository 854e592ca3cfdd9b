/*
 * Factory whose get returns CardLimitsViewModel's fully qualified class name as a string, which
 * acts as that view model's key in Hilt.
 */
package com.webank.ui.card.cardstatusentry.limits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardLimitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Has to match the view model's current package and class name, so relocating the class
    // requires changing this string as well.
    return "com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel";
  }

  public static final class InstanceHolder {
    static {
      new CardLimitsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
