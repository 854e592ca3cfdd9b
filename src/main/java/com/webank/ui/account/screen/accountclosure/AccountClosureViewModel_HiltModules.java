/*
 * Declares two empty Hilt modules installed in SingletonComponent and linked to
 * AccountClosureViewModel through OriginatingElement.
 */
package com.webank.ui.account.screen.accountclosure;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AccountClosureViewModel.class
)
public final class AccountClosureViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and empty, so it declares no bindings of its own.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static abstract class BindsModule {
  }
}
