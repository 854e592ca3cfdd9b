/*
 * A factory without state whose get returns CardStatusViewModel's fully qualified class name as a
 * raw Object, which gives a fixed string key for this view model.
 */
package com.webank.ui.card.cardstatusentry.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CardStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.card.cardstatusentry.main.CardStatusViewModel";
  }

  // Holder idiom: INSTANCE is created only when this nested class is first initialized, and
  // because the factory has no state, one shared instance is enough.
  public static final class InstanceHolder {
    private static final CardStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
