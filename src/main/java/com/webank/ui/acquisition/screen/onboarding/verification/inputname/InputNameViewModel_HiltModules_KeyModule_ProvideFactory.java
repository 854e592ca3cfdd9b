/*
 * Factory whose get() hands back the fully qualified class name of InputNameViewModel as a plain
 * string. That string is the key that the KeyModule in the singleton component uses to name this
 * view model.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class InputNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameViewModel";
  }

  public static final class InstanceHolder {
    static {
      new InputNameViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
