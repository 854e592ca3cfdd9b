/*
 * Holds two Dagger modules for BankAccountCreationViewModel, both installed in ViewModelComponent;
 * neither declares any binding.
 */
package com.webank.ui.account.screen.confirmation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BankAccountCreationViewModel.class
)
public final class BankAccountCreationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract with no members, so it binds nothing in ViewModelComponent on its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
