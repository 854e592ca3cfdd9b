/*
 * A factory without state whose get always returns AddExternalWalletCardViewModel's fully
 * qualified class name as a raw Object, a constant string key that identifies this view model.
 */
package com.webank.ui.card.tapandpay.inappverification.common;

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
public final class AddExternalWalletCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel";
  }

  // Holder idiom: the single INSTANCE is created only when this nested class is first initialized,
  // and because get reads no state, one shared instance can serve every caller.
  public static final class InstanceHolder {
    private static final AddExternalWalletCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddExternalWalletCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
