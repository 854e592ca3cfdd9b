/*
 * Produces the forgot-passcode view model's fully qualified class name as a String from a Dagger
 * Factory, and a nested holder builds one factory instance when initialized.
 */
package com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasscodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    // A fixed literal, not computed from the class, so a rename or package move will not update
    // it.
    return "com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel";
  }

  /**
   * Runs once, when the holder class is first initialized, constructing an instance that nothing
   * retains.
   */
  public static final class InstanceHolder {
    static {
      new ForgotPasscodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
