/*
 * Factory whose get() returns the fully qualified class name of ProfileSettingsViewModel as a
 * string. It acts as the key that the singleton-component KeyModule uses for this view model.
 */
package com.webank.ui.acquisition.screen.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.acquisition.screen.profile.ProfileSettingsViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
