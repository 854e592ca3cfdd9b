/*
 * A factory without state whose get returns SettingsCardViewModel's fully qualified class name as
 * a raw Object, a fixed string key for this view model.
 */
package com.webank.ui.card.settings.nfc.common;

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
public final class SettingsCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.card.settings.nfc.common.SettingsCardViewModel";
  }

  // Holder idiom: INSTANCE is created lazily on first initialization of this nested class, and one
  // instance suffices since the factory keeps no state.
  public static final class InstanceHolder {
    private static final SettingsCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
