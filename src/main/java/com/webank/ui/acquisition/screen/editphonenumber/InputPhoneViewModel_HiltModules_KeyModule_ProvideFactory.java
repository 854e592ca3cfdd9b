/*
 * Dagger Factory whose get returns one constant string, the fully qualified name of
 * InputPhoneViewModel, on every call.
 */
package com.webank.ui.acquisition.screen.editphonenumber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InputPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The literal is the package name joined to the class name, so it must change if the view
    // model moves or is renamed.
    return "com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel";
  }

  /**
   * Initializing this holder class builds one factory instance and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new InputPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
