package com.webank.ui.card.settings.nfc.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SettingsCardViewModel, generated code; rebuild it rather than edit by hand.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class SettingsCardViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
