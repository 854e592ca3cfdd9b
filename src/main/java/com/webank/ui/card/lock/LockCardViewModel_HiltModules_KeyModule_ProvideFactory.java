/*
 * A factory without state whose get returns LockCardViewModel's fully qualified class name as a
 * raw Object, a fixed string key for this view model.
 */
package com.webank.ui.card.lock;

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
public final class LockCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.card.lock.LockCardViewModel";
  }

  // Holder idiom: INSTANCE is created lazily on first initialization of this nested class, and one
  // instance is enough for a factory without state.
  public static final class InstanceHolder {
    private static final LockCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
