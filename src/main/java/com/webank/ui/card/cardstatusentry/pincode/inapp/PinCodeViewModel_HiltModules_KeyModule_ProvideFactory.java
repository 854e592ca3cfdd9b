/*
 * A factory without state whose get returns PinCodeViewModel's fully qualified class name as a raw
 * Object, giving a fixed string key for this view model.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp;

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
public final class PinCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel";
  }

  // Holder idiom: INSTANCE is created only when this nested class is first initialized, and one
  // shared instance suffices because the factory keeps no state.
  public static final class InstanceHolder {
    private static final PinCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
