/*
 * Factory whose get returns the cover view model's fully qualified class name as a plain string,
 * which Hilt uses as that view model's key.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonBiometricVerificationCoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Kept in step with the real package and class name; a renamed or moved view model would
    // otherwise be registered under a stale key.
    return "com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverViewModel";
  }

  public static final class InstanceHolder {
    static {
      new NonBiometricVerificationCoverViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
