/*
 * A factory without state whose get always returns CardSensitiveActionsViewModel's fully qualified
 * class name as a raw Object, a constant string key that stands for this view model.
 */
package com.webank.ui.card.sensitiveactions.common;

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
public final class CardSensitiveActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel";
  }

  // Holder idiom: the single INSTANCE is created only when this nested class is first initialized,
  // and because get reads no state, one instance can serve every caller.
  public static final class InstanceHolder {
    private static final CardSensitiveActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardSensitiveActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
