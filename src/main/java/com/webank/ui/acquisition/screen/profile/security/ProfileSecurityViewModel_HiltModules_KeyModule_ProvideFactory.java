/*
 * Supplies the view model's fully qualified class name as a String through a Dagger Factory; a
 * nested holder creates one factory instance when it is initialized.
 */
package com.webank.ui.acquisition.screen.profile.security;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileSecurityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // A plain literal, not derived from the class, so it does not follow a rename or package move.
    return "com.webank.ui.acquisition.screen.profile.security.ProfileSecurityViewModel";
  }

  /**
   * Its static initializer runs once, on first use of the holder, and builds an instance that no
   * field keeps.
   */
  public static final class InstanceHolder {
    static {
      new ProfileSecurityViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
