/*
 * Dagger Factory tied to ProfileSettingsViewModel; its empty qualifier and scope metadata mark its
 * binding as unqualified and unscoped.
 */
package com.webank.ui.acquisition.screen.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProfileSettingsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
