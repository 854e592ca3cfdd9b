/*
 * Dagger Factory whose get returns one constant string, the fully qualified name of
 * AdditionalInformationActivitySectorViewModel, on every call, with no state read or kept and no
 * dependency used.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdditionalInformationActivitySectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The literal is the package name joined to the class name, so it must change if the view
    // model moves or is renamed.
    return "com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector.AdditionalInformationActivitySectorViewModel";
  }

  /**
   * Initializing this holder class builds one factory instance and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new AdditionalInformationActivitySectorViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
