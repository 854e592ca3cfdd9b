/*
 * Factory whose get() returns the fully qualified class name of ProfileInformationViewModel as a
 * plain string. That string is the key that the singleton-component KeyModule uses to name this
 * view model.
 */
package com.webank.ui.acquisition.screen.profile.information;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProfileInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ProfileInformationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
