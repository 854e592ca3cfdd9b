/*
 * Dagger factory whose get() returns the fully qualified name of ForceUpgradeViewModel as a
 * string, the same constant on every call and with no dependencies, serving as the key for that
 * view model.
 */
package com.webank.androidapp.ui.screen.forceupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForceUpgradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ForceUpgradeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
