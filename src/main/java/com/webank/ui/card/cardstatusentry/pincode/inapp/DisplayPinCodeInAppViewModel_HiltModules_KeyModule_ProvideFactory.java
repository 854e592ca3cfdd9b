/*
 * A factory without state whose get always returns DisplayPinCodeInAppViewModel's fully qualified
 * class name as a raw Object, a constant string key that stands for this view model.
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
public final class DisplayPinCodeInAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.card.cardstatusentry.pincode.inapp.DisplayPinCodeInAppViewModel";
  }

  // Holder idiom: the single INSTANCE is created lazily when this nested class is first
  // initialized, and because get reads no state, one instance can be shared.
  public static final class InstanceHolder {
    private static final DisplayPinCodeInAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisplayPinCodeInAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
